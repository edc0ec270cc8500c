/*
 * Logs through android.util.Log only after init has turned logging on, and drops every call before
 * that. e and w use the tag given to init, while i takes its own tag on each call.
 */
package com.lanrotro.log;

import android.util.Log;

/** 日志，init(true, tag)后才输出 */
public class KLog {
    private static boolean sShowLog = false;
    private static String sTag = "KLog";

    public static void init(boolean showLog, String tag) {
        sShowLog = showLog;
        sTag = tag;
    }

    public static void e(String msg) {
        if (sShowLog) {
            Log.e(sTag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sShowLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String msg) {
        if (sShowLog) {
            Log.w(sTag, msg);
        }
    }
}
