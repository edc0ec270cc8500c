/*
 * Persists two one-way flags through SPUtils, marking that the oppo bind and next-day retention
 * reports were accepted. Each reads false until its save method runs, and nothing here clears
 * them.
 */
package com.sw.basiclib.analysis.appstore.oppo;

import com.sw.basiclib.utils.SPUtils;

public class SpOppoTf {
    private static final String BIND_OPPO_INFO = "BIND_OPPO_INFO";            //是否调用绑定oppo
    private static final String REPORT_RETAIN_NEXT_DAY = "REPORT_RETAIN_NEXT_DAY";            //是否调用次日留存OPPO

    public static void saveBind() {
        SPUtils.put(BIND_OPPO_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_OPPO_INFO, false);
    }
    public static void saveReportRetainNextDay() {
        SPUtils.put(REPORT_RETAIN_NEXT_DAY, true);
    }

    public static boolean isReportRetainNextDay() {
        return (boolean) SPUtils.get(REPORT_RETAIN_NEXT_DAY, false);
    }
}
