// Stand-in for the framework's key global ID with any other keys.
package com.brimemex.eocontrol;

public class _EOVectorKeyGlobalID extends EOKeyGlobalID {
    _EOVectorKeyGlobalID(String entityName, Object[] keyValues) {
        super(entityName, keyValues);
    }
}
