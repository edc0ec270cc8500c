/*
 * Persists two one-way flags in SPUtils: whether the Baidu bind has succeeded and whether the
 * next-day retention report has succeeded. Both read false until saved, and nothing here clears
 * them.
 */
package com.sw.basiclib.analysis.appstore.baidu;

import com.sw.basiclib.utils.SPUtils;

public class SpBaiDuTf {

    private static final String BIND_BAIDU_INFO = "BIND_BAIDU_INFO";
    private static final String REPORT_RETAIN_NEXT_DAY = "REPORT_RETAIN_NEXT_DAY";

    public static void saveBind() {
        SPUtils.put(BIND_BAIDU_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_BAIDU_INFO, false);
    }

    public static void saveReportRetainNextDay() {
        SPUtils.put(REPORT_RETAIN_NEXT_DAY, true);
    }

    public static boolean isReportRetainNextDay() {
        return (boolean) SPUtils.get(REPORT_RETAIN_NEXT_DAY, false);
    }
}
