package com.sw.chatgpt.core.chat

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import com.sw.chatgpt.core.main.chat.bean.HotWordBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 聊天好用用到的网络请求Api
 */
interface ChatService {

    /**
     * 获取需要检验的热词
     */
    @POST("chat/getHotWordsByStyleId")
    suspend fun getHotWords(
        @Header("token") token: String?,
        @Body params: HashMap<String?, Any?>
    ): BodyResult<HotWordBean>

    /**
     * 校验文字内容
     */
    @POST("chat/verifyWord")
    suspend fun verifyWord(
        @Header("token") token: String?,
        @Body params: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 获取支付拦截消息
     */
    @POST("chat/sendViolationInfoNew")
    suspend fun sendViolationInfo(
        @Header("token") token: String?,
        @Body params: HashMap<String, Any>
    ): BodyResult<ViolationInfoBean>

    /**
     * 更新支付拦截消息状态
     */
    @POST("chat/sendReturnViolationWord")
    suspend fun sendReturnViolationInfo(
        @Header("token") token: String?,
        @Body params: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 获取未支付订单
     */
    @GET("chat/getUnpayOrderNew")
    suspend fun getUnpayOrder(
        @Header("token") token: String?
    ): BodyResult<UnPayBean>


    /**
     * 获取用户限制次数
     */
    @POST("chat/getLimitCount")
    suspend fun getLimitCount(
        @Header("token") token: String?
    ): BodyResult<CountLimitBean>


    /**
     * 获取底部滚动消息
     */
    @POST("chat/getChatMarquee")
    suspend fun getChatMarquee(
        @Header("token") token: String?
    ): BodyResult<ChatMarqueeBean>

    /**
     * 获取反馈回复消息
     */
    @POST("chat/getReturnFeedBackAll")
    suspend fun getFeedBackReply(
        @Header("token") token: String?,
        @Body params: HashMap<String, Any>
    ): BodyResult<AnswerFeedBackListBean>


    /**
     * 获取最新的回复消息
     */
    @POST("chat/getLastReturnFeedback")
    suspend fun getLastFeedBackReply(
        @Header("token") token: String?
    ): BodyResult<LastFeedBackReplyBean>

}
