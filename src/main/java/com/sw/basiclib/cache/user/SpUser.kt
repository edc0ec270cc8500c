/*
 * Keeps the signed-in user's data in the key-value store reached through SPUtils. The profile is
 * stored as one Gson JSON string, while the token, counters, limits, dates and alert settings each
 * sit under their own key. Each getter returns a fixed default when its key is absent, and clear
 * removes every key declared here. The separate counters are never written into the profile JSON,
 * so the two copies can differ.
 */
package com.sw.basiclib.cache.user

import android.text.TextUtils
import com.google.gson.Gson
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.utils.SPUtils

object SpUser {

    /**
     * Keys used with SPUtils; each one must also be removed in clear so that nothing is left
     * behind.
     */
    private const val USER_INFO = "user_info"
    private const val USER_TOKEN = "user_token"
    private const val USER_WORD_COUNT = "user_word_count"
    private const val USER_OUT_DATE = "user_out_date"
    private const val USER_STATUS = "user_status"
    private const val USER_COUNT_LIMIT = "user_count_limit"
    private const val USER_ASSIST_LIMIT = "user_assist_limit"
    private const val USER_AI_LIMIT = "user_ai_limit"
    private const val USER_PHONE_TOKEN = "user_phone_token"
    private const val USER_ALERT_COUNT = "user_alert_count"
    private const val USER_ALERT_START_TIME = "user_alert_start_time"
    private const val USER_ALERT_END_TIME = "user_alert_end_time"
    private const val USER_ALERT_STATUS = "user_alert_status"

    private val mGson = Gson()

    @JvmStatic
    fun checkLogin(): Boolean {
        // Logged in means the stored profile has a non-empty wxId. With nothing stored,
        // getUserInfo yields a default entity whose wxId is empty, so this returns false.
        return if (getUserInfo() == null) false else !TextUtils.isEmpty(getUserInfo().wxId)
    }

    /**
    保存基础信息
     */
    @JvmStatic
    fun saveUserInfo(userEntity: UserInfoEntity) {
        // Overwrites the whole stored profile, so to change one field a caller must read it, edit
        // it and save it again.
        val json: String = mGson.toJson(userEntity)
        SPUtils.put(USER_INFO, json)
    }

    /**
    获取基础信息
     */
    @JvmStatic
    fun getUserInfo(): UserInfoEntity {
        val json = SPUtils.get(USER_INFO, "") as String
        // An empty string means no profile was saved or it was cleared; a fresh UserInfoEntity
        // with all defaults is returned instead of null.
        return if (json.isNotEmpty()) {
            mGson.fromJson(json, UserInfoEntity::class.java)
        } else {
            UserInfoEntity()
        }
    }

    /**
    清除缓存
     */
    @JvmStatic
    fun clear() {
        SPUtils.remove(USER_INFO)
        SPUtils.remove(USER_TOKEN)
        SPUtils.remove(USER_WORD_COUNT)
        SPUtils.remove(USER_OUT_DATE)
        SPUtils.remove(USER_STATUS)
        SPUtils.remove(USER_COUNT_LIMIT)
        SPUtils.remove(USER_AI_LIMIT)
        SPUtils.remove(USER_ASSIST_LIMIT)
        SPUtils.remove(USER_PHONE_TOKEN)
        SPUtils.remove(USER_ALERT_COUNT)
        SPUtils.remove(USER_ALERT_START_TIME)
        SPUtils.remove(USER_ALERT_END_TIME)
        SPUtils.remove(USER_ALERT_STATUS)
    }

    /**获取token*/
    @JvmStatic
    fun getToken(): String {
        return SPUtils.get(USER_TOKEN, "") as String
    }

    /**
    保存Token
     */
    @JvmStatic
    fun setToken(token: String) {
        SPUtils.put(USER_TOKEN, token)
        // After storing, the token is also handed to AppStoreTfHelper; clearToken makes no
        // matching call.
        AppStoreTfHelper.updateToken(token)
    }

    /**
    清除token
     */
    @JvmStatic
    fun clearToken() {
        SPUtils.remove(USER_TOKEN)
    }

    /**获取表达数*/
    @JvmStatic
    fun getWordCount(): Int {
        // Kept apart from wordCount inside the profile JSON and returns 0 when never set. The cast
        // assumes an Int was saved under this key.
        return SPUtils.get(USER_WORD_COUNT, 0) as Int
    }

