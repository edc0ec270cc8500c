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

    // Kotlin 调用处沿用的 Java getter 写法
    @JvmName("adId") fun getAD_ID() = AD_ID
    @JvmName("kfAccessId") fun getKF_ACCESS_ID() = KF_ACCESS_ID
    @JvmName("privacyPolicyUrl") fun getPRIVACY_POLICY_URL() = PRIVACY_POLICY_URL
    @JvmName("sharePicResId") fun getSHARE_PIC_RES_ID() = SHARE_PIC_RES_ID
    @JvmName("wechatAppId") fun getWECHAT_APP_ID() = WECHAT_APP_ID
    @JvmName("partnerId") fun getPARTNER_ID() = PARTNER_ID

    companion object {

        private val isDebug = false
        const val STYLE_ID = "1"
        fun isDebug(): Boolean {
            return isDebug
        }

        fun getSTYLE_ID(): String {
            return STYLE_ID
        }

    }
}
