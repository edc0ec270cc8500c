/*
 * Keeps a once-only flag for each event. The event name is appended to a fixed prefix to form its
 * own key. The flag reads false until saveReport sets it.
 */
package com.sw.basiclib.analysis.ks_event;

import com.sw.basiclib.utils.SPUtils;

/** 已上报的事件 */
public class SpKsEventReport {
    private static final String KS_EVENT_REPORT = "KS_EVENT_REPORT_";

    public static boolean isReport(String event) {
        return (boolean) SPUtils.get(KS_EVENT_REPORT + event, false);
    }

    public static void saveReport(String event) {
        SPUtils.put(KS_EVENT_REPORT + event, true);
    }
}
