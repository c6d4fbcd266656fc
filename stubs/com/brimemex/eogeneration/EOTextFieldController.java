// Stand-in for the framework's text field controller.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOComponentController;
import com.brimemex.eoapplication.EOXMLUnarchiver;
import com.brimemex.eointerface.EODisplayGroup;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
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

    // Archived fields use the display group of the archive's controller.
    protected JComponent createComponent() {
        _widget = createWidget();
        JPanel panel = new JPanel(new BorderLayout(8, 0));
        panel.add(new JLabel(label()), BorderLayout.WEST);
        panel.add(_widget instanceof JTextArea ? new JScrollPane(_widget) : _widget);
        if(_displayGroup == null)
            _displayGroup = _archiveController().controllerDisplayGroup();
        _displayGroup._bindWidget(_widget, _valueKey);
        startListeningToWidget();
        return panel;
    }

    protected JTextComponent createWidget() {
        return new JTextField(24);
    }

    protected void startListeningToWidget() {
    }

    protected void stopListeningToWidget() {
    }
}
