// Stand-in for the framework's global ID.
package com.brimemex.eocontrol;

public abstract class EOGlobalID {
}
