// Stand-in for the framework's service operation, read from a WSDL.
package com.brimemex.webservices.client;

import com.brimemex.foundation.NSArray;

public class WOClientOperation {
    NSArray _parameters;

    WOClientOperation(NSArray parameters) {
        _parameters = parameters;
    }

    public NSArray parameters() {
        return _parameters;
    }
}
