/*
 * Persists two flags through SPUtils, set once the vivo bind and retention reports succeed. Both
 * default to false, and no method here resets them.
 */
package com.sw.basiclib.analysis.appstore.vivo;

import com.sw.basiclib.utils.SPUtils;

public class SpVivoTf {
    private static final String BIND_VIVO_INFO = "BIND_VIVO_INFO";            //是否调用绑定Vivo
    private static final String REPORT_RETAIN_NEXT_DAY = "REPORT_RETAIN_NEXT_DAY";            //是否调用次日留存VIVO

    public static void saveBind() {
        SPUtils.put(BIND_VIVO_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_VIVO_INFO, false);
    }
    public static void saveReportRetainNextDay() {
        SPUtils.put(REPORT_RETAIN_NEXT_DAY, true);
    }

    public static boolean isReportRetainNextDay() {
        return (boolean) SPUtils.get(REPORT_RETAIN_NEXT_DAY, false);
    }
}
