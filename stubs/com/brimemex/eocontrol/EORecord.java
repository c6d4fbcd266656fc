// Stand-in for the framework's enterprise objects: a plain record of an entity's values.
package com.brimemex.eocontrol;

import com.brimemex.foundation.NSDictionary;
import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSMutableDictionary;

public class EORecord implements EOEnterpriseObject, NSKeyValueCoding {
    EOEditingContext _editingContext;
    String _entityName;
    NSMutableDictionary _values = new NSMutableDictionary();

    public EORecord(EOEditingContext editingContext, EOKeyGlobalID globalID) {
        _editingContext = editingContext;
        _entityName = globalID.entityName();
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
