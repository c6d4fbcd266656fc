// Stand-in for the framework's component controller.
package com.brimemex.eoapplication;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class EOComponentController extends EOController {
    JComponent _component;

    public EOComponentController() {
    }

    public EOComponentController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
    }

    public JComponent component() {
        if(_component == null)
            _component = createComponent();
        return _component;
    }

    protected JComponent createComponent() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for(Object subcontroller : _subcontrollers.objects())
            panel.add(((EOComponentController)subcontroller).component());
        return panel;
    }
}
