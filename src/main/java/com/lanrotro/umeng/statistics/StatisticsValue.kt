/*
 * Gathers string constants for statistics event IDs, grouped by feature with comments naming each
 * group: ad keep-alive stages, card collection, clock-in, ranking, exchange, daily games and
 * new-user welfare. The reported ID is the string value, not the constant name. Most values are
 * the lowercase form of their names, but a few differ: ACTIVITY_NO_ENOUGH_DIALOG sends
 * active_no_enough_dialog, and CLICK_INDEX_FLOAT_SHOW_GO_DRAW sends click_index_float_go_draw.
 * Changing a value reports the event under a new ID, so earlier data stays under the old one.
 */
package com.lanrotro.umeng.statistics

/**
 * An object holding only const vals, so callers read the values as compile-time constants and no
 * instance state is involved. Adding an event means adding a constant with a new string.
 */
object StatisticsValue {
    /**
     * The first eight constants form a grid of two ad kinds by four stages. REWARD_ and INSERT_
     * prefixes are crossed with SHOW, COMPLETE, CLOSE and ERROR, each name ends in _KEEP_ALIVE,
     * and each value is the lowercase name.
     */
    const val REWARD_AD_SHOW_KEEP_ALIVE = "reward_ad_show_keep_alive"
    const val REWARD_AD_COMPLETE_KEEP_ALIVE = "reward_ad_complete_keep_alive"
    const val REWARD_AD_CLOSE_KEEP_ALIVE = "reward_ad_close_keep_alive"
    const val REWARD_AD_ERROR_KEEP_ALIVE = "reward_ad_error_keep_alive"
    /**
     * Insert-ad counterparts of the four reward stages above, in the same show, complete, close
     * and error order.
     */
    const val INSERT_AD_SHOW_KEEP_ALIVE = "insert_ad_show_keep_alive"
    const val INSERT_AD_COMPLETE_KEEP_ALIVE = "insert_ad_complete_keep_alive"
    const val INSERT_AD_CLOSE_KEEP_ALIVE = "insert_ad_close_keep_alive"
    const val INSERT_AD_ERROR_KEEP_ALIVE = "insert_ad_error_keep_alive"

    /*
    * 卡牌收集*/
    //首页
    const val INDEX_CARD_COLLECT = "index_card_collect"

    //玩法列表
    const val GAME_LIST_CARD_COLLECT = "game_list_card_collect"

    //卡牌收集
    const val CARD_COLLECT = "card_collect"

    //卡牌奖励
    const val REWARD_AD_CARD_COLLECT = "reward_ad_card_collect"

    //卡片合成
    const val REWARD_AD_CARD_COMPOSE = "reward_ad_card_compose"

    //首页搜索
    const val INDEX_SEARCH = "index_search"

    //搜索
    const val SEARCH = "search"
    /*
    * 打卡任务
    * */
    //首页打卡
    const val INDEX_CLOCK_IN = "index_clock_in"

    //玩法列表打卡
    const val GAME_LIST_CLOCK_IN = "game_list_clock_in"

    //九宫格点击观看广告领取奖励
    const val REWARD_AD_CLOCK_IN = "reward_ad_clock_in"

    //十天奖励弹窗
    const val CLOCK_IN_TEN_DAYS = "clock_in_ten_days"

    /*
     *  排行榜
     * */
    //排行榜
    const val RANKING_ONCE = "ranking_once"

    //进入排行榜通知弹窗
    const val MAIN_RANKING_NOTICE_DIALOG = "main_ranking_notice_dialog"

    //点击排行榜通知继续
    const val MAIN_RANKING_NOTICE_CLICK_CONTINUE = "main_ranking_notice_click_continue"

    //看激励视频
    const val RANKING_WATCH_REWARD_VIDEO_ONCE = "ranking_watch_reward_video_once"

    //投放激活上报
    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active"

    /*
    * 开通广告不满一个月投放广告
    * */
    const val ACTIVITY_NO_ENOUGH_DIALOG = "active_no_enough_dialog"

    /*
    * 排行榜游戏弹窗表示引导
    * */
    const val ENTER_RANKING = "enter_ranking"

    //点击引导里面的去抽卡
    const val ENTER_RANKING_FRAGMENT_DRAW = "enter_ranking_fragment_draw"

    //进入去抽卡界面
    const val RANKING_FRAGMENT_DRAW = "ranking_fragment_draw"

    //引导里面的视频广告看完
    const val RANKING_GUIDE_SUCCESS = "ranking_guide_success"

    /*
    * 引导视频里面的广告收益
    * */
    const val RETAINED_AD_REWARD = "retained_ad_reward"

