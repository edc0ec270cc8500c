// Stand-in for Tencent TBS/X5 (its native core cannot run here): only the static data-directory call the app makes; it does nothing.
package com.tencent.smtt.sdk;

public class WebView {
    public static void setDataDirectorySuffix(String suffix) {
    }
}
