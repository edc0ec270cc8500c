// Stand-in for the 7moor customer-service SDK (not served here): its settings store; with no chat screen nothing reads it, so values are dropped.
package com.moor.imkf.lib.utils.sharedpreferences;

public class MoorSPUtils {
    private static final MoorSPUtils INSTANCE = new MoorSPUtils();

    public static MoorSPUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value, boolean commit) {
    }
}
