/*
 * Reports whether the channel from ChannelHelper exactly matches one of six fixed store names,
 * case-sensitively.
 */
package com.sw.basiclib.utils

object AppStoreHelper {

    private val APP_STORES = setOf("huawei", "xiaomi", "oppo", "vivo", "baidu", "qq")

    /** 渠道是否为应用商店 */
    fun isAppStore(): Boolean = ChannelHelper.getChannel() in APP_STORES
}
