/*
 * Declares the Retrofit endpoints for answer feedback. Submitting, listing and marking replies as
 * read each send the user token as a header and a map as the request body. feedBack sends its map
 * as query parameters to an absolute address that overrides the base URL.
 */
package com.sw.chatgpt.core.feedback

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.chat.bean.SubmitUserFeedbackBean
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FeedBackService {
    @POST("chat/submitReturnFeedback")
    suspend fun submitUserFeedback(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<SubmitUserFeedbackBean>

    @POST("chat/getReturnFeedBackAll")
    suspend fun getFeedBackReply(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<AnswerFeedBackListBean>

    /**
     * Returns no payload; callers only get the result status.
     */
    @POST("chat/readedReturnFeedBack")
    suspend fun readFeedBackReply(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    @POST("http://www.feedback-host.example/promisus/feedback/feedback")
    suspend fun feedBack(@QueryMap map: HashMap<String, Any>): NoBodyResult
}
