// Stand-in for the framework's display group.
package com.brimemex.eointerface;

import com.brimemex.foundation.NSKeyValueCoding;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import javax.swing.text.JTextComponent;

public class EODisplayGroup {
    static LinkedHashSet<EODisplayGroup> _changedGroups = new LinkedHashSet<>();
    NSKeyValueCoding _object;
    LinkedHashMap<JTextComponent, String> _valueKeys = new LinkedHashMap<>();

    public EODisplayGroup(NSKeyValueCoding object) {
        _object = object;
    }

    public void _bindWidget(JTextComponent widget, String valueKey) {
        _valueKeys.put(widget, valueKey);
        _display(widget);
    }

    void _display(JTextComponent widget) {
        Object value = _object.valueForKey(_valueKeys.get(widget));
        widget.setText(value == null ? "" : value.toString());
    }

    // Each editable widget's text goes to its key, an empty one as null.
    public boolean endEditing() {
        for(JTextComponent widget : _valueKeys.keySet())
            if(widget.isEditable())
                _object.takeValueForKey(widget.getText().isEmpty() ? null : widget.getText(), _valueKeys.get(widget));
        return true;
    }

    public void willChange() {
        _changedGroups.add(this);
    }

    public static void _redisplayChangedGroups() {
        for(EODisplayGroup group : _changedGroups)
            for(JTextComponent widget : group._valueKeys.keySet())
                group._display(widget);
        _changedGroups.clear();
    }
}
