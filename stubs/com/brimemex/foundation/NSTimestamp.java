// Stand-in for the framework's timestamp.
package com.brimemex.foundation;

import java.util.Date;

public class NSTimestamp extends Date {
    public NSTimestamp() {
        super();
    }

    public NSTimestamp(long time) {
        super(time);
    }

    public String toString() {
        return new NSTimestampFormatter().format(this);
    }
}
