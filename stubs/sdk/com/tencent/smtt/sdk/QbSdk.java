// Stand-in for Tencent TBS/X5 (its native core cannot run here): the app's pages use android.webkit.WebView, so X5 set-up does nothing.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
    }

    public static String getCurrentProcessName(Context context) {
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
