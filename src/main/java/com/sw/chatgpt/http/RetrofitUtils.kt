/*
 * Builds a single Retrofit instance when the object is first accessed, resolving relative paths
 * against BASE_URL and converting bodies with Gson. It then creates service proxies from that
 * instance.
 */
package com.sw.chatgpt.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(HttpConstant.BASE_URL)
            .client(HttpConfig().okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

    @JvmStatic
    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

}
