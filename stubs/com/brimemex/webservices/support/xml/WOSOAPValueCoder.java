// Stand-in for the framework's SOAP encoding, shared by the client and the server.
package com.brimemex.webservices.support.xml;

import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOGlobalID;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.foundation.NSArray;
import com.brimemex.foundation.NSDictionary;
import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.foundation.NSTimestamp;
import com.brimemex.foundation.NSTimestampFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WOSOAPValueCoder {
    public static final String SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSD = "http://www.w3.org/2001/XMLSchema";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String SOAPENC = "http://schemas.xmlsoap.org/soap/encoding/";
    static final String EO = "urn:brimemex:webservices";
    public static final String NAMESPACES = " xmlns:xsd=\"" + XSD + "\" xmlns:xsi=\"" + XSI + "\" xmlns:soapenc=\"" + SOAPENC + "\" xmlns:eo=\"" + EO + "\"";
    // The first class of a type is the one read back; NSArray goes out as an array too.
    static final QName[] TYPE_NAMES = {new QName(XSD, "string", "xsd"), new QName(XSD, "int", "xsd"), new QName(XSD, "decimal", "xsd"), new QName(XSD, "boolean", "xsd"), new QName(XSD, "dateTime", "xsd"), new QName(SOAPENC, "Array", "soapenc"), new QName(SOAPENC, "Array", "soapenc"), new QName(EO, "EOGlobalID", "eo"), new QName(EO, "EOEnterpriseObject", "eo"), new QName(EO, "WOStringKeyMap", "eo")};
    static final Class[] TYPE_CLASSES = {String.class, Integer.class, BigDecimal.class, Boolean.class, NSTimestamp.class, Object[].class, NSArray.class, EOGlobalID.class, EOEnterpriseObject.class, WOStringKeyMap.class};

    public static Class classForQName(QName name) {
        for(int i = 0;i < TYPE_NAMES.length;i++)
            if(TYPE_NAMES[i].equals(name))
                return TYPE_CLASSES[i];
        return null;
    }

    public static String typeForClass(Class valueClass) {
        for(int i = 0;i < TYPE_CLASSES.length;i++)
            if(TYPE_CLASSES[i].isAssignableFrom(valueClass))
                return TYPE_NAMES[i].getPrefix() + ":" + TYPE_NAMES[i].getLocalPart();
        return "xsd:anyType";
    }

    public static QName qName(Element context, String prefixedName) {
        int colon = prefixedName.indexOf(':');
        return new QName(context.lookupNamespaceURI(colon < 0 ? null : prefixedName.substring(0, colon)), prefixedName.substring(colon + 1));
    }

    public static Document read(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    public static byte[] write(Document document) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
        return out.toByteArray();
    }

    public static Document newEnvelope() throws Exception {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"" + SOAPENV + "\"" + NAMESPACES + "><soapenv:Body/></soapenv:Envelope>";
        return read(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
    }

    public static Element body(Document envelope) {
        return (Element)envelope.getElementsByTagNameNS(SOAPENV, "Body").item(0);
    }

    public static List<Element> childElements(Node node) {
        List<Element> elements = new ArrayList<>();
        for(Node child = node.getFirstChild();child != null;child = child.getNextSibling())
            if(child instanceof Element)
                elements.add((Element)child);
        return elements;
    }

    public static void append(Element parent, String name, Object value, Class declaredClass) {
        Element element = parent.getOwnerDocument().createElement(name);
        parent.appendChild(element);
        if(value == null || value == NSKeyValueCoding.NullValue) {
            element.setAttributeNS(XSI, "xsi:nil", "true");
            return;
        }
        element.setAttributeNS(XSI, "xsi:type", typeForClass(declaredClass != null ? declaredClass : value.getClass()));
        if(value instanceof NSArray)
            value = ((NSArray)value).objects();
        if(value instanceof Object[]) {
            for(Object item : (Object[])value)
                append(element, "item", item, null);
        } else if(value instanceof EOEnterpriseObject) {
            EOEnterpriseObject object = (EOEnterpriseObject)value;
            element.setAttribute("globalID", text(object.editingContext().globalIDForObject(object)));
            appendEntries(element, object.snapshot());
        } else if(value instanceof WOStringKeyMap)
            appendEntries(element, ((WOStringKeyMap)value).dictionary());
        else
            element.setTextContent(text(value));
    }

    static void appendEntries(Element element, NSDictionary dictionary) {
        for(Enumeration keys = dictionary.keyEnumerator();keys.hasMoreElements();) {
            String key = (String)keys.nextElement();
            append(element, key, dictionary.objectForKey(key), null);
        }
    }

    // A key global ID is written "Entity,1,2", as the tester reads it from a field.
    static String text(Object value) {
        if(!(value instanceof EOKeyGlobalID))
            return value.toString();
        StringBuffer buffer = new StringBuffer(((EOKeyGlobalID)value).entityName());
        for(Object key : ((EOKeyGlobalID)value).keyValues())
            buffer.append(",").append(key);
        return buffer.toString();
    }

    static EOKeyGlobalID globalID(String text) {
        String[] parts = text.split(",");
        Object[] keys = new Object[parts.length - 1];
        for(int i = 1;i < parts.length;i++)
            keys[i - 1] = Integer.valueOf(parts[i]);
        return EOKeyGlobalID.globalIDWithEntityName(parts[0], keys);
    }

    public static Object decode(Element element, WOEnterpriseObjectSerializationStrategy strategy) throws Exception {
        if("true".equals(element.getAttributeNS(XSI, "nil")))
            return null;
        Class valueClass = classForQName(qName(element, element.getAttributeNS(XSI, "type")));
        String text = element.getTextContent();
        if(valueClass == Object[].class) {
            List<Element> items = childElements(element);
            Object[] array = new Object[items.size()];
            for(int i = 0;i < array.length;i++)
                array[i] = decode(items.get(i), strategy);
            return array;
        }
        if(valueClass == EOEnterpriseObject.class || valueClass == WOStringKeyMap.class) {
            NSMutableDictionary values = new NSMutableDictionary();
            for(Element entry : childElements(element))
                values.setObjectForKey(decode(entry, strategy), entry.getTagName());
            return valueClass == WOStringKeyMap.class ? new WOStringKeyMap(values) : strategy.objectWithGlobalID(globalID(element.getAttribute("globalID")), values);
        }
        if(valueClass == EOGlobalID.class)
            return globalID(text);
        if(valueClass == NSTimestamp.class)
            return new NSTimestampFormatter().parseObject(text);
        // String, Integer, BigDecimal or Boolean
        return valueClass.getConstructor(String.class).newInstance(text);
    }
}
