// Stand-in for the framework's dictionary, in insertion order.
package com.brimemex.foundation;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

public class NSDictionary {
    protected LinkedHashMap<Object, Object> _map = new LinkedHashMap<>();

    public Object objectForKey(Object key) {
        return _map.get(key);
    }

    public Enumeration keyEnumerator() {
        return Collections.enumeration(_map.keySet());
    }

    public String toString() {
        return _map.toString();
    }
}
