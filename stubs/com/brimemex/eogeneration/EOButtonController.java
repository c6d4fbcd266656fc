// Stand-in for the framework's button controller.
package com.brimemex.eogeneration;

import com.brimemex.eoapplication.EOArchiveController;
import com.brimemex.eoapplication.EOComponentController;
import com.brimemex.eoapplication.EOXMLUnarchiver;
import com.brimemex.eointerface.swing.EOSwingUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

public class EOButtonController extends EOComponentController implements ActionListener {
    String _action;

    public EOButtonController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
    }

    public void setAction(String action) {
        _action = action;
    }

    protected JComponent createComponent() {
        JButton button = new JButton(label());
        button.addActionListener(this);
        return button;
    }

    // Key-value coding calls the action's method.
    public void actionPerformed(ActionEvent event) {
        EOArchiveController controller = _archiveController();
        if(controller.controllerDisplayGroup().endEditing())
            controller.valueForKey(_action);
        EOSwingUtilities.eventEnded();
    }
}
