// Stand-in for the framework's key global ID with one integer key.
package com.brimemex.eocontrol;

public class _EOIntegralKeyGlobalID extends EOKeyGlobalID {
    _EOIntegralKeyGlobalID(String entityName, Object[] keyValues) {
        super(entityName, keyValues);
    }
}
