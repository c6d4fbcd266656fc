// Stand-in for the framework's immutable array.
package com.brimemex.foundation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class NSArray {
    protected ArrayList<Object> _objects;

    public NSArray() {
        _objects = new ArrayList<>();
    }

    public NSArray(Object[] objects) {
        _objects = new ArrayList<>(Arrays.asList(objects));
    }

    public static NSArray componentsSeparatedByString(String string, String separator) {
        return new NSArray(string.split(Pattern.quote(separator), -1));
    }

    public int count() {
        return _objects.size();
    }

    public Object objectAtIndex(int index) {
        return _objects.get(index);
    }

    public Object[] objects() {
        return _objects.toArray();
    }
}
