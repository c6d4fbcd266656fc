// Stand-in for the framework's global ID, which names one enterprise object.
package com.brimemex.eocontrol;

public abstract class EOGlobalID {
}
