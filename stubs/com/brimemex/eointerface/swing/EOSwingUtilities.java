// Stand-in for the framework's Swing helpers.
package com.brimemex.eointerface.swing;

public class EOSwingUtilities {
    public static void eventEnded() {
    }
}
