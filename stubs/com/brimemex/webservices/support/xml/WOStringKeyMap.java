// Stand-in for the framework's map with string keys, as web services send it.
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
