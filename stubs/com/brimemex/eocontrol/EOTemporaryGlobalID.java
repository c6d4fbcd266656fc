// Stand-in for the framework's temporary global ID.
package com.brimemex.eocontrol;

public class EOTemporaryGlobalID extends EOGlobalID {
}
