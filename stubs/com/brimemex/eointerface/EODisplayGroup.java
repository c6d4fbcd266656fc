// Stand-in for the framework's display group: it holds the object whose values its widgets show.
package com.brimemex.eointerface;

import com.brimemex.foundation.NSKeyValueCoding;

public class EODisplayGroup {
    NSKeyValueCoding _object;

    public EODisplayGroup(NSKeyValueCoding object) {
        _object = object;
    }

    public boolean endEditing() {
        return true;
    }
}
