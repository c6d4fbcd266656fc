// Stand-in for the framework's display helpers.
package com.brimemex.eoapplication;

public class EODisplayUtilities {
    // "releaseDate" gives "Release Date".
    public static String displayLabelForString(String string) {
        return Character.toUpperCase(string.charAt(0)) + string.substring(1).replaceAll("([A-Z])", " $1");
    }
}
