/*
 * Wraps Umeng SDK setup: pre-initialisation with a caller-chosen channel, full initialisation with
 * automatic page collection, QQ and WeChat share credentials, and UMID lookup.
 */
package com.lanrotro.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object UmengHelper {

    fun getUmengId(context: Context): String {
        return UMConfigure.getUMIDString(context)
    }

    fun init(context: Context?, umKey: String?, isDebug: Boolean = false) {
        try {
            // The channel here is the fixed string "umeng", whatever channel was given to preInit.
            UMConfigure.init(context, umKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.setLogEnabled(isDebug)
            // 自动采集页面
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        } catch (e: Exception) {
            // Any exception is only printed, so the caller gets no signal that init failed, and
            // the log level or page collection may be left unset.
            e.printStackTrace()
        }
    }

    fun preInit(context: Context?, umKey: String?, channel: String) {
        UMConfigure.preInit(context, umKey, channel)
    }


    fun initQq(qqAppId: String, qqAppKey: String, packageName: String) {
        // The file-provider authority is the package name plus ".fileprovider": com.example.app
        // gives com.example.app.fileprovider. initWechat builds its authority the same way.
        PlatformConfig.setQQZone(qqAppId, qqAppKey)
        //qq分享
        PlatformConfig.setQQFileProvider("$packageName.fileprovider")
    }

    fun initWechat(wechatAppKey: String, wechatAppSecret: String, packageName: String) {
        PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret)
        PlatformConfig.setWXFileProvider("$packageName.fileprovider")
    }

}
