// Stand-in for the framework's enterprise-object serializers.
package com.brimemex.webservices.support.xml;

import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.foundation.NSMutableDictionary;

import java.util.HashMap;

public abstract class WOEnterpriseObjectSerializationStrategy {
    static HashMap<String, WOEnterpriseObjectSerializationStrategy> _strategies = new HashMap<>();

    public abstract EOEnterpriseObject objectWithGlobalID(EOKeyGlobalID globalID, NSMutableDictionary values);

    // "*" as the service stands for any service.
    public static void setStrategyForService(WOEnterpriseObjectSerializationStrategy strategy, String serviceName, String operationName) {
        _strategies.put(serviceName + "/" + operationName, strategy);
    }

    public static WOEnterpriseObjectSerializationStrategy strategyForService(String serviceName, String operationName) {
        WOEnterpriseObjectSerializationStrategy strategy = _strategies.get(serviceName + "/" + operationName);
        return strategy != null ? strategy : _strategies.get("*/" + operationName);
    }
}
