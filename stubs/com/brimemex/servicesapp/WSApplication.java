// Stand-in for the application whose web services are tested: serves each service's WSDL and runs its operations.
package com.brimemex.servicesapp;

import com.brimemex.webservices.support.xml.WOSOAPValueCoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WSApplication {
    // Each service's public methods are its operations.
    public final Map<String, Object> _services = new HashMap<>(Map.of("Math", new MathService(), "Studio", new StudioService()));

    public static void main(String[] args) throws IOException {
        new WSApplication().start(Integer.parseInt(args[0]));
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    // Any path that ends in /ws/<Service> serves that service.
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.replaceFirst(".*/ws/", "");
        Object service = _services.get(name);
        int status = 200;
        byte[] answer = new byte[0];
        if(service == null)
            status = 404;
        else if(exchange.getRequestMethod().equals("GET"))
            answer = wsdl(name, service, "http://" + exchange.getRequestHeaders().getFirst("Host") + path).getBytes("UTF-8");
        else {
            try {
                Document response = WOSOAPValueCoder.newEnvelope();
                Element body = WOSOAPValueCoder.body(response);
                try {
                    Element call = WOSOAPValueCoder.childElements(WOSOAPValueCoder.body(WOSOAPValueCoder.read(exchange.getRequestBody()))).get(0);
                    Object result = perform(service, call);
                    WOSOAPValueCoder.append((Element)body.appendChild(response.createElement(call.getTagName() + "Response")), "return", result, null);
                } catch(Exception e) {
                    status = 500;
                    Element fault = (Element)body.appendChild(response.createElementNS(WOSOAPValueCoder.SOAPENV, "soapenv:Fault"));
                    fault.appendChild(response.createElement("faultcode")).setTextContent("soapenv:Server");
                    fault.appendChild(response.createElement("faultstring")).setTextContent((e instanceof InvocationTargetException ? e.getCause() : e).toString());
                }
                answer = WOSOAPValueCoder.write(response);
            } catch(Exception e) {
                throw new IOException(e);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try(OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static Object perform(Object service, Element call) throws Exception {
        List<Element> arguments = WOSOAPValueCoder.childElements(call);
        Object[] values = new Object[arguments.size()];
        for(int i = 0;i < values.length;i++)
            values[i] = WOSOAPValueCoder.decode(arguments.get(i), null);
        for(Method method : service.getClass().getDeclaredMethods())
            if(method.getName().equals(call.getTagName()))
                return method.invoke(service, values);
        throw new NoSuchMethodException(call.getTagName());
    }

    static String wsdl(String name, Object service, String address) {
        StringBuffer messages = new StringBuffer();
        StringBuffer operations = new StringBuffer();
        for(Method method : service.getClass().getDeclaredMethods()) {
            String operation = method.getName();
            messages.append("<message name=\"").append(operation).append("Request\">");
            for(Parameter parameter : method.getParameters())
                messages.append("<part name=\"").append(parameter.getName()).append("\" type=\"").append(WOSOAPValueCoder.typeForClass(parameter.getType())).append("\"/>");
            messages.append("</message>\n<message name=\"").append(operation).append("Response\"><part name=\"return\" type=\"").append(WOSOAPValueCoder.typeForClass(method.getReturnType())).append("\"/></message>\n");
            operations.append("<operation name=\"").append(operation).append("\"><input message=\"tns:").append(operation).append("Request\"/><output message=\"tns:").append(operation).append("Response\"/></operation>\n");
        }
        return "<definitions name=\"" + name + "\" targetNamespace=\"urn:" + name + "\" xmlns:tns=\"urn:" + name + "\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"" + WOSOAPValueCoder.NAMESPACES + ">\n"
                + messages + "<portType name=\"" + name + "\">\n" + operations + "</portType>\n"
                + "<binding name=\"" + name + "\" type=\"tns:" + name + "\"><soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/></binding>\n"
                + "<service name=\"" + name + "\"><port name=\"" + name + "\" binding=\"tns:" + name + "\"><soap:address location=\"" + address + "\"/></port></service>\n</definitions>\n";
    }
}
