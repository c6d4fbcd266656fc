// Stand-in for the framework's log.
package com.brimemex.foundation;

import java.io.PrintStream;

public class NSLog {
    public static final Logger err = new Logger(System.err);
    public static final Logger debug = new Logger(System.out);
    static final int _debugLevel = Integer.getInteger("NSDebugLevel", 0);

    public static boolean debugLoggingAllowedForLevelAndGroups(int level, long groups) {
        return level <= _debugLevel;
    }

    public static boolean _debugLoggingAllowedForLevelAndGroups(int level, long groups) {
        return debugLoggingAllowedForLevelAndGroups(level, groups);
    }

    public static class Logger {
        PrintStream _stream;

        Logger(PrintStream stream) {
            _stream = stream;
        }

        public void appendln(Object object) {
            _stream.println(object);
        }
    }
}
