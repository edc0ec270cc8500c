// Stand-in for the 7moor customer-service SDK (not served here): there is no IM service to start.
package com.moor.imkf.utils;

import android.content.Context;

public class YKFUtils {
    public static void init(Context context) {
    }
}
