// Stand-in for the framework's mutable dictionary.
package com.brimemex.foundation;

public class NSMutableDictionary extends NSDictionary {
    public void setObjectForKey(Object object, Object key) {
        _map.put(key, object);
    }
}
