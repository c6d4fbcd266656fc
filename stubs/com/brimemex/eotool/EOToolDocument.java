// Stand-in for the framework's tool document.
package com.brimemex.eotool;

import com.brimemex.eoapplication.EOController;

public class EOToolDocument {
    public static void _resetLabel(EOController controller, String label) {
        controller.setLabel(label);
    }
}
