/*
 * Thin front for Umeng event reporting. init stores a device ID that onEventObject attaches as
 * user_id, so init should run before the first such event, or the default value is sent.
 */
package com.lanrotro.umeng.statistics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

/**
 * 统计帮助类
 */

object StatisticsHelper {

    var deviceId: String = ""

    @JvmStatic
    fun init(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * 统计广告收益
     */
    @JvmStatic
    fun onEventObject(context: Context, eventId: String) {
        val map = HashMap<String, Any>()
        // Each call reports one show, with ad_show_times fixed at 1. Nothing is counted or stored
        // locally between calls.
        map["ad_show_times"] = 1
        map["user_id"] = deviceId
        MobclickAgent.onEventObject(context, eventId, map)
    }

    /**
     * 统计点击行为
     */
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * 统计数值
     */
    @JvmStatic
    fun onEvent(context: Context, eventId: String, extra: Map<String, String>) {
        // The extra map is passed through as given, so its keys and values become the event's
        // attributes.
        MobclickAgent.onEvent(context, eventId, extra)
    }

}
