/*
 * Maps each Kuaishou reporting event to the integer code that KsEventReportHelper sends as the
 * request's type field.
 */
package com.sw.basiclib.analysis.ks_event;

public enum KsEventEnum {

    ACTIVE(5),//激活事件
    OPEN_APP(84),//打开app
    WATCH_AD(85),//看广告

    RetainedNextDay(7),//次日留存激活
    Retained2Day(102),

    Retained3Day(103),
    Retained4Day(104),
    Retained5Day(105),
    Retained6Day(106),
    Retained7Day(8),

    Retained14Day(107),
    Retained30Day(108),

    Retained24H(181),//24H激活
    ;


    /**
     * This is fixed per constant and read through eventType().
     */
    private final int event_type;

    KsEventEnum(int event_type) {
        this.event_type = event_type;
    }

    public int eventType() {
        return event_type;
    }
}
