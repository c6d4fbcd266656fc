// Stand-in for the framework's global ID of an object not yet saved.
package com.brimemex.eocontrol;

public class EOTemporaryGlobalID extends EOGlobalID {
}
