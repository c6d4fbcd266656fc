// Stand-in for the framework's rule-based enterprise-object serializer.
package com.brimemex.webservices.generation;

import com.brimemex.directtoweb.D2WContext;
import com.brimemex.eocontrol.EOEditingContext;
import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.eocontrol.EORecord;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.webservices.support.xml.WOEnterpriseObjectSerializationStrategy;

public class WORuleSerializationStrategy extends WOEnterpriseObjectSerializationStrategy {
    D2WContext _context;
    EOEditingContext _editingContext = new EOEditingContext();

    public WORuleSerializationStrategy(D2WContext context) {
        _context = context;
    }

    // One object for each global ID, however often the answer names it.
    public EOEnterpriseObject objectWithGlobalID(EOKeyGlobalID globalID, NSMutableDictionary values) {
        EOEnterpriseObject object = _editingContext.objectForGlobalID(globalID);
        return object != null ? object : new EORecord(_editingContext, globalID, values);
    }
}
