/*
 * Maps each event to the integer code that TtEventReportHelper sends as the type field; several
 * constants share a purpose but carry different codes.
 */
package com.sw.basiclib.analysis.tt_event;

public enum TtEventEnum {
    REGISTER(1),//注册
    RetainedNextDay(6),//次留
    OpenApp(21),//打开app
    ClickProduct(179),//点击产品

    CollectProduct(22),//收藏id首次注册
    CollectProduct2(128),//收藏id 老用户
    ThreePlatformAuthLogin(28),//三方授权登录

    ReceiveRankingFragment(214),//点击排行榜榜单

    ExchangeProduct(20),
    ExchangeProduct2(175),
    ExchangeProduct3(176),
    ;


    /**
     * Read through eventType().
     */
    private final int event_type;

    TtEventEnum(int event_type) {
        this.event_type = event_type;
    }

    public int eventType() {
        return event_type;
    }
}
