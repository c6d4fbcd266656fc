// Stand-in for the framework's rule helpers.
package com.brimemex.webservices.generation;

public class _WSRuleUtilities {
    public static boolean booleanValueForObject(Object object) {
        if(object instanceof Boolean)
            return (Boolean)object;
        if(object instanceof Number)
            return ((Number)object).doubleValue() != 0;
        if(object instanceof String) {
            String string = (String)object;
            return string.equalsIgnoreCase("true") || string.equalsIgnoreCase("yes") || string.equals("1");
        }
        return false;
    }
}
