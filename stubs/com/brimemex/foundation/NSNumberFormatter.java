// Stand-in for the framework's number formatter.
package com.brimemex.foundation;

import java.text.DecimalFormat;

public class NSNumberFormatter extends DecimalFormat {
}
