// Stand-in for the framework's timestamp formatter.
package com.brimemex.foundation;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NSTimestampFormatter extends SimpleDateFormat {
    public NSTimestampFormatter() {
        super("yyyy-MM-dd HH:mm:ss Z");
    }

    public Date parse(String text, ParsePosition position) {
        Date date = super.parse(text, position);
        return date == null ? null : new NSTimestamp(date.getTime());
    }
}
