// Stand-in for the framework's enterprise object interface.
package com.brimemex.eocontrol;

import com.brimemex.foundation.NSDictionary;

public interface EOEnterpriseObject {
    EOEditingContext editingContext();

    NSDictionary snapshot();
}
