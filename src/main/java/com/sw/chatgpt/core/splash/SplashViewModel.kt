/*
 * Fetches startup settings, performs third-party login and loads AI picture data for the splash
 * screen, and publishes each outcome through LiveData for the activity to observe. Each public
 * method builds its request inside a launch helper's block. Its success or error callback first
 * writes shared global state, such as the ad flags in AdConfig or the user data in SpUser, and
 * only then posts to the matching LiveData. As a result, observers see those stores already
 * updated. Login reads the stored user id and phone token before sending and overwrites them from
 * the response.
 */
package com.sw.chatgpt.core.splash

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.moor.imkf.lib.utils.sharedpreferences.MoorSPUtils
import com.lanrotro.log.KLog
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.bind_platform_info.BindPlatformInfoHelper
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.analysis.tt_event.TtEventEnum
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.UuidHelper
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.create.CreateService
import com.sw.chatgpt.core.main.create.bean.CreatePictureBean
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.util.CommonUtil
import com.sw.chatgpt.util.VersionUtils

class SplashViewModel : BaseViewModel() {

    /**
     * Receives the server's ad settings, or null when the request fails, so observers must handle
     * null.
     */
    val showAdResult = MutableLiveData<OpenAdBean>()

    fun showAd(activity: SplashActivity) {
        // The request sends the channel, the sub-channel only when it is non-empty, the configured
        // app id and the version code. On error, ads are forced on and null is posted. The
        // complete callback does nothing, and false is passed as the helper's last argument.
        launchOnlyData(
            block = {
                val map = HashMap<String, Any?>()
                map["channel"] = ChannelHelper.getChannel(activity)
                if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(activity))) {
                    map["childChannel"] = ChannelHelper.getSubChannel(activity)
                }
                map["appId"] = ConfigManager.getInstance().AD_ID
                map["version_code"] = VersionUtils.getVersionCode()
                val service = RetrofitUtils.getService(SplashService::class.java)
                service.showAd(map)
            },
            success = {
                AdConfig.OPEN_AD = it.isOpen
                AdConfig.OPEN_ALIPAY = it.isShowAlipay
                if (!AppStoreHelper.isAppStore() && !TextUtils.equals(
                        "bytedance",
                        ChannelHelper.getChannel()
                    )
                ) {
                    // The server's isOpen value is overridden for every build that is not an
                    // app-store build and whose channel differs from the fixed name compared
                    // above. For example, a non-store build on channel "x" that receives
                    // isOpen=false still ends with OPEN_AD true. OPEN_ALIPAY keeps the server
                    // value in every case.
                    AdConfig.OPEN_AD = true
                }
                showAdResult.value = it
            },
            error = {
                AdConfig.OPEN_AD = true
                showAdResult.value = null
            },
            complete = {},
            false
        )
    }

    /**
     * Set to true only after a login response has been fully persisted. Set to false after a
     * failure, once the server's errMsg has been shown as a toast.
     */
    var isLogin: MutableLiveData<Boolean> = MutableLiveData()
    fun login(context: Context, entity: ThreePlatformUserInfoEntity) {
        // The parameter map collects profile fields, a platform-dependent type, the channel,
        // device brand, model, OS version, app version and a device code that CommonUtil adds into
        // the same map. The whole map is then serialized to JSON and encrypted, so the service
        // receives encryptMap's output rather than the plain map.
        launchOnlyResultBody(
            block = {
                val map = HashMap<String, Any?>()
                map["appId"] = ConfigManager.getInstance().AD_ID
                map["wxId"] = entity.id
                map["name"] = entity.name
                map["imgUrl"] = entity.iconUrl
                // Map the third-party login platform to the server's login type
                when (entity.loginPlatform) {
                    // Types 1, 2, 4 and 5 attach the stored user id as visitorId, but only when it
                    // is non-zero. Type 3 never sends it. Any other loginPlatform value leaves out
                    // both "type" and "visitorId".
                    1 -> {
                        map["type"] = 1
                        if (SpUser.getUserInfo().userId != 0L) map["visitorId"] =
                            SpUser.getUserInfo().userId
                    }
                    2 -> {
                        map["type"] = 2
                        if (SpUser.getUserInfo().userId != 0L) map["visitorId"] =
                            SpUser.getUserInfo().userId
                    }
                    3 -> {
                        map["type"] = 3
                    }
                    4 -> {
                        map["type"] = 4
                        if (SpUser.getUserInfo().userId != 0L) map["visitorId"] =
                            SpUser.getUserInfo().userId
                    }
                    5 -> {
                        map["type"] = 5
                        // Type 5 also sends the currently stored phone token. The success path
                        // later replaces that token with the one the server returns.
                        map["phoneType"] = "token"
                        map["phoneToken"] = SpUser.getPhoneToken()
                        if (SpUser.getUserInfo().userId != 0L) map["visitorId"] =
                            SpUser.getUserInfo().userId
                    }
                }
                map["channel"] = ChannelHelper.getChannel(context)
                if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
                    map["childChannel"] = ChannelHelper.getSubChannel(context)
                }
                val brand = UuidHelper.getDeviceBrand()
                map["brand"] = brand
                val model = UuidHelper.getDeviceModel()
                map["model"] = model
                val sysVersion = UuidHelper.getSystemVersion()
                map["version"] = sysVersion
                val versionCode = AppInfoUtils.getVersionCode(context)
                map["appVersion"] = versionCode
                CommonUtil.getDeviceCode(context, map)
                KLog.e("" + map.keys)
                val service = RetrofitUtils.getService(SplashService::class.java)
                // The login parameters are sent encrypted
                val encryptMap = CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
                service.login(encryptMap)
            },
            success = {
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
                        it.userId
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

                MoorSPUtils.getInstance().put("User_Icon", it.imgUrl, false)

                BindPlatformInfoHelper.bindInfo(context, SpUser.getToken())
                if (it.type != 3) {
                    // The platform binding just above reads the token back through SpUser, so it
                    // must stay after setToken. These two events are reported for every response
                    // type except 3. isLogin turns true only after all the writes have been made.
                    TtEventReportHelper.apiReport(context, TtEventEnum.REGISTER)
                    TtEventReportHelper.apiReport(context, TtEventEnum.ThreePlatformAuthLogin)
                }
                isLogin.value = true
            },
            error = {
                ToastUtil.show(it.errMsg)
                isLogin.value = false
            },
            complete = {},
            false
        )
    }

    /**
     * Holds the AI picture response, or null when the request fails.
     */
    val getAIPictureResult = MutableLiveData<CreatePictureBean>()
    fun getAIPictures() {
        // The request takes no parameters. As with the other calls, the complete callback is empty
        // and false is the helper's last argument.
        launchOnlyBean(
            block = {
                val service = RetrofitUtils.getService(CreateService::class.java)
                service.getAIPictures()
            },
            success = {
                getAIPictureResult.value = it
            },
            error = {
                getAIPictureResult.value = null
            },
            complete = {},
            false
        )
    }
}
