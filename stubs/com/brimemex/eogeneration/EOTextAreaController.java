// Stand-in for the framework's read-only multi-line display controller.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOXMLUnarchiver;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class EOTextAreaController extends EOTextFieldController {
    public EOTextAreaController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
    }

    protected JTextComponent createWidget() {
        JTextArea area = new JTextArea(12, 60);
        area.setEditable(false);
        return area;
    }
}
