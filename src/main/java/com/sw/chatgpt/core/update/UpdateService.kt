/*
 * Retrofit suspend call that posts the login token in a "token" header and returns version info
 * wrapped in BodyResult.
 */
package com.sw.chatgpt.core.update

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.update.bean.VersionInfoBean
import com.sw.chatgpt.http.HttpConstant
import retrofit2.http.Header
import retrofit2.http.POST

interface UpdateService {

    //获取更新信息
    @POST(HttpConstant.GET_VERSION_INFO)
    suspend fun getVersionInfo(@Header("token") token: String): BodyResult<VersionInfoBean>
}
