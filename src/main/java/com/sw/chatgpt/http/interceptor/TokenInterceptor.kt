/*
 * Supplies the logging interceptor that HttpConfig installs, and holds a private re-login routine.
 * That routine sends account, channel, device and version details as JSON to the login endpoint,
 * then stores the returned profile, token, quotas and violation state in SpUser, and the avatar in
 * the MoorSPUtils store.
 */
package com.sw.chatgpt.http.interceptor

import android.text.TextUtils
import com.google.gson.Gson
import com.moor.imkf.lib.utils.sharedpreferences.MoorSPUtils
import com.lanrotro.umeng.OaidHelper
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.ClassCallBack
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.MD5
import com.sw.basiclib.utils.UuidHelper
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.http.HttpConstant
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.logging.HttpLoggingInterceptor

class TokenInterceptor {
    
    /**
     * Level.BODY sends every request and response line, headers and bodies included, to the
     * lambda. Because HttpConfig adds it as a network interceptor, it sees the headers that
     * actually go over the wire.
     */
    fun interceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor { message ->
            try {
                if (message.contains("token失效")) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    /**
     * 重新登录，并保存返回的用户信息
     */
    private fun login(entity: ThreePlatformUserInfoEntity) {
        // The map is serialized by Gson into the JSON login body; values are of mixed types, hence
        // Any.
        val jsonMap: MutableMap<String, Any> = HashMap()
        jsonMap["appId"] = ConfigManager.getInstance().AD_ID
        jsonMap["wxId"] = entity.id
        jsonMap["name"] = entity.name
        jsonMap["imgUrl"] = entity.iconUrl

        // loginPlatform chooses the numeric type sent. Types 1, 2, 4 and 5 also send visitorId,
        // the stored userId, when it is non-zero; type 3 never sends it; any other value leaves
        // type out. For example, platform 4 with a stored userId of 0 sends type 4 without
        // visitorId, which the comment below treats as a first login.
        when (entity.loginPlatform) {
            1 -> {
                //微信
                jsonMap["type"] = 1
                if (SpUser.getUserInfo().userId != 0L) {
                    val visitorId: Long = SpUser.getUserInfo().userId
                    jsonMap["visitorId"] = visitorId
                }
            }
            2 -> {
                //qq
                jsonMap["type"] = 2
                if (SpUser.getUserInfo().userId != 0L) {
                    val visitorId: Long = SpUser.getUserInfo().userId
                    jsonMap["visitorId"] = visitorId
                }
            }
            3 -> {
                //手机号码
                jsonMap["type"] = 3
            }
            4 -> {
                //自动登录。
                //  visitorId=0  这里是区分是否是第一次登录。  （0 是第一次登录）
                jsonMap["type"] = 4
                if (SpUser.getUserInfo().userId != 0L) {
                    val visitorId: Long = SpUser.getUserInfo().userId
                    jsonMap["visitorId"] = visitorId
                }
            }
            5 -> {
                //游客登录
                jsonMap["type"] = 5
                if (SpUser.getUserInfo().userId != 0L) {
                    val visitorId: Long = SpUser.getUserInfo().userId
                    jsonMap["visitorId"] = visitorId
                }
            }
        }

        //传入渠道号
        jsonMap["channel"] = ChannelHelper.getChannel(MyApplication.getAppContext())
        // childChannel is left out of the body when the sub-channel is null or empty.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(MyApplication.getAppContext()))) {
            jsonMap["childChannel"] =
                ChannelHelper.getSubChannel(MyApplication.getAppContext()) ?: ""
        }

        // A single try covers all three device-id lookups, so an exception in getImei also skips
        // oaid and androidId, while the login request is still sent with the remaining fields.
        try {
            val imei = UuidHelper.getImei(MyApplication.getAppContext())
            if (!TextUtils.isEmpty(imei)) {
                // The IMEI is sent only as its MD5 hash, under the key "imei".
                val pseudoID = MD5.getMd5(imei)
                jsonMap["imei"] = pseudoID
            }

            val oaid = OaidHelper.getOaid(MyApplication.getAppContext())
            if (!TextUtils.isEmpty(oaid)) {
                jsonMap["oaid"] = oaid
            }
            val androidID = UuidHelper.getAndroidId(MyApplication.getAppContext())
            if (!TextUtils.isEmpty(androidID)) {
                jsonMap["androidId"] = androidID
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //添加传入appVersionCode。
        jsonMap["appVersion"] =
            AppInfoUtils.getVersionCode(MyApplication.getAppContext())


        // Posts the JSON to BASE_URL + LOGIN through OkHttpUtils, whose client is the one
        // registered by HttpConfig.initHttp when that has run. The result arrives in the callback
        // below.
        OkHttpUtils.postString()
            .url("${HttpConstant.BASE_URL}${HttpConstant.LOGIN}")
            .content(
                Gson().toJson(jsonMap)
            )
            .mediaType(("application/json; charset=utf-8").toMediaTypeOrNull())
            .build()
            .execute(object : ClassCallBack<BodyResult<LoginBean>>() {
                override fun onResponse(response: BodyResult<LoginBean>?, id: Int) {
                    // Every field is asserted with !!, so a null response, a missing resultBody or
                    // any absent field throws inside the callback. Any saves that already ran
                    // before the throw are kept.
                    response!!.resultBody!!.let {

                        val entity = UserInfoEntity(
                            it.wxId!!, it.name!!,
                            it.imgUrl!!, it.appId!!, it.type!!, it.wordCount!!,
                            it.status!!, it.outDate!!, it.countLimit!!, it.userId!!
                        )
                        // The profile is saved before the token and counters, which are also
                        // written individually; the avatar URL goes into MoorSPUtils under
                        // "User_Icon" last.
                        SpUser.saveUserInfo(entity)
                        SpUser.setToken(it.token!!)


                        SpUser.setStatus(it.status!!)   //设置状态
                        SpUser.setOutDate(it.outDate!!)
                        SpUser.setWordCount(it.wordCount!!)
                        SpUser.setCountLimit(it.countLimit!!)
                        SpUser.setAiLimit(it.aiLimit!!)
                        //第一次登录后。就赠送的次数
                        SpUser.setAssistLimit(it.assistLimit!!)


                        //设置违规、禁言的数据
                        SpUser.setAlertCount(it.violationCount!!)
                        // The violation count, start and end times, and the silence flag are
                        // stored through the alert setters.
                        SpUser.setAlertStartTime(it.violationStartTime!!)
                        SpUser.setAlertEndTime(it.violationEndTime!!)
                        SpUser.setAlertStatus(it.silence!!)


                        //保存传头像
                        MoorSPUtils.getInstance()
                            .put("User_Icon", it.imgUrl!!, false)
                    }
                }

                // This handler is empty, so a failed login leaves the previously stored user data
                // and token as they were.
                override fun onError(call: Call, e: Exception, id: Int) {
                }

            })
    }

}
