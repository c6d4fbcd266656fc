// Stand-in for the framework's web-service client, with RPC SOAP over HTTP.
package com.brimemex.webservices.client;

import com.brimemex.foundation.NSArray;
import com.brimemex.foundation.NSDictionary;
import com.brimemex.foundation.NSMutableArray;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.webservices.support.xml.WOEnterpriseObjectSerializationStrategy;
import com.brimemex.webservices.support.xml.WOSOAPValueCoder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WOWebServiceClient {
    static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
    NSMutableDictionary _services = new NSMutableDictionary();

    public WOWebServiceClient(URL url) throws Exception {
        Element definitions;
        try(InputStream in = url.openStream()) {
            definitions = WOSOAPValueCoder.read(in).getDocumentElement();
        }
        NSMutableDictionary parametersByMessage = new NSMutableDictionary();
        NodeList nodes = definitions.getElementsByTagNameNS(WSDL, "message");
        for(int i = 0;i < nodes.getLength();i++) {
            NSMutableArray parameters = new NSMutableArray();
            for(Element part : WOSOAPValueCoder.childElements(nodes.item(i)))
                parameters.addObject(new WOClientParameter(part.getAttribute("name"), WOSOAPValueCoder.qName(part, part.getAttribute("type"))));
            parametersByMessage.setObjectForKey(parameters, ((Element)nodes.item(i)).getAttribute("name"));
        }
        NSMutableDictionary operations = new NSMutableDictionary();
        nodes = ((Element)definitions.getElementsByTagNameNS(WSDL, "portType").item(0)).getElementsByTagNameNS(WSDL, "operation");
        for(int i = 0;i < nodes.getLength();i++) {
            Element operation = (Element)nodes.item(i);
            String input = ((Element)operation.getElementsByTagNameNS(WSDL, "input").item(0)).getAttribute("message");
            operations.setObjectForKey(new WOClientOperation((NSArray)parametersByMessage.objectForKey(input.substring(input.indexOf(':') + 1))), operation.getAttribute("name"));
        }
        nodes = definitions.getElementsByTagNameNS(WSDL, "service");
        for(int i = 0;i < nodes.getLength();i++) {
            Element service = (Element)nodes.item(i);
            String address = ((Element)service.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/soap/", "address").item(0)).getAttribute("location");
            _services.setObjectForKey(new WOWebService(new URL(address), operations), service.getAttribute("name"));
        }
    }

    public NSDictionary servicesDictionary() {
        return _services;
    }

    public NSDictionary operationsDictionaryForService(String serviceName) {
        return ((WOWebService)_services.objectForKey(serviceName))._operations;
    }

    public Class objectTypeForQName(QName name) {
        return WOSOAPValueCoder.classForQName(name);
    }

    public Object invoke(String serviceName, String operationName, Object[] arguments) throws Exception {
        NSArray parameters = ((WOClientOperation)operationsDictionaryForService(serviceName).objectForKey(operationName)).parameters();
        Document request = WOSOAPValueCoder.newEnvelope();
        Element call = (Element)WOSOAPValueCoder.body(request).appendChild(request.createElement(operationName));
        // Each argument goes out under the type that the WSDL declares for it.
        for(int i = 0;i < parameters.count();i++) {
            WOClientParameter parameter = (WOClientParameter)parameters.objectAtIndex(i);
            WOSOAPValueCoder.append(call, parameter.name(), arguments[i], objectTypeForQName(parameter.typeQName()));
        }
        HttpURLConnection connection = (HttpURLConnection)((WOWebService)_services.objectForKey(serviceName))._address.openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"\"");
        try(OutputStream out = connection.getOutputStream()) {
            out.write(WOSOAPValueCoder.write(request));
        }
        Element answer;
        try(InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            answer = WOSOAPValueCoder.childElements(WOSOAPValueCoder.body(WOSOAPValueCoder.read(in))).get(0);
        }
        if(WOSOAPValueCoder.SOAPENV.equals(answer.getNamespaceURI()))
            throw new RemoteException(answer.getElementsByTagName("faultstring").item(0).getTextContent());
        return WOSOAPValueCoder.decode(WOSOAPValueCoder.childElements(answer).get(0), WOEnterpriseObjectSerializationStrategy.strategyForService(serviceName, operationName));
    }
}
