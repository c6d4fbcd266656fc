// Stand-in for the framework's enterprise object.
package com.brimemex.eocontrol;

import com.brimemex.foundation.NSDictionary;

public interface EOEnterpriseObject {
    EOEditingContext editingContext();

    NSDictionary snapshot();
}