    /*
    * 首页悬浮显示去抽卡
    * */
    const val INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "index_float_show_draw_fragment"

    /*
    * 点击悬浮框内容进入抽卡页面
    * */
    const val CLICK_INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "click_index_float_draw_fragment"

    /*
   * 首页悬浮显示去抽卡
   * */
    const val INDEX_FLOAT_SHOW_GO_DRAW = "index_float_show_go_draw"

    /*
* 点击悬浮框内容进入抽卡页面
* */
    const val CLICK_INDEX_FLOAT_SHOW_GO_DRAW = "click_index_float_go_draw"

    /*
            *
            * 点击兑换记录的条目
            * */
    const val CLICK_EXCHANGE_RECORD_ITEM = "click_exchange_record_item"

    /*
             * 兑换记录进入埋点
             * */
    const val ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE = "enter_exchange_record_have_record_once"

    //兑换商品
    const val EXCHANGE_GOODS = "exchange_goods"

    //兑换商品填写信息
    const val EXCHANGE_GOOD_INFO_FILL_IN = "exchange_good_info_fill_in"

    //兑换商品成功
    const val EXCHANGE_GOOD_SUCCESS = "exchange_good_success"

    /*
     * 成功弹窗
     * */
    const val EXCHANGE_SUCCESS_TO_CHECK = "exchange_success_to_check"



    /* 兑换成功代码统计*/

    const val ENTER_EXCHANGE_SUCCESS_DIALOG = "enter_exchange_success_dialog"

    /*
    * 关闭兑换成功弹窗
    * */
    const val EXCHANGE_SUCCESS_TO_DISMISS = "exchange_success_to_dismiss"

    /*
    * 慕课日常
    * */
    // 游戏列表点击大地图
    const val GAME_LIST_LUCK_WHEEL = "game_list_luck_wheel"

    // 激励页面
    const val REWARD_AD_LUCK_DRAW = "reward_ad_luck_draw"

    // 幸运抽卡
    const val LUCK_DRAW = "luck_draw"

    // 游戏列表答题
    const val GAME_LIST_DA_TI = "game_list_da_ti"

    //答题激励
    const val REWARD_AD_DA_TI = "reward_ad_da_ti"

    // 游戏列表禅意秒杀
    const val GAME_LIST_MIAO_SHA = "game_list_miao_sha"

    // 秒杀激励页面
    const val REWARD_AD_ZERO_BIDDING = "reward_ad_zero_bidding"

    // 秒杀下的insert交互
    const val REWARD_ERROR_SHOW_INSERT = "reward_error_show_insert"

    //首页一笔画
    const val INDEX_ONE_LINE = "index_one_line"

    //一笔画
    const val GAME_LIST_ONE_LINE = "game_list_one_line"

    //一笔画激励
    const val REWARD_AD_ONE_LINE = "reward_ad_one_line"

    //下单加载页面
    const val REWARD_AD_CAR = "reward_ad_car"

    //活跃球激励
    const val REWARD_AD_ACTIVE_BALL = "reward_ad_active_ball"

//内购

    //首页新用户
    const val INDEX_NEW_USER = "index_new_user"

    /**
     * Has no comment of its own. It sits in the new-user welfare group that begins with
     * INDEX_NEW_USER, and its value is its lowercase name.
     */
    const val ENTER_NEW_USER_WELFARE = "enter_new_user_welfare"

    /*
    * 关闭激励引导弹窗
    * */
    const val ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "active_not_enough_new_user_welfare"

    /*
    * 通过广告进入的新手登录页面
    * */
    const val ENTER_ACTIVE_PAGE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE =
        "enter_active_page_active_not_enough_new_user_welfare"

    /*
    * 关闭激励引导弹窗
    * */
    const val CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE =
        "close_active_not_enough_new_user_welfare"


    /*
    * 点击页面或者弹窗的开通福利
    * */
    const val OPEN_NEW_USER_WELFARE = "open_new_user_welfare"

    /*
    * 点击页面或者弹窗不满一个月的开通福利
    * */
    const val LEAVE_NEW_USER_WELFARE = "leave_new_user_welfare"

    /*
    * svga领取成功
    * */

    const val SHOW_NEW_USER_WELFARE_SVGA = "show_new_user_welfare_svga"

    /*
    * 领取福利提示
    * */

    const val WELFARE_WATCH_AD_PRODUCT_NAME = "welfare_watch_ad_product_name"


    /**
     * Stands apart from the REWARD_AD_ feature constants and has no group comment. Its value is
     * just ad_reward.
     */
    const val AD_REWARD = "ad_reward"

    /*
  *get_strategy
  * */
    const val GET_STRATEGY = "get_strategy"

}
