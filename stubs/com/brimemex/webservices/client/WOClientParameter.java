// Stand-in for the framework's operation parameter, read from a WSDL.
package com.brimemex.webservices.client;

import javax.xml.namespace.QName;

public class WOClientParameter {
    String _name;
    QName _typeQName;

    WOClientParameter(String name, QName typeQName) {
        _name = name;
        _typeQName = typeQName;
    }

    public String name() {
        return _name;
    }

    public QName typeQName() {
        return _typeQName;
    }
}
