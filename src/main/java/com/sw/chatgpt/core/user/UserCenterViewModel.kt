/*
 * Runs the account requests behind the user centre: login by third-party platform or phone code,
 * fetching Alipay login info, and asking the server to send a captcha to a phone number. Each
 * method builds a HashMap of fields, turns it into JSON with Gson, encrypts it with
 * CryptoOffsiteUtils and calls UserCenterService inside a BaseViewModel launch helper. Outcomes
 * reach the screen only through the three MutableLiveData fields. Every failure callback shows the
 * error message as a toast. A successful login also saves the returned account into SpUser before
 * anything is told about it.
 */
package com.sw.chatgpt.core.user

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.moor.imkf.lib.utils.sharedpreferences.MoorSPUtils
import com.sw.basiclib.analysis.bind_platform_info.BindPlatformInfoHelper
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.UuidHelper
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.util.CommonUtil

import java.util.HashMap

class UserCenterViewModel : BaseViewModel() {
    /**
     * Set to true only after a successful login has saved everything, and to false on a request
     * error.
     */
    var isLogin = MutableLiveData<Boolean>()
    /**
     * Holds the server's Alipay info on success, or null on failure, so observers can tell the two
     * cases apart.
     */
    var getAlipayInfoResult = MutableLiveData<AliLoginInfoBean?>()
    var sendCaptchaResult = MutableLiveData<Boolean>()

    /**
     * 登录
     */
    fun login(context: Context, entity: ThreePlatformUserInfoEntity, code: String) {
        // The first lambda builds and sends the request; the second receives the response body as
        // `it` on success; the third receives the error.
        launchOnlyResultBody({
            val map = HashMap<String, Any?>()
            map["appId"] = ConfigManager.getInstance().AD_ID
            map["wxId"] = entity.id
            map["name"] = entity.name
            map["imgUrl"] = entity.iconUrl
            // type 与登录平台取值相同；平台 3 不带游客 ID，平台 5 附带验证码
            when (entity.loginPlatform) {
                // Platform values other than 1 to 5 match no branch, so the request goes out with
                // no "type" field.
                1 -> {
                    map["type"] = 1
                    // A stored userId of 0 leaves visitorId out, so the server only gets it when a
                    // local user id is present.
                    if (SpUser.getUserInfo().userId != 0L) {
                        map["visitorId"] = SpUser.getUserInfo().userId
                    }
                }
                2 -> {
                    map["type"] = 2
                    if (SpUser.getUserInfo().userId != 0L) {
                        map["visitorId"] = SpUser.getUserInfo().userId
                    }
                }
                3 -> {
                    map["type"] = 3
                }
                4 -> {
                    map["type"] = 4
                    if (SpUser.getUserInfo().userId != 0L) {
                        map["visitorId"] = SpUser.getUserInfo().userId
                    }
                }
                5 -> {
                    map["type"] = 5
                    // Only platform 5 sends the code argument; for every other platform it is
                    // ignored.
                    map["phoneType"] = "code"
                    map["code"] = code
                    if (SpUser.getUserInfo().userId != 0L) {
                        map["visitorId"] = SpUser.getUserInfo().userId
                    }
                }
            }
            map["channel"] = ChannelHelper.getChannel(context)
            // TextUtils.isEmpty treats null and "" alike, so childChannel is sent only when a real
            // sub-channel exists.
            if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
                map["childChannel"] = ChannelHelper.getSubChannel(context)
            }
            map["brand"] = UuidHelper.getDeviceBrand()
            map["model"] = UuidHelper.getDeviceModel()
            map["version"] = UuidHelper.getSystemVersion()
            map["appVersion"] = AppInfoUtils.getVersionCode(context)
            // The map is handed over before it is serialized, so any fields this call adds become
            // part of the encrypted request.
            CommonUtil.getDeviceCode(context, map)
            RetrofitUtils.getService(UserCenterService::class.java).login(
                CryptoOffsiteUtils.getInstance().encryptMap(
                    Gson().toJson(map)
                )
            )
        }, {
            SpUser.saveUserInfo(
                UserInfoEntity(
                    it.wxId,
                    it.name,
                    it.imgUrl,
                    it.appId,
                    it.type,
                    it.wordCount,
                    it.status,
                    it.outDate,
                    it.countLimit,
                    it.userId,
                )
            )
            SpUser.setToken(it.token)
            SpUser.setStatus(it.status)
            SpUser.setOutDate(it.outDate)
            SpUser.setWordCount(it.wordCount)
            SpUser.setCountLimit(it.countLimit)
            SpUser.setAiLimit(it.aiLimit)
            SpUser.setAssistLimit(it.assistLimit)
            SpUser.setAlertCount(it.violationCount)
            SpUser.setAlertStartTime(it.violationStartTime)
            SpUser.setAlertEndTime(it.violationEndTime)
            SpUser.setAlertStatus(it.silence)
            SpUser.setPhoneToken(it.phoneToken)
            // Copies the avatar URL into the customer-service SDK's own preferences under
            // "User_Icon".
            MoorSPUtils.getInstance().put("User_Icon", it.imgUrl, false)
            // This is posted only after SpUser is updated, so a subscriber that reads SpUser sees
            // the new account.
            EventBusHelper.post(RefreshChatEvent())
            BindPlatformInfoHelper.bindInfo(context, SpUser.getToken())
            isLogin.value = true
        }, {
            ToastUtil.show(it.errMsg)
            isLogin.value = false
        }, {}, false)
    }

    /**
     * 获取支付宝登录信息
     */

    fun getAlipayInfo(code: String) {
        launchOnlyResultBody({
            val map = HashMap<String, Any?>()
            map["code"] = code
            // Unlike login, this call also sends the currently stored token next to the encrypted
            // code.
            RetrofitUtils.getService(UserCenterService::class.java)
                .getAlipayInfo(
                    SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(
                        Gson().toJson(map)
                    )
                )
        }, {
            getAlipayInfoResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            getAlipayInfoResult.value = null
        }, {}, false)
    }

    /**
     * 发送验证码
     */

    fun sendCaptcha(phone: String) {
        // The no-result variant passes no body to success, so only a true flag is published.
        launchNoResultBody({
            val map = HashMap<String, Any?>()
            map["phone"] = phone
            RetrofitUtils.getService(UserCenterService::class.java)
                .sendCaptcha(
                    SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(
                        Gson().toJson(map)
                    )
                )
        }, {
            sendCaptchaResult.value = true
        }, {
            ToastUtil.show(it.errMsg)
            sendCaptchaResult.value = false
        }, {}, false)
    }
}
