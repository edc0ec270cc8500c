/*
 * Declares the Retrofit suspend endpoints for the subscription screen; all are POST requests and
 * every result comes wrapped in BodyResult. Every call except getRandomImg sends the user token in
 * a "token" header. Order creation and order queries also send a HashMap as the request body, with
 * keys chosen by the caller.
 */
package com.sw.chatgpt.core.subscription

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.CommentBean
import com.sw.chatgpt.core.subscription.bean.RandomImgBean
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SubscriptionService {
    @POST("config/randomImg")
    suspend fun getRandomImg(): BodyResult<RandomImgBean>

    @POST("chat/getAppraiseList")
    suspend fun getAppraiseList(
        @Header("token") token: String
    ): BodyResult<CommentBean>

    @POST("chat/getMemberMoneyList")
    suspend fun getMemberMoneyList(
        @Header("token") token: String
    ): BodyResult<VIPBean>

    @POST("chat/createWxOrder")
    suspend fun createWxOrder(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<WXOrderBean>

    @POST("chat/createAliPayOrder")
    suspend fun createAliOrder(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<AliOrderBean>

    /**
     * Both order queries are typed to return LoginBean, the same type as a login response, not an
     * order bean.
     */
    @POST("chat/queryWxOrder")
    suspend fun queryWxOrder(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<LoginBean>

    @POST("chat/queryAlipayOrder")
    suspend fun queryAlipayOrder(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<LoginBean>
}
