// Stand-in for the framework's web-service rule model.
package com.brimemex.webservices.generation;

import com.brimemex.foundation.NSArray;

public class _WSRuleModel {
    NSArray _rules;

    public NSArray _rules() {
        return _rules;
    }
}
