// Stand-in for the framework's mutable array.
package com.brimemex.foundation;

import java.util.ArrayList;

public class NSMutableArray extends NSArray {
    public NSMutableArray() {
        super();
    }

    public NSMutableArray(int capacity) {
        _objects = new ArrayList<>(capacity);
    }

    public void addObject(Object object) {
        _objects.add(object);
    }

    public void removeAllObjects() {
        _objects.clear();
    }
}
