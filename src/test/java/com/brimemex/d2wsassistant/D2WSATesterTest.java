/*
 * Runs D2WSATester end to end against a live WSApplication that each test starts before and stops
 * after. The tester helper loads an operation with "now" as the unspecified-argument key and fails
 * at once if loading fails. run then fills pseudoKey0, pseudoKey1 and so on in parameter order,
 * executes the operation and returns the printed answer.
 */
package com.brimemex.d2wsassistant;

import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.eogeneration.EOStaticLabelController;
import com.brimemex.eogeneration.EOTextFieldController;
import com.brimemex.foundation.NSTimestamp;
import com.brimemex.servicesapp.WSApplication;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class D2WSATesterTest {
    // A service whose parameter has an XML type with no Java class.
    public static class OddService {
        public Integer twice(int value) {
            return 2 * value;
        }
    }

    HttpServer _server;
    String _applicationURL;

    @Before
    public void startApplication() throws Exception {
        WSApplication application = new WSApplication();
        application._services.put("Odd", new OddService());
        // The URL is built from the port the server reports, so no fixed port is needed.
        _server = application.start(0);
        _applicationURL = "http://localhost:" + _server.getAddress().getPort();
    }

    @After
    public void stopApplication() {
        // A delay of 0 stops the HTTP server at once, without waiting for open exchanges.
        _server.stop(0);
    }

    D2WSATester tester(String serviceName, String operationName) {
        D2WSATester tester = new D2WSATester();
        tester.setUnspecifiedArgumentKey("now");
        assertTrue(tester.test(_applicationURL, serviceName, operationName));
        return tester;
    }

    String run(D2WSATester tester, Object... values) {
        // Value i goes to pseudoKey i as text, so for add "2" and "3" become the two operands and
        // the result is "5".
        for(int i = 0;i < values.length;i++)
            tester.takeValueForKey(values[i], "pseudoKey" + i);
        tester.executeTest();
        return tester.result();
    }

    @Test
    public void testBuildsOneFieldForEachParameter() {
        D2WSATester tester = tester("Math", "add");
        assertEquals("Operation add (Service Math)", tester.label());
        assertTrue(tester.wsdl().contains("<operation name=\"add\">"));
        // The second parameter's field is found by its label B, and its integer value starts at 0
        // before any typing.
        assertNotNull(tester.controllerWithKeyValuePair(1, EOTextFieldController.class, "label", "B"));
        assertEquals(0, tester.valueForKey("pseudoKey1"));
        assertNotNull(tester("Studio", "statistics").controllerWithKeyValuePair(1, EOStaticLabelController.class, "label", "No Parameters"));
    }

    @Test
    public void testRefusesWhatItCannotTest() {
        D2WSATester tester = new D2WSATester();
        assertFalse(tester.test("http://localhost", "Math", "add"));
        // An unknown service, an unknown operation and the Odd service's twice each make test()
        // give false.
        assertFalse(tester.test(_applicationURL, "Physics", "add"));
        assertFalse(tester.test(_applicationURL, "Math", "subtract"));
        assertFalse(tester.test(_applicationURL, "Odd", "twice"));
    }

    @Test
    public void testConvertsParameterValues() {
        D2WSATester tester = tester("Studio", "insertMovie");
        // A string parameter does not start empty: here it already holds "studio".
        assertEquals("studio", tester.valueForKey("pseudoKey0"));
        tester.takeValueForKey("Yes", "pseudoKey4");
        assertEquals(true, tester.valueForKey("pseudoKey4"));
        tester.takeValueForKey("2026-01-02 03:04:05 +0000", "pseudoKey3");
        // Dates are typed as year-month-day, time and a numeric zone offset; comparing the instant
        // shows that the offset is applied.
        assertEquals("2026-01-02T03:04:05Z", ((NSTimestamp)tester.valueForKey("pseudoKey3")).toInstant().toString());
        tester.takeValueForKey("now", "pseudoKey3");
        assertTrue(System.currentTimeMillis() - ((NSTimestamp)tester.valueForKey("pseudoKey3")).getTime() < 60000);
        // Clearing every field resets it: a string to the unspecified-argument key, an integer to
        // 0, a date to a timestamp and a boolean to false.
        for(int i = 0;i < 5;i++)
            tester.takeValueForKey(null, "pseudoKey" + i);
        assertEquals("now", tester.valueForKey("pseudoKey0"));
        assertEquals(0, tester.valueForKey("pseudoKey2"));
        assertTrue(tester.valueForKey("pseudoKey3") instanceof NSTimestamp);
        assertEquals(false, tester.valueForKey("pseudoKey4"));

        tester = tester("Studio", "readMovie");
        String hint = tester.valueForKey("pseudoKey0").toString();
        tester.takeValueForKey("Movie,1,2", "pseudoKey0");
        // Entity name and key values, comma separated: "Movie,1,2" gives a Movie global ID with
        // integer keys 1 and 2.
        assertEquals(EOKeyGlobalID.globalIDWithEntityName("Movie", new Object[] {1, 2}), tester.valueForKey("pseudoKey0"));
        tester.takeValueForKey("Movie", "pseudoKey0");
        // An entity name with no key values shows the starting hint again.
        assertEquals(hint, tester.valueForKey("pseudoKey0").toString());
    }

    @Test
    public void testExecutesTheOperation() {
        assertEquals("5", run(tester("Math", "add"), "2", "3"));
    }

    @Test
    public void testPrintsArraysOfObjectsAndMaps() {
        D2WSATester insert = tester("Studio", "insertMovie");
        // An insert answers with the new movie's global ID; this application's first movie gets
        // key 1.
        assertEquals("_EOIntegralKeyGlobalID[Movie 1]", run(insert, "Pixar", "Up", "175000000", "2009-05-29 00:00:00 +0000", "yes"));
        run(insert, "Pixar", "Cars", "120000000", "2006-06-09 00:00:00 +0000", "no");
        String result = run(tester("Studio", "searchStudio"), "Pix");
        // Each object prints a (this=global ID) entry, then one (key = value) entry per line, with
        // each nesting level indented four more spaces.
        assertTrue(result, result.startsWith("({\n    (this=EOKeyGlobalID[Studio 1]),\n    (name = Pixar),\n    (movies = {"));
        // The last entry of an object keeps its ")".
        assertTrue(result, result.contains("        (this=EOKeyGlobalID[Movie 2]),\n        (title = Cars),\n        (budget = 120000000),\n") && result.contains("        (released = false)\n        }"));
        // statistics counts the two movies inserted above for Pixar.
        assertEquals("({\n        (name = Pixar),\n        (movies = 2)\n})", run(tester("Studio", "statistics")));
    }

    @Test
    public void testReportsObjectsNullAnswersAndFaults() {
        run(tester("Studio", "insertMovie"), "Pixar", "Up", "1", "2009-05-29 00:00:00 +0000", "yes");
        assertTrue(run(tester("Studio", "readMovie"), "Movie,1").contains("title=Up"));
        assertEquals("Test execution returned null as result...", run(tester("Studio", "readMovie"), "Movie,9"));
        String result = run(tester("Math", "add"), "two", "3");
        // A fault prints after an Exception: line, with the number-parsing message for "two".
        assertTrue(result, result.startsWith("Exception:\n") && result.contains("For input string: \"two\""));
    }

    /**
     * Depth-first in child order without entering text components, so for add the list holds both
     * parameter fields, then the result area, then the WSDL area.
     */
    static void collect(Component component, List<JTextComponent> widgets) {
        if(component instanceof JTextComponent)
            widgets.add((JTextComponent)component);
        else if(component instanceof Container)
            for(Component child : ((Container)component).getComponents())
                collect(child, widgets);
    }

    @Test
    public void testEnterInAFieldShowsTheAnswer() {
        D2WSATester tester = tester("Math", "add");
        List<JTextComponent> widgets = new ArrayList<>();
        collect(tester.component(), widgets);
        widgets.get(0).setText("2");
        widgets.get(1).setText("3");
        ((JTextField)widgets.get(1)).postActionEvent();
        assertEquals("5", widgets.get(2).getText());
        assertTrue(widgets.get(3).getText().contains("<operation name=\"add\">"));
        // With no parameters, the Test button runs the operation.
        tester = tester("Studio", "statistics");
        ((JButton)tester.component().getComponent(1)).doClick();
        // No movie was inserted in this test, so statistics answers with an empty array, printed
        // as ().
        assertEquals("()", tester.result());
    }
}
