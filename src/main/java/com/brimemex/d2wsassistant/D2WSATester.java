/*
 * Builds an interactive tester for a single web-service operation. test() derives the WSDL URL
 * from an application URL and a service name, creates a client and reads the WSDL text, then
 * builds one text field per operation parameter. Each field is bound to a pseudo key that
 * _keyParameterNameMapTable maps to a parameter name, and the value itself lives in
 * _parameterValues. valueForKey and takeValueForKey intercept those pseudo keys and convert input
 * according to the value already stored. Pressing Enter in a field runs executeTest(), which
 * invokes the operation and formats the answer into _result; test() must have succeeded first,
 * since it fills _webServiceClient, _parameterKeys and _parameterValues.
 */
package com.brimemex.d2wsassistant;

import com.brimemex.directtoweb.D2WContext;
import com.brimemex.eoapplication.EOArchiveController;
import com.brimemex.eoapplication.EOComponentController;
import com.brimemex.eoapplication.EOController;
import com.brimemex.eoapplication.EODialogs;
import com.brimemex.eoapplication.EODisplayUtilities;
import com.brimemex.eoapplication.EOUserInterfaceParameters;
import com.brimemex.eoapplication.EOXMLUnarchiver;
import com.brimemex.eocontrol.EOEditingContext;
import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOGlobalID;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.eocontrol.EOTemporaryGlobalID;
import com.brimemex.eocontrol._EOIntegralKeyGlobalID;
import com.brimemex.eocontrol._EOVectorKeyGlobalID;
import com.brimemex.eogeneration.EOStaticLabelController;
import com.brimemex.eogeneration.EOTextFieldController;
import com.brimemex.eointerface.EODisplayGroup;
import com.brimemex.eointerface.swing.EOSwingUtilities;
import com.brimemex.eotool.EOToolDocument;
import com.brimemex.foundation.NSArray;
import com.brimemex.foundation.NSDictionary;
import com.brimemex.foundation.NSKeyValueCoding;
import com.brimemex.foundation.NSLog;
import com.brimemex.foundation.NSMutableArray;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.foundation.NSMutableSet;
import com.brimemex.foundation.NSNumberFormatter;
import com.brimemex.foundation.NSTimestamp;
import com.brimemex.foundation.NSTimestampFormatter;
import com.brimemex.webservices.client.WOClientOperation;
import com.brimemex.webservices.client.WOClientParameter;
import com.brimemex.webservices.client.WOWebService;
import com.brimemex.webservices.client.WOWebServiceClient;
import com.brimemex.webservices.generation.WORuleSerializationStrategy;
import com.brimemex.webservices.generation._WSRuleModel;
import com.brimemex.webservices.generation._WSRuleUtilities;
import com.brimemex.webservices.support.xml.WOEnterpriseObjectSerializationStrategy;
import com.brimemex.webservices.support.xml.WOStringKeyMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class D2WSATester extends EOArchiveController {

    String _applicationURL = null;
    String _serviceName = null;
    String _operationName = null;
    String _wsdl = null;
    String _result = null;
    /**
     * Stored for cleared parameters of untyped kinds, and compared against timestamp input to mean
     * "use the current time".
     */
    String _unspecifiedArgumentKey = null;
    _WSRuleModel _model = null;
    NSMutableDictionary _keyParameterNameMapTable = null; // List of all names (binding keys) for test cases
    NSMutableDictionary _parameterValues = null; // Storage for test case values
    NSMutableSet _knownObjects = null; // Contains all enterprise objects that have already been touched with in the current execution
    /**
     * Parameter names in the order the operation declares them; executeTest builds its argument
     * array in this order.
     */
    NSMutableArray _parameterKeys = null;
    /**
     * Editing contexts of enterprise objects met while formatting a result; executeTest resets
     * each one and empties this list after every run, so one context may be listed several times.
     */
    NSMutableArray _editingContexts = new NSMutableArray();
    WOWebServiceClient _webServiceClient = null;

    public D2WSATester() {
        super();
    }

    public D2WSATester(EOXMLUnarchiver up) {
        super(up);
    }

    /**
     * Produces a label shaped like "Operation add (Service Calc)", using the localized words and
     * brackets around the service part.
     */
    protected String _derivedLabel() {
        return new StringBuffer().append(EOUserInterfaceParameters.localizedString("Operation")).append(" ").append(_operationName).append(" ").append(EOUserInterfaceParameters._localizedOpenBracket()).append(EOUserInterfaceParameters.localizedString("Service")).append(" ").append(_serviceName).append(EOUserInterfaceParameters._localizedCloseBracket()).toString();
    }

    public void setUnspecifiedArgumentKey(String key) {
        _unspecifiedArgumentKey = key;
    }

    public void setModel(_WSRuleModel model) {
        boolean testing = false;
        _model = model;
        if(testing) {
            NSArray rules = model._rules();
            int i, c;
            c = D2WSAUtil.count(rules);
            for(i = 0;i < c;i++)
                System.out.println(new StringBuffer().append(i).append(": ").append(rules.objectAtIndex(i)).toString());
        }
    }

    /**
     * Resolves a pseudo key to its parameter name and returns the stored value, turning the
     * NullValue placeholder into null; unmapped keys, or mapped keys with nothing stored, fall
     * through to the superclass.
     */
    public Object valueForKey(String key) {
        if(key != null && _keyParameterNameMapTable != null) {
            String parameterName = (String)_keyParameterNameMapTable.objectForKey(key);
            if(parameterName != null && _parameterValues != null) {
                Object o = _parameterValues.objectForKey(parameterName);
                if(o != null)
                    return (o == NSKeyValueCoding.NullValue) ? null : o;
            }
        }
        return super.valueForKey(key);
    }

    /**
     * The class of the value already stored for the parameter, set by
     * _subcontrollersForParameters, decides how the incoming value is converted; a mapped key with
     * no stored value is passed on to the superclass.
     */
    public void takeValueForKey(Object value, String key) {
        if(key != null && _keyParameterNameMapTable != null) {
            String parameterName = (String)_keyParameterNameMapTable.objectForKey(key);
            if(parameterName != null && _parameterValues != null) {
                Object testValue = _parameterValues.objectForKey(parameterName);
                if(testValue != null) {
                    Class testValueClass = testValue.getClass();
                    // Signals the change before the dictionary is mutated so observers of this
                    // controller refresh.
                    willChange();
                    // A cleared field resets the parameter to a type default: 0 for numbers, false
                    // for booleans, the hint placeholder for global IDs, the current time for
                    // timestamps, and _unspecifiedArgumentKey for anything else.
                    if(value == null) {
                        if(Number.class.isAssignableFrom(testValueClass))
                            _parameterValues.setObjectForKey(new Integer(0), parameterName);
                        else if(testValueClass == Boolean.class)
                            _parameterValues.setObjectForKey(new Boolean(false), parameterName);
                        else if(testValue instanceof EOGlobalID)
                            _parameterValues.setObjectForKey(new _EOGlobalIDWrapper(), parameterName);
                        else if(testValue instanceof NSTimestamp)
                            _parameterValues.setObjectForKey(new NSTimestamp(), parameterName);
                        else
                            _parameterValues.setObjectForKey(_unspecifiedArgumentKey, parameterName);
                    } else if(testValue instanceof EOGlobalID) {
                        // Text is read as an entity name followed by integer key values, e.g.
                        // "Person,7,2" gives entity "Person" with keys [7, 2]; a value that is
                        // neither text nor a global ID leaves the stored value unchanged.
                        if(value instanceof String) {
                            String stringparam = (String)value;
                            NSArray components = NSArray.componentsSeparatedByString(stringparam, ",");
                            NSMutableArray keyValues = new NSMutableArray();
                            for(int index = 1;index < components.count();index++)
                                keyValues.addObject(Integer.valueOf((String)components.objectAtIndex(index)));
                            EOKeyGlobalID id = EOKeyGlobalID.globalIDWithEntityName((String)components.objectAtIndex(0), keyValues.objects());
                            // When no global ID can be built, the hint placeholder is stored so
                            // the field shows the expected format again.
                            _parameterValues.setObjectForKey(id != null ? id : new _EOGlobalIDWrapper(), parameterName);
                        } else if(value instanceof EOGlobalID)
                            _parameterValues.setObjectForKey(value, parameterName);
                    } else if(testValueClass == Boolean.class)
                        _parameterValues.setObjectForKey(new Boolean(_WSRuleUtilities.booleanValueForObject(value)), parameterName);
                    else if(NSTimestamp.class.isAssignableFrom(testValueClass)) {
                        // Timestamps are stored directly; other input types leave the stored value
                        // untouched.
                        if(value instanceof NSTimestamp)
                            _parameterValues.setObjectForKey(value, parameterName);
                        else if(value instanceof String) {
                            if(_unspecifiedArgumentKey.equals(value))
                                _parameterValues.setObjectForKey(new NSTimestamp(), parameterName);
                            else {
                                // Other text is parsed with a default NSTimestampFormatter; on a
                                // parse error the message is logged and the previous timestamp
                                // stays in place.
                                try {
                                    _parameterValues.setObjectForKey(new NSTimestampFormatter().parseObject((String)value), parameterName);
                                } catch(ParseException pe) {
                                    if(NSLog.debugLoggingAllowedForLevelAndGroups(2, 0L)) NSLog.err.appendln(new StringBuffer().append("Formatting exception for parameter '").append(parameterName).append("': ").append(pe.getMessage()).toString());
                                }
                            }
                        }
                    } else
                        _parameterValues.setObjectForKey(value, parameterName);
                    // Returning here keeps mapped parameter keys out of the superclass's own
                    // storage.
                    return;
                }
            }
        }
        // parameterName not found, just do normal stuff (forward to parent)
        super.takeValueForKey(value, key);
    }

    public String wsdl() {
        return _wsdl;
    }

    public String result() {
        return _result;
    }

    public void executeTest() {
        willChange();
        // The context carries the rule model plus the operation and service names, so the
        // rule-based serialization strategy can select rules for this call.
        D2WContext context = D2WSAUtil.safeContext(new D2WContext());
        context._setModel(_model);
        context.takeValueForKey(_operationName, "operationName");
        context.takeValueForKey(_serviceName, "serviceName");
        // Registers the strategy for every service ("*") under this operation name before
        // invoking.
        WOEnterpriseObjectSerializationStrategy.setStrategyForService(new WORuleSerializationStrategy(context), "*", _operationName);
        int cnt = _parameterKeys.count();
        Object[] parameters = new Object[cnt];
        int i, index;
        // Builds arguments in declared parameter order; NullValue placeholders are passed as they
        // are stored.
        for(i = 0;i < cnt;i++)
            parameters[i] = _parameterValues.objectForKey(_parameterKeys.objectAtIndex(i));
        try {
            Object answer = _webServiceClient.invoke(_serviceName, _operationName, parameters);
            if(answer != null) {
                // A fresh _knownObjects per run means each enterprise object's snapshot is printed
                // at most once per run; later occurrences show only their global ID.
                if(answer instanceof Object[]) {
                    _knownObjects = new NSMutableSet();
                    _result = _prettyPrintedEOResults(_safeNewNSArrayFromLanguageArray((Object[])answer), 4);
                } else
                    _result = answer.toString();
            } else
                _result = "Test execution returned null as result...";
        } catch(Throwable e) {
            // Any failure, including errors thrown by the client, ends up as readable text in
            // _result instead of propagating to the caller.
            _result = new StringBuffer().append("Exception:\n").append(e).toString();
            if(NSLog.debugLoggingAllowedForLevelAndGroups(2, 268435456L)) NSLog.debug.appendln(new StringBuffer().append("Test execution exception: ").append(e.getMessage()).toString());
        } finally {
            // Runs whether or not the call succeeded, so objects gathered while formatting are
            // discarded before the next run.
            for(index = 0;index < _editingContexts.count();index++)
                ((EOEditingContext)_editingContexts.objectAtIndex(index)).reset();
            _editingContexts.removeAllObjects();
        }
    }

    /**
     * For integral or vector key IDs, keeps the text from the first "Key" onward and prefixes
     * "EO"; a string such as "_FooKeyGlobalID[x]" becomes "EOKeyGlobalID[x]". Other ID types keep
     * their own toString.
     */
    private String _prettyGlobalID(EOGlobalID gid) {
        String s = gid.toString();
        if((gid instanceof _EOIntegralKeyGlobalID) || (gid instanceof _EOVectorKeyGlobalID))
            s = new StringBuffer().append("EO").append(s.substring(s.indexOf("Key"))).toString();
        return s;
    }

    /**
     * A null array gives an empty NSArray; null elements become the string "null" and global IDs
     * their shortened text, so the result holds no null elements.
     */
    public NSArray _safeNewNSArrayFromLanguageArray(Object[] array) {
        Object[] result = new Object[array != null ? array.length : 0];
        for(int index = 0;index < result.length;index++) {
            Object o = array[index];
            result[index] = (o == null) ? "null" : (o instanceof EOGlobalID) ? _prettyGlobalID((EOGlobalID)o) : o;
        }
        return new NSArray(result);
    }

    /**
     * Wraps the items in parentheses, indenting by level spaces. Enterprise objects print as a
     * braced block with their ID and, the first time seen, their snapshot; nested arrays recurse
     * four spaces deeper; string-key maps print as dictionaries; other values print as
     * "(value),\n".
     */
    private String _prettyPrintedEOResults(NSArray resultArray, int level) {
        String indent = new String();
        for(int index = 0;index < level;index++) {
            indent = new StringBuffer().append(indent).append(" ").toString();
        }
        StringBuffer resultBuffer = new StringBuffer("(");
        for(int index = 0;index < resultArray.count();index++) {
            Object result = resultArray.objectAtIndex(index);
            if(result instanceof EOEnterpriseObject) {
                EOEnterpriseObject eo = (EOEnterpriseObject)result;
                EOEditingContext ec = eo.editingContext();
                // Records the object's context so executeTest can reset it after the run.
                _editingContexts.addObject(ec);
                resultBuffer.append("{\n");
                resultBuffer.append(indent);
                resultBuffer.append("(this=");
                resultBuffer.append(_prettyGlobalID(ec.globalIDForObject(eo)));
                resultBuffer.append("),\n");
                if(!_knownObjects.containsObject(eo)) {
                    _knownObjects.addObject(eo);
                    NSDictionary snapshot = eo.snapshot();
                    resultBuffer.append(_prettyPrintDictionary(snapshot, level));
                } else
                    resultBuffer.deleteCharAt(resultBuffer.length() - 2); // delete the ","

                resultBuffer.append(indent);
                resultBuffer.append("},");
            } else if(result instanceof Object[])
                resultBuffer.append(_prettyPrintedEOResults(_safeNewNSArrayFromLanguageArray((Object[])result), level + 4));
            else if(result instanceof WOStringKeyMap) {
                resultBuffer.append("{\n");
                resultBuffer.append(_prettyPrintDictionary(((WOStringKeyMap)result).dictionary(), level + 4));
                resultBuffer.append("},");
            } else {
                resultBuffer.append(indent);
                resultBuffer.append("(");
                resultBuffer.append(result);
                resultBuffer.append("),\n");
            }
        }
        // Drops the final character of the last item. For scalars 1 and 2 at level 4, "(    (1),\n
        // (2),\n" loses its newline and gains ")", ending in "(2),)", the pattern
        // _prettyPrintDictionary strips. An empty array stays "(" and becomes "()".
        int bufferLength = resultBuffer.length();
        if(bufferLength > 1)
            resultBuffer.deleteCharAt(bufferLength - 1); // delete the last character
        resultBuffer.append(")");
        return resultBuffer.toString();
    }

    /**
     * Prints each entry as "(key = value),\n" in the snapshot's key-enumeration order, indented by
     * level spaces.
     */
    private String _prettyPrintDictionary(NSDictionary snapshot, int level) {
        StringBuffer resultBuffer = new StringBuffer();
        String indent = "";
        for(int index = 0;index < level;index++) {
            indent = new StringBuffer().append(indent).append(" ").toString();
        }
        java.util.Enumeration enumeration = snapshot.keyEnumerator();
        while(enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            resultBuffer.append(indent);
            resultBuffer.append("(");
            resultBuffer.append(key);
            resultBuffer.append(" = ");
            Object value = snapshot.objectForKey(key);
            // Language arrays are converted first so they take the NSArray branch below.
            if(value instanceof Object[])
                value = _safeNewNSArrayFromLanguageArray((Object[])value);
            if(value instanceof NSArray) {
                resultBuffer.append("{\n");
                // The nested list is formatted four spaces deeper; its opening "(" and everything
                // before it is cut, and so is its trailing ",)", before the text is wrapped in
                // braces on its own lines.
                String eoResult = _prettyPrintedEOResults((NSArray)value, level + 4);
                if(eoResult != null) {
                    int i = eoResult.indexOf("(");
                    if(i >= 0)
                        eoResult = eoResult.substring(i + 1);
                    i = eoResult.lastIndexOf(",)");
                    if(i >= 0)
                        eoResult = eoResult.substring(0, i);
                    resultBuffer.append(eoResult);
                }
                resultBuffer.append("\n");
                resultBuffer.append(indent);
                resultBuffer.append("}");
            } else if(value instanceof EOGlobalID)
                resultBuffer.append(_prettyGlobalID((EOGlobalID)value));
            else
                resultBuffer.append(value);
            resultBuffer.append("),\n");
        }
        // Removes the comma of the last "),\n" while keeping the newline; an empty snapshot yields
        // an empty string.
        int bufLength = resultBuffer.length();
        if(bufLength > 0)
            resultBuffer = resultBuffer.delete(bufLength - 2, bufLength - 1);
        return resultBuffer.toString();
    }

    /**
     * Maps the parameter's XML type name to a Java class through the client; the branches in
     * _subcontrollersForParameters treat a null result as an unknown type.
     */
    private Class _valueClassForParameter(WOWebServiceClient webServiceClient, WOClientParameter parameter) {
        return webServiceClient.objectTypeForQName(parameter.typeQName());
    }

    /**
     * Rebuilds _parameterKeys and creates one text-field controller per parameter, seeded with a
     * type-based suggested value whose class later steers conversion in takeValueForKey.
     */
    private NSArray _subcontrollersForParameters(WOWebServiceClient webServiceClient, NSArray _parameters) {
        int count = _parameters != null ? _parameters.count() : 0;
        _parameterKeys = new NSMutableArray(count);
        NSMutableArray controllers = new NSMutableArray(count);
        if(count > 0) {
            for(int i = 0;i < count;i++) {
                WOClientParameter parameter = (WOClientParameter)_parameters.objectAtIndex(i);
                String name = parameter.name();
                // Each name is recorded before its type is checked, so an unknown type leaves this
                // list partly filled when null is returned.
                _parameterKeys.addObject(name);
                EOTextFieldController controller = new _TextFieldController();
                // The parameter object travels with its controller as an additional key-value
                // pair.
                controller.setAdditionalKeyValuePair(parameter, "WOWebServiceParameter");
                controller.setDisplayGroup(controllerDisplayGroup());
                controller.setLabel(EODisplayUtilities.displayLabelForString(name));
                Object suggestedValue = null;
                Class formatClass = null;
                Class valueClass = _valueClassForParameter(webServiceClient, parameter);
                if(valueClass == null) {
                    if(NSLog.debugLoggingAllowedForLevelAndGroups(2, 268435456L)) NSLog.debug.appendln(new StringBuffer().append("Unknown type: ").append(parameter.typeQName()).toString());
                    // A null return makes test() report that the operation needs non-primitive
                    // parameter types.
                    return null;
                } else if(valueClass == String.class)
                    suggestedValue = name;
                else if(Date.class.isAssignableFrom(valueClass)) {
                    formatClass = NSTimestampFormatter.class;
                    suggestedValue = new NSTimestamp();
                } else if(valueClass == Integer.class) {
                    formatClass = NSNumberFormatter.class;
                    suggestedValue = new Integer(0);
                } else if(Number.class.isAssignableFrom(valueClass)) {
                    formatClass = NSNumberFormatter.class;
                    suggestedValue = new BigDecimal(0.0d);
                } else if(valueClass == Boolean.class)
                    suggestedValue = new Boolean(false);
                else if(EOEnterpriseObject.class.isAssignableFrom(valueClass))
                    suggestedValue = null;
                else if(EOGlobalID.class.isAssignableFrom(valueClass))
                    suggestedValue = new _EOGlobalIDWrapper();
                else
                    suggestedValue = NSKeyValueCoding.NullValue;
                // A formatter is attached only when a localized pattern exists for the value
                // class; otherwise the field edits the raw value.
                if(formatClass != null) {
                    String formatPattern = EOUserInterfaceParameters._localizedPatternForClass(valueClass);
                    if(formatPattern != null) {
                        controller.setFormatClass(formatClass);
                        controller.setFormatPattern(formatPattern);
                    }
                }
                // Fields bind to "pseudoKey0", "pseudoKey1" and so on, routing display reads and
                // writes through the valueForKey and takeValueForKey overrides; two parameters
                // with the same name would share one stored value.
                String pseudoKey = new StringBuffer().append("pseudoKey").append(i).toString();
                controller.setValueKey(pseudoKey);
                _keyParameterNameMapTable.setObjectForKey(name, pseudoKey);
                _parameterValues.setObjectForKey(suggestedValue != null ? suggestedValue : NSKeyValueCoding.NullValue, name);
                controllers.addObject(controller);
            }
        } else {
            EOStaticLabelController controller = new EOStaticLabelController();
            controller.setLabel(EOUserInterfaceParameters.localizedString("No Parameters"));
            controller.setAlignment(SwingConstants.CENTER);
            controllers.addObject(controller);
        }
        return controllers;
    }

    /**
     * Prepares the tester for one operation and returns true once its parameter fields are
     * attached. Every failure shows an error dialog and returns false, leaving the new names and
     * emptied maps in place.
     */
    public boolean test(String applicationURL, String serviceName, String operationName) {
        _applicationURL = applicationURL;
        _serviceName = serviceName;
        _operationName = operationName;
        _keyParameterNameMapTable = new NSMutableDictionary();
        _parameterValues = new NSMutableDictionary();
        EOToolDocument._resetLabel(this, null);
        URL url = null;
        try {
            url = _deriveWSDLURLFromApplicationURL(_applicationURL, _serviceName);
        } catch(Throwable t) {
            url = null;
        }
        if(url == null) {
            EODialogs.runErrorDialog(null, new StringBuffer().append(EOUserInterfaceParameters.localizedString("Invalid URL")).append(EOUserInterfaceParameters._localizedBang()).toString());
            return false;
        }
        WOWebServiceClient webServiceClient = null;
        try {
            webServiceClient = new WOWebServiceClient(url);
        } catch(Throwable t) {
            if(NSLog.debugLoggingAllowedForLevelAndGroups(1, 8192L)) NSLog.debug.appendln(new StringBuffer().append("Web Service Client error: ").append(t.getMessage()).toString());
            if(NSLog.debugLoggingAllowedForLevelAndGroups(1, 8192L)) NSLog.debug.appendln(t);
            EODialogs.runErrorDialog(null,
                    new StringBuffer().append(EOUserInterfaceParameters.localizedString("The service WSDL cannot be parsed")).append(EOUserInterfaceParameters._localizedBang()).append(" ").append(EOUserInterfaceParameters.localizedString("Make sure service is enabled and allows WSDL Generation")).append(EOUserInterfaceParameters._localizedDot()).append(" ").append(EOUserInterfaceParameters.localizedString("Make sure operation is enabled")).append(EOUserInterfaceParameters._localizedDot()).toString());
            return false;
        }

        // Stored only after the client was built, so a failed call leaves the previous client for
        // executeTest.
        _webServiceClient = webServiceClient;
        NSDictionary servicesDict = _webServiceClient.servicesDictionary();
        if(servicesDict != null) {
            WOWebService aWOService = (WOWebService)servicesDict.objectForKey(_serviceName);
            if(aWOService != null)
                aWOService._setCacheWSDL(false);
        }

        // Read and place wsdl into _wsdl
        try {
            StringBuffer buffer = new StringBuffer(1024);
            InputStreamReader inputStreamReader = new InputStreamReader(url.openStream());
            try {
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                // The loop's first pass appends the empty starting line, so the text begins with a
                // newline; WSDL "a" and "b" on two lines gives "\na\nb\n".
                for(line = "";line != null;line = reader.readLine())
                    buffer.append(line).append('\n');
                reader.close();
                inputStreamReader.close();
                _wsdl = new String(buffer);
            } catch(Throwable t) {
                // A read failure shows the localized word "Error" in place of the WSDL; the outer
                // catch covers failures of opening the stream itself.
                inputStreamReader.close();
                _wsdl = EOUserInterfaceParameters.localizedString("Error");
            }
        } catch(Throwable t) {
            _wsdl = EOUserInterfaceParameters.localizedString("Error");
        }

        // Find operation information
        NSDictionary operations = webServiceClient.operationsDictionaryForService(_serviceName);
        // The operation is looked up by name in the service's parsed WSDL; it must be present to
        // learn its parameters.
        WOClientOperation operation = (WOClientOperation)operations.objectForKey(_operationName);
        if(operation == null) {
            EODialogs.runErrorDialog(null, new StringBuffer().append(EOUserInterfaceParameters.localizedString("Service WSDL does not contain information about operation")).append(" ").append(_operationName).append(EOUserInterfaceParameters._localizedBang()).toString());
            return false;
        }
        NSArray parameters = operation.parameters();
        NSArray subcontrollers = _subcontrollersForParameters(webServiceClient, parameters);
        if(subcontrollers == null) {
            EODialogs.runErrorDialog(null, new StringBuffer().append(EOUserInterfaceParameters.localizedString("Can't generate test interface for this operation/service since it requires parameters with non-primitive types")).append(EOUserInterfaceParameters._localizedBang()).toString());
            return false;
        }

        // Now create controller to display input values (arguments)
        EOComponentController controller = (EOComponentController)controllerWithKeyValuePair(1, null, "parametersIdentifier", "parameters");
        int count = subcontrollers.count();
        for(int i = 0;i < count;i++)
            controller.addSubcontroller((EOController)subcontrollers.objectAtIndex(i));
        // Signals observers so the view picks up the new fields, label and WSDL text.
        willChange();
        return true;
    }

    private URL _deriveWSDLURLFromApplicationURL(String applicationURL, String serviceName) throws MalformedURLException {
        if(applicationURL != null && serviceName != null) {
            URL url = new URL(applicationURL);
            String _protocol = url.getProtocol();
            int _port = url.getPort();
            String file = url.getFile();
            if(file == null || file.equals(""))
                file = "/";
            if(file.equals("/")) {
                if(_port == -1)
                    throw new IllegalArgumentException(new StringBuffer().append("Please specify a full application URL (").append(applicationURL).append(" is not enough)").toString());
                else
                    file = "/cgi-bin/WebObjects/WebServicesAssistant.woa";
            }
            // A URL without an explicit port reports -1, which is replaced by 80 so the rebuilt
            // URL always names a port.
            if(_port <= 0)
                _port = 80;
            String _host = url.getHost();
            url = new URL(_protocol, _host, _port, new StringBuffer().append(file).append("/ws/").append(serviceName).append("?wsdl").toString());
            if(NSLog._debugLoggingAllowedForLevelAndGroups(2, 8192L)) NSLog.debug.appendln(new StringBuffer().append("Tester using URL ").append(url).toString());
            return url;
        }
        return null;
    }

    /**
     * Text field that also runs the test when the user presses Enter in it.
     */
    public class _TextFieldController extends EOTextFieldController implements ActionListener {
        /**
         * Adding the action listener here and removing it in stopListeningToWidget keeps exactly
         * one registration per listening period.
         */
        protected void startListeningToWidget() {
            super.startListeningToWidget();
            JTextField textField = (JTextField)widget();
            textField.addActionListener(this);
        }

        protected void stopListeningToWidget() {
            super.stopListeningToWidget();
            JTextField textField = (JTextField)widget();
            textField.removeActionListener(this);
        }

        /**
         * endEditing commits the pending text, through takeValueForKey, before the run; if the
         * display group rejects the edit no test runs, and eventEnded is called in both cases.
         */
        public void actionPerformed(ActionEvent e) {
            EODisplayGroup displayGroup = displayGroup();
            // Explicitly saving new values here.
            if(displayGroup == null || displayGroup().endEditing()) {
                D2WSATester.this.executeTest();
            }
            EOSwingUtilities.eventEnded();
        }

    } // End of _TextFieldController

    /**
     * Placeholder global ID that prints the expected input format, used as the starting value and
     * as the fallback when typed text yields no ID.
     */
    private class _EOGlobalIDWrapper extends EOTemporaryGlobalID {
        private static final String HINT_STRING = "<entity name>,<int1>[,<int2>[...]]";

        public String toString() {
            return HINT_STRING;
        }
    }
}
