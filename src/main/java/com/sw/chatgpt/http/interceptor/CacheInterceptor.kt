package com.sw.chatgpt.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/***缓存的拦截器**/
class CacheInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var originalResponse = chain.proceed(request)

        //如果响应头没有缓存控制时间，则设置缓存
        if (!originalResponse.cacheControl.toString().contains("max-age")) {
            val cacheValue = request.cacheControl.toString()
            originalResponse = originalResponse.newBuilder()
                .header("Cache-Control", cacheValue)
                .removeHeader("Pragma")
                .build()
            println()
        }
        return originalResponse
    }
}
