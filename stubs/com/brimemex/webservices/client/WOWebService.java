// Stand-in for the framework's web service, read from a WSDL.
package com.brimemex.webservices.client;

import com.brimemex.foundation.NSDictionary;

import java.net.URL;

public class WOWebService {
    URL _address;
    NSDictionary _operations;

    WOWebService(URL address, NSDictionary operations) {
        _address = address;
        _operations = operations;
    }

    // The stand-in keeps no WSDL cache: each client reads the WSDL anew.
    public void _setCacheWSDL(boolean cacheWSDL) {
    }
}
