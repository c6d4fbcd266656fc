// Stand-in for the framework's enterprise objects: a plain record.
package com.brimemex.eocontrol;

import com.brimemex.foundation.NSDictionary;
import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSMutableDictionary;

public class EORecord implements EOEnterpriseObject, NSKeyValueCoding {
    EOEditingContext _editingContext;
    String _entityName;
    NSMutableDictionary _values;

    public EORecord(EOEditingContext editingContext, EOKeyGlobalID globalID, NSMutableDictionary values) {
        _editingContext = editingContext;
        _entityName = globalID.entityName();
        _values = values;
        editingContext.recordObject(this, globalID);
    }

    public EOEditingContext editingContext() {
        return _editingContext;
    }

    public NSDictionary snapshot() {
        return _values;
    }

    public Object valueForKey(String key) {
        return _values.objectForKey(key);
    }

    public void takeValueForKey(Object value, String key) {
        _values.setObjectForKey(value, key);
    }

    public String toString() {
        return new StringBuffer(_entityName).append(_values).toString();
    }
}
