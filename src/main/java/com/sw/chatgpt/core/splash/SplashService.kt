/*
 * Retrofit endpoints for the splash flow: one fetches the open-ad config and the other logs in.
 * Both are suspend calls that post a map as the request body.
 */
package com.sw.chatgpt.core.splash

import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.DataResult
import com.sw.chatgpt.bean.LoginBean
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashService  {
    @POST("chat/getChatConfig")
    suspend fun showAd(@Body map: HashMap<String, Any?>): DataResult<OpenAdBean>

    @POST("chat/login")
    suspend fun login(@Body map: HashMap<String, Any?>): BodyResult<LoginBean>

}
