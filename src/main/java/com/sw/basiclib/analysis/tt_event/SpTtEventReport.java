/*
 * Keeps a separate flag for each event name under a prefix-plus-name key. isReport defaults to
 * false, and saveReport only ever writes true.
 */
package com.sw.basiclib.analysis.tt_event;

import com.sw.basiclib.utils.SPUtils;

/** 已上报的事件 */
public class SpTtEventReport {
    private static final String TT_EVENT_REPORT = "TT_EVENT_REPORT_";

    public static boolean isReport(String event) {
        return (boolean) SPUtils.get(TT_EVENT_REPORT + event, false);
    }

    public static void saveReport(String event) {
        SPUtils.put(TT_EVENT_REPORT + event, true);
    }
}
