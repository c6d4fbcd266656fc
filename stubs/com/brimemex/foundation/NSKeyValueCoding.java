// Stand-in for the framework's key-value coding.
package com.brimemex.foundation;

public interface NSKeyValueCoding {
    Object NullValue = new Object();

    Object valueForKey(String key);

    void takeValueForKey(Object value, String key);
}
