// Stand-in for the framework's XML archive reader.
package com.brimemex.eoapplication;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EOXMLUnarchiver {
    Element _element;

    public EOXMLUnarchiver(Element element) {
        _element = element;
    }

    void unarchive(EOController controller) {
        NamedNodeMap attributes = _element.getAttributes();
        for(int i = 0;i < attributes.getLength();i++)
            controller.takeValueForKey(attributes.item(i).getNodeValue(), attributes.item(i).getNodeName());
        for(Node child = _element.getFirstChild();child != null;child = child.getNextSibling()) {
            if(child instanceof Element) {
                try {
                    controller.addSubcontroller((EOController)Class.forName(child.getNodeName()).getConstructor(EOXMLUnarchiver.class).newInstance(new EOXMLUnarchiver((Element)child)));
                } catch(ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
