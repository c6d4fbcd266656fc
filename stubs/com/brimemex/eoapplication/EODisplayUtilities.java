// Stand-in for the framework's display helpers.
package com.brimemex.eoapplication;

public class EODisplayUtilities {
    // "releaseDate" gives "Release Date".
    public static String displayLabelForString(String string) {
        StringBuffer label = new StringBuffer();
        for(int i = 0;i < string.length();i++) {
            char c = string.charAt(i);
            if(i == 0)
                c = Character.toUpperCase(c);
            else if(Character.isUpperCase(c))
                label.append(' ');
            label.append(c);
        }
        return label.toString();
    }
}
