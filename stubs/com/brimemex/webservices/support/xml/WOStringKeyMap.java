// Stand-in for the framework's map with string keys.
package com.brimemex.webservices.support.xml;

import com.brimemex.foundation.NSDictionary;

public class WOStringKeyMap {
    NSDictionary _dictionary;

    public WOStringKeyMap(NSDictionary dictionary) {
        _dictionary = dictionary;
    }

    public NSDictionary dictionary() {
        return _dictionary;
    }
}
