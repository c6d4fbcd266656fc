// Stand-in for the framework's controller.
package com.brimemex.eoapplication;

import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSMutableArray;
import com.brimemex.foundation.NSMutableDictionary;

public class EOController implements NSKeyValueCoding {
    NSMutableArray _subcontrollers = new NSMutableArray();
    EOController _supercontroller;
    NSMutableDictionary _additionalKeyValuePairs = new NSMutableDictionary();
    String _label;

    public EOController() {
    }

    public EOController(EOXMLUnarchiver unarchiver) {
        unarchiver.unarchive(this);
    }

    public void addSubcontroller(EOController controller) {
        _subcontrollers.addObject(controller);
        controller._supercontroller = this;
    }

    protected EOArchiveController _archiveController() {
        return this instanceof EOArchiveController ? (EOArchiveController)this : _supercontroller._archiveController();
    }

    public String label() {
        return _label != null ? _label : _derivedLabel();
    }

    public void setLabel(String label) {
        _label = label;
    }

    protected String _derivedLabel() {
        return null;
    }

    public void setAdditionalKeyValuePair(Object value, String key) {
        _additionalKeyValuePairs.setObjectForKey(value, key);
    }

    // The first controller in the tree, this one included, whose value for the key is the one given.
    public EOController controllerWithKeyValuePair(int searchStrategy, Class controllerClass, String key, Object value) {
        if((controllerClass == null || controllerClass.isInstance(this)) && value.equals(valueForKey(key)))
            return this;
        for(Object subcontroller : _subcontrollers.objects()) {
            EOController controller = ((EOController)subcontroller).controllerWithKeyValuePair(searchStrategy, controllerClass, key, value);
            if(controller != null)
                return controller;
        }
        return null;
    }

    public Object valueForKey(String key) {
        try {
            return getClass().getMethod(key).invoke(this);
        } catch(NoSuchMethodException e) {
            return _additionalKeyValuePairs.objectForKey(key);
        } catch(ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // A key with no set method is kept as an additional pair.
    public void takeValueForKey(Object value, String key) {
        try {
            getClass().getMethod("set" + Character.toUpperCase(key.charAt(0)) + key.substring(1), value.getClass()).invoke(this, value);
        } catch(NoSuchMethodException e) {
            setAdditionalKeyValuePair(value, key);
        } catch(ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
