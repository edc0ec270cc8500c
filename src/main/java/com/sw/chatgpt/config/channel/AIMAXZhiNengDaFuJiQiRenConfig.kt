/*
 * Product settings that override Config's abstract values with this product's ids and addresses.
 */
package com.sw.chatgpt.config.channel

import com.sw.chatgpt.R
import com.sw.chatgpt.config.Config

/**
 * AIMAXZhiNengDaFuJiQiRen（com.sw.app212）的产品配置，第三方平台的 key 需按产品填写
 */
class AIMAXZhiNengDaFuJiQiRenConfig : Config() {
    override val AD_ID = "212"
    override val PRIVACY_POLICY_URL = "http://www.static-pages.example/static/html/ai_yszc.html"
    override val UMENG_ID = ""
    override val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    override val WECHAT_APP_SECRET = ""
    override val PARTNER_ID = ""
    override val QQ_APP_ID = ""
    override val QQ_APP_KEY = ""
    override val XF_APP_ID = ""
    override val applogAppID = ""
    override val KF_ACCESS_ID = ""

    /**
     * This init block runs after Config's constructor, so these logo and share-image resource ids
     * replace any values Config assigned.
     */
    init {
        LOGO_RES_ID = R.drawable.ic_logo
        SHARE_PIC_RES_ID = R.mipmap.ic_share_pic
    }
}
