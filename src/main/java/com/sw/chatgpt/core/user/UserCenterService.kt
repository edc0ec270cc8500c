/*
 * Retrofit suspend endpoints for the user center, each posting a map as the request body. Only
 * login goes out without the "token" header. Retrofit leaves the header off when the token passed
 * is null.
 */
package com.sw.chatgpt.core.user

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.bean.LoginBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UserCenterService {
    @POST("chat/login")
    suspend fun login(@Body map: HashMap<String, Any>): BodyResult<LoginBean>

    @POST("chat/getAlipayInfo")
    suspend fun getAlipayInfo(
        @Header("token") token: String?,
        @Body map: HashMap<String, Any>
    ): BodyResult<AliLoginInfoBean>

    @POST("chat/sendCaptcha")
    suspend fun sendCaptcha(
        @Header("token") token: String?,
        @Body map: HashMap<String, Any>
    ): NoBodyResult
}
