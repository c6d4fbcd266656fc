// Stand-in for the framework's rule-based serializer: it makes an answer's enterprise objects in an editing context of its own.
package com.brimemex.webservices.generation;

import com.brimemex.directtoweb.D2WContext;
import com.brimemex.eocontrol.EOEditingContext;
import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.eocontrol.EORecord;
import com.brimemex.foundation.NSDictionary;
import com.brimemex.webservices.support.xml.WOEnterpriseObjectSerializationStrategy;

import java.util.Enumeration;

public class WORuleSerializationStrategy extends WOEnterpriseObjectSerializationStrategy {
    D2WContext _context;
    EOEditingContext _editingContext = new EOEditingContext();

    public WORuleSerializationStrategy(D2WContext context) {
        _context = context;
    }

    public EOEnterpriseObject objectWithGlobalID(EOKeyGlobalID globalID, NSDictionary values) {
        // One object for each global ID, however often the answer names it.
        EORecord object = (EORecord)_editingContext.objectForGlobalID(globalID);
        if(object == null)
            object = new EORecord(_editingContext, globalID);
        for(Enumeration keys = values.keyEnumerator();keys.hasMoreElements();) {
            String key = (String)keys.nextElement();
            object.takeValueForKey(values.objectForKey(key), key);
        }
        return object;
    }
}
