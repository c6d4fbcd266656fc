// Stand-in for the framework's controller of a fixed label.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOComponentController;

public class EOStaticLabelController extends EOComponentController {
    int _alignment;

    public void setAlignment(int alignment) {
        _alignment = alignment;
    }
}
