// Stand-in for the framework's rule context.
package com.brimemex.directtoweb;

import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.webservices.generation._WSRuleModel;

public class D2WContext {
    NSMutableDictionary _values = new NSMutableDictionary();
    _WSRuleModel _model;

    public void _setModel(_WSRuleModel model) {
        _model = model;
    }

    public void takeValueForKey(Object value, String key) {
        _values.setObjectForKey(value, key);
    }
}
