// Stand-in for the framework's key global ID.
package com.brimemex.eocontrol;

import java.util.Arrays;

public abstract class EOKeyGlobalID extends EOGlobalID {
    String _entityName;
    Object[] _keyValues;

    EOKeyGlobalID(String entityName, Object[] keyValues) {
        _entityName = entityName;
        _keyValues = keyValues;
    }

    public static EOKeyGlobalID globalIDWithEntityName(String entityName, Object[] keyValues) {
        if(keyValues.length == 0)
            return null;
        if(keyValues.length == 1 && keyValues[0] instanceof Integer)
            return new _EOIntegralKeyGlobalID(entityName, keyValues);
        return new _EOVectorKeyGlobalID(entityName, keyValues);
    }

    public String entityName() {
        return _entityName;
    }

    public Object[] keyValues() {
        return _keyValues;
    }

    public boolean equals(Object other) {
        return other instanceof EOKeyGlobalID && _entityName.equals(((EOKeyGlobalID)other)._entityName) && Arrays.equals(_keyValues, ((EOKeyGlobalID)other)._keyValues);
    }

    public int hashCode() {
        return _entityName.hashCode() ^ Arrays.hashCode(_keyValues);
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer(getClass().getSimpleName()).append("[").append(_entityName);
        for(Object key : _keyValues)
            buffer.append(" ").append(key);
        return buffer.append("]").toString();
    }
}
