/*
 * Singleton that starts the Bugly crash reporter.
 */
package com.sw.chatgpt.util.bugly;

import android.content.Context;

import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.chatgpt.config.ConfigManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Bugly 初始化
 */
public class BuglyPlug {
    private static final BuglyPlug INSTANCE = new BuglyPlug();

    public static BuglyPlug getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Reads the app id from ConfigManager and the debug flag from AdConfig.IS_DEBUG at the
        // moment of the call.
        CrashReport.initCrashReport(context, ConfigManager.getInstance().getBUGLY_ID(), AdConfig.IS_DEBUG);
    }
}
