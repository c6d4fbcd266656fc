// Stand-in for the framework's rule context: values by key, and the rule model they are resolved with.
package com.brimemex.directtoweb;

import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.webservices.generation._WSRuleModel;

public class D2WContext implements NSKeyValueCoding {
    NSMutableDictionary _values = new NSMutableDictionary();
    _WSRuleModel _model;

    public void _setModel(_WSRuleModel model) {
        _model = model;
    }

    public Object valueForKey(String key) {
        return _values.objectForKey(key);
    }

    public void takeValueForKey(Object value, String key) {
        _values.setObjectForKey(value, key);
    }
}
