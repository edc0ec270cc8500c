/*
 * Declares the two assistant endpoints as Retrofit suspend functions, each sending the token
 * header and returning a BodyResult.
 */
package com.sw.chatgpt.core.main.assistant

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AssistantService {

    @POST("chat/getAIAssistTypes")
    suspend fun getAIAssistTypes(@Header("token") token: String): BodyResult<AssistantTypeBean>

    /**
     * The body map's contents come from the caller.
     */
    @POST("chat/getAIAssistByType")
    suspend fun getAssistantsByType(
        @Header("token") token: String,
        @Body map: HashMap<String, Any?>
    ): BodyResult<AssistantBean>
}
