/*
 * Sends feedback-related requests through the FeedBackService from RetrofitUtils and publishes
 * each outcome to its own LiveData for the screen to observe. Every method builds a HashMap of
 * parameters inside the first lambda given to a BaseViewModel launch helper, then sets its
 * LiveData in the success or failure lambda. feedback sends the map as is. The other three send
 * the stored token plus the map, first serialized to JSON by Gson and then passed through
 * encryptMap. The calls share no state, so they can be made in any order.
 */
package com.sw.chatgpt.core.feedback

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.bean.SubmitUserFeedbackBean
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import com.sw.chatgpt.http.RetrofitUtils

class FeedBackViewModel : BaseViewModel() {
    /**
     * Set to true when feedback succeeds and to false on any failure, so observers get no detail
     * about the cause.
     */
    val feedbackResult = MutableLiveData<Boolean>()
    /**
     * Null means the request failed, so observers should check for null before using the bean.
     */
    val submitUserFeedbackResult = MutableLiveData<SubmitUserFeedbackBean?>()
    val readFeedBackReplyResult = MutableLiveData<Boolean>()
    val getFeedBackReplyResult = MutableLiveData<AnswerFeedBackListBean?>()

    /**
     * @param content 建议
     */
    fun feedback(context: Context, phone: String, content: String) {
        launchNoResultBody({
            val map = HashMap<String, Any>()
            // The uid is read from the cached user info's wxId at request time, and the phone
            // argument is sent under the "qq" key.
            map["uid"] = SpUser.getUserInfo().wxId
            map["qq"] = phone
            map["advise"] = content
            map["appId"] = ConfigManager.getInstance().AD_ID
            map["versionName"] = AppInfoUtils.getVersionName(context)
            val service = RetrofitUtils.getService(
                FeedBackService::class.java
            )
            service.feedBack(map)
        }, {
            feedbackResult.value = true
        }, {
            feedbackResult.value = false
        }, {}, false)
    }

    /**
     * 提交用户反馈的是否满意
     * @param id 提交聊天内容反馈的id值
     * @param word 用户意见
     */
    fun submitUserFeedback(id: String, word: String) {
        launchOnlyResultBody({
            val map = HashMap<String, Any>()
            map["id"] = id
            map["word"] = word
            val service = RetrofitUtils.getService(
                FeedBackService::class.java
            )
            // The id and word reach the server only inside the encrypted JSON, for example
            // {"id":"12","word":"good"} before encryption.
            service.submitUserFeedback(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            )
        }, {
            submitUserFeedbackResult.value = it
        }, {
            submitUserFeedbackResult.value = null
        }, {}, false)
    }

    /**
     * 读取反馈回复
     * @param id 反馈id
     */
    fun readFeedBackReply(id: Int) {
        launchNoResultBody({
            val map = HashMap<String, Any>()
            // The id stays an Int in the map, so Gson writes it as a JSON number, not a string.
            map["id"] = id
            val service = RetrofitUtils.getService(
                FeedBackService::class.java
            )
            service.readFeedBackReply(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            )
        }, {
            readFeedBackReplyResult.value = true
        }, {
            readFeedBackReplyResult.value = false
        }, {}, false)
    }

    /**
     * 获取反馈回复列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    fun getFeedBackReply(page: Int, pageSize: Int) {
        launchOnlyResultBody({
            val map = HashMap<String, Any>()
            map["page"] = page
            map["pageSize"] = pageSize
            val service = RetrofitUtils.getService(
                FeedBackService::class.java
            )
            service.getFeedBackReply(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            )
        }, {
            getFeedBackReplyResult.value = it
        }, {
            // This is the only method that shows the error message to the user; the others report
            // failure only through their LiveData.
            ToastUtil.show(it.errMsg)
            getFeedBackReplyResult.value = null
        }, {}, false)
    }
}
