/*
 * Base set of per-app settings that subclasses override. Most values default to empty text, zero
 * or false. The vars with protected setters can be reassigned only by subclasses, and the
 * companion's flag and STYLE_ID are shared by all variants.
 */
package com.sw.chatgpt.config

open class Config() {
    open val AD_ID: String = ""

    open val PLATFORM_ID: String = ""//平台传入id

    //app隐私政策url
    open val PRIVACY_POLICY_URL = ""

    open val BUGLY_ID = ""

    open val UMENG_ID = ""

    open val WECHAT_APP_ID = ""
    open val WECHAT_APP_SECRET = ""
    open val PARTNER_ID = ""

    open val QQ_APP_ID = ""
    open val QQ_APP_KEY = ""

    //logo id
    open var LOGO_RES_ID: Int = 0
        protected set

    open val XF_APP_ID = ""

    open var SHARE_PIC_RES_ID: Int = 0
        protected set

    open var IS_FREE = false
        protected set

    //接口的appid
    open val applogAppID = ""

    open val KF_ACCESS_ID = "YOUR_KF_ACCESS_ID"

    companion object {

        /**
         * It is private and fixed at false, so isDebug() returns false in this code.
         */
        private val isDebug = false
        const val STYLE_ID = "1"
        fun isDebug(): Boolean {
            return isDebug
        }

    }
}
