// Stand-in for the framework's Swing helpers.
package com.brimemex.eointerface.swing;

import com.brimemex.eointerface.EODisplayGroup;

public class EOSwingUtilities {
    public static void eventEnded() {
        EODisplayGroup._redisplayChangedGroups();
    }
}
