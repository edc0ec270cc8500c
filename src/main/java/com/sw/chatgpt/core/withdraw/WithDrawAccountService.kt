/*
 * Declares two Retrofit suspend POST calls for account cancellation, each sending the token header
 * and returning NoBodyResult.
 */
package com.sw.chatgpt.core.withdraw

import com.sw.basiclib.http.NoBodyResult
import retrofit2.http.Header
import retrofit2.http.POST

interface WithDrawAccountService {
    @POST("app/getLogoutAccount")
    suspend fun getLogoutAccountInfo(@Header("token") token:String):NoBodyResult

    @POST("app/logoutAccount")
    suspend fun getLogoutAccount(@Header("token") token:String):NoBodyResult

}
