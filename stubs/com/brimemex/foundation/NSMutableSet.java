// Stand-in for the framework's mutable set.
package com.brimemex.foundation;

import java.util.HashSet;

public class NSMutableSet {
    HashSet<Object> _objects = new HashSet<>();

    public boolean containsObject(Object object) {
        return _objects.contains(object);
    }

    public void addObject(Object object) {
        _objects.add(object);
    }
}
