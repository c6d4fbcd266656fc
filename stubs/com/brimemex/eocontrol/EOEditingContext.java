// Stand-in for the framework's editing context.
package com.brimemex.eocontrol;

import java.util.HashMap;
import java.util.IdentityHashMap;

public class EOEditingContext {
    HashMap<EOGlobalID, EOEnterpriseObject> _objects = new HashMap<>();
    IdentityHashMap<EOEnterpriseObject, EOGlobalID> _globalIDs = new IdentityHashMap<>();

    public void recordObject(EOEnterpriseObject object, EOGlobalID globalID) {
        _objects.put(globalID, object);
        _globalIDs.put(object, globalID);
    }

    public EOEnterpriseObject objectForGlobalID(EOGlobalID globalID) {
        return _objects.get(globalID);
    }

    public EOGlobalID globalIDForObject(EOEnterpriseObject object) {
        return _globalIDs.get(object);
    }

    public void reset() {
        _objects.clear();
        _globalIDs.clear();
    }
}
