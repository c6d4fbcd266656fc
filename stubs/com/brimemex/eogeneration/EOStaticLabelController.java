// Stand-in for the framework's label controller.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOComponentController;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class EOStaticLabelController extends EOComponentController {
    int _alignment;

    public void setAlignment(int alignment) {
        _alignment = alignment;
    }

    protected JComponent createComponent() {
        return new JLabel(label(), _alignment);
    }
}
