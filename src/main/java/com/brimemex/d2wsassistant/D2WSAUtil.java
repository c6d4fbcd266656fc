/*
 * Null-tolerant helpers: count treats a null array as empty (0), and safeContext replaces a null
 * context with a new D2WContext.
 */
package com.brimemex.d2wsassistant;

import com.brimemex.directtoweb.D2WContext;
import com.brimemex.foundation.NSArray;

public class D2WSAUtil {
    public static int count(NSArray array) {
        return array != null ? array.count() : 0;
    }

    public static D2WContext safeContext(D2WContext context) {
        return context != null ? context : new D2WContext();
    }
}