    /**
    保存表达数
     */
    @JvmStatic
    fun setWordCount(wordCount: Int) {
        SPUtils.put(USER_WORD_COUNT, wordCount)
    }

    /**获取截至日期*/
    @JvmStatic
    fun getOutDate(): String {
        // Dates and times are stored as raw strings with no format check and read back as empty
        // when unset.
        return SPUtils.get(USER_OUT_DATE, "") as String
    }

    /**
    保存截至日期
     */
    @JvmStatic
    fun setOutDate(outDate: String) {
        SPUtils.put(USER_OUT_DATE, outDate)
    }

    /**获取用户状态*/
    @JvmStatic
    fun getStatus(): Int {
        // Returns 1 when nothing is stored, unlike the count getters here, which return 0.
        return SPUtils.get(USER_STATUS, 1) as Int
    }

    /**
    保存用户状态
     */
    @JvmStatic
    fun setStatus(status: Int) {
        SPUtils.put(USER_STATUS, status)
    }

    /**获取用户次数限制*/
    @JvmStatic
    fun getCountLimit(): Int {
        return SPUtils.get(USER_COUNT_LIMIT, 0) as Int
    }

    /**
    保存次数限制
     */
    @JvmStatic
    fun setCountLimit(count: Int) {
        SPUtils.put(USER_COUNT_LIMIT, count)
    }

    /**获取ai次数限制*/
    @JvmStatic
    fun getAiLimit(): Int {
        return SPUtils.get(USER_AI_LIMIT, 0) as Int
    }

    /**
    保存ai次数限制
     */
    @JvmStatic
    fun setAiLimit(count: Int) {
        SPUtils.put(USER_AI_LIMIT, count)
    }

    /**获取协助次数限制*/
    @JvmStatic
    fun getAssistLimit(): Int {
        return SPUtils.get(USER_ASSIST_LIMIT, 0) as Int
    }

    /**
    保存协助次数限制
     */
    @JvmStatic
    fun setAssistLimit(count: Int) {
        SPUtils.put(USER_ASSIST_LIMIT, count)
    }

    /**获取提醒次数限制*/
    @JvmStatic
    fun getAlertCount(): Int {
        return SPUtils.get(USER_ALERT_COUNT, 0) as Int
    }

    /**
    保存提醒次数限制
     */
    @JvmStatic
    fun setAlertCount(count: Int) {
        SPUtils.put(USER_ALERT_COUNT, count)
    }

    /**获取提醒开始时间*/
    @JvmStatic
    fun getAlertStartTime(): String {
        return SPUtils.get(USER_ALERT_START_TIME, "") as String
    }

    /**
    保存提醒开始时间
     */
    @JvmStatic
    fun setAlertStartTime(time: String) {
        SPUtils.put(USER_ALERT_START_TIME, time)
    }

    /**获取提醒截止时间*/
    @JvmStatic
    fun getAlertEndTime(): String {
        return SPUtils.get(USER_ALERT_END_TIME, "") as String
    }

    /**
    保存提醒截止时间
     */
    @JvmStatic
    fun setAlertEndTime(time: String) {
        SPUtils.put(USER_ALERT_END_TIME, time)
    }

    /**获取提醒是否可用*/
    @JvmStatic
    fun getAlertStatus(): Boolean {
        return SPUtils.get(USER_ALERT_STATUS, false) as Boolean
    }

    /**
    保存提醒是否可用
     */
    @JvmStatic
    fun setAlertStatus(time: Boolean) {
        // Stored as a Boolean, which matches the Boolean cast in getAlertStatus; unset reads as
        // false.
        SPUtils.put(USER_ALERT_STATUS, time)
    }

    /**手机token*/
    @JvmStatic
    fun getPhoneToken(): String {
        return SPUtils.get(USER_PHONE_TOKEN, "") as String
    }

    /**
    保存手机token
     */
    @JvmStatic
    fun setPhoneToken(phoneToken: String) {
        // Kept apart from the token set by setToken and, unlike it, not passed to
        // AppStoreTfHelper.
        SPUtils.put(USER_PHONE_TOKEN, phoneToken)
    }

}
