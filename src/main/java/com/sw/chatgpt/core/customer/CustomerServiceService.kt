/*
 * Declares the Retrofit endpoints for the customer-service chat. Each is a suspend POST that takes
 * the user token as a "token" header and a map body.
 */
package com.sw.chatgpt.core.customer

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.customer.bean.CreateChatBean
import com.sw.chatgpt.core.customer.bean.CustomerReplyBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CustomerServiceService {


    @POST("customer/commitInfoNew")
    suspend fun getCustomerService(
        @Header("token") token: String,
        @Body body: HashMap<String, Any>,
    ): BodyResult<CreateChatBean>

    /**
     * Carries the message from sendMsg; unlike the other two endpoints it is typed NoBodyResult,
     * not BodyResult.
     */
    @POST("customer/reply")
    suspend fun getCustomerReply(
        @Header("token") token: String,
        @Body body: HashMap<String, Any>,
    ): NoBodyResult


    /**
     * Returns the replies for a recordId, of which the view model keeps only the list.
     */
    @POST("customer/replyList")
    suspend fun getCustomerReplyInfo(
        @Header("token") token: String,
        @Body body: HashMap<String, Any>,
    ): BodyResult<CustomerReplyBean>


}
