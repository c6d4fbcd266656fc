// Stand-in for the framework's controller built from an archive.
package com.brimemex.eoapplication;

import com.brimemex.eointerface.EODisplayGroup;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class EOArchiveController extends EOComponentController {
    EODisplayGroup _controllerDisplayGroup;

    public EOArchiveController() {
        _unarchive();
    }

    public EOArchiveController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
        _unarchive();
    }

    void _unarchive() {
        try(InputStream in = getClass().getResourceAsStream(getClass().getSimpleName() + ".xml")) {
            new EOXMLUnarchiver(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()).unarchive(this);
        } catch(Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public EODisplayGroup controllerDisplayGroup() {
        if(_controllerDisplayGroup == null)
            _controllerDisplayGroup = new EODisplayGroup(this);
        return _controllerDisplayGroup;
    }

    public void willChange() {
        controllerDisplayGroup().willChange();
    }
}
