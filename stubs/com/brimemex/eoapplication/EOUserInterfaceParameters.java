// Stand-in for the framework's user-interface settings, with no translations.
package com.brimemex.eoapplication;

public class EOUserInterfaceParameters {
    public static String localizedString(String string) {
        return string;
    }

    public static String _localizedOpenBracket() {
        return "(";
    }

    public static String _localizedCloseBracket() {
        return ")";
    }

    public static String _localizedBang() {
        return "!";
    }

    public static String _localizedDot() {
        return ".";
    }

    public static String _localizedPatternForClass(Class valueClass) {
        return null;
    }
}
