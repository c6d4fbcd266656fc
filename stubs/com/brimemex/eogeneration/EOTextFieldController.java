// Stand-in for the framework's controller of a text field bound to a key of a display group.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOComponentController;
import com.brimemex.eoapplication.EOXMLUnarchiver;
import com.brimemex.eointerface.EODisplayGroup;

import javax.swing.text.JTextComponent;

public class EOTextFieldController extends EOComponentController {
    // No initializers: the archive sets these while the superclass is constructed.
    EODisplayGroup _displayGroup;
    String _valueKey;
    Class _formatClass;
    String _formatPattern;
    JTextComponent _widget;

    public EOTextFieldController() {
    }

    public EOTextFieldController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
    }

    public void setDisplayGroup(EODisplayGroup displayGroup) {
        _displayGroup = displayGroup;
    }

    public EODisplayGroup displayGroup() {
        return _displayGroup;
    }

    public void setValueKey(String valueKey) {
        _valueKey = valueKey;
    }

    public void setFormatClass(Class formatClass) {
        _formatClass = formatClass;
    }

    public void setFormatPattern(String formatPattern) {
        _formatPattern = formatPattern;
    }

    public JTextComponent widget() {
        return _widget;
    }

    protected void startListeningToWidget() {
    }

    protected void stopListeningToWidget() {
    }
}
