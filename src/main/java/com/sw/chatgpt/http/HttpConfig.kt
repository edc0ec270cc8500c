/*
 * Builds the app's OkHttp client and hands it to OkHttpUtils through initHttp. Each client gets
 * one-minute connect, read, write and whole-call timeouts and a disk cache on external storage. It
 * also gets TokenInterceptor's logger as a network interceptor, with connection retry turned off,
 * and CacheInterceptor as an application interceptor while OPEN_WELFARE_CACHE is true.
 */
package com.sw.chatgpt.http

import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.http.interceptor.CacheInterceptor
import com.sw.chatgpt.http.interceptor.TokenInterceptor
import com.zhy.http.okhttp.OkHttpUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

class HttpConfig {

    companion object {
        //是否有福利，有则添加缓存
        const val OPEN_WELFARE_CACHE: Boolean = true
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an Int and is widened to Long when
         * the Cache is created.
         */
        const val CACHE_SIZE = 100 * 1024 * 1024 //100m大小
    }

    fun initHttp() {
        OkHttpUtils.initClient(okHttpClient)
    }


    /**
     * There is no backing field, so every read builds a new builder, Cache and client. The client
     * passed to OkHttpUtils and the one RetrofitUtils reads are therefore separate objects that
     * share the same cache directory.
     */
    val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
                .connectTimeout(1 * 60.toLong(), TimeUnit.SECONDS)
                .readTimeout(1 * 60.toLong(), TimeUnit.SECONDS)
                .writeTimeout(1 * 60.toLong(), TimeUnit.SECONDS)
                .callTimeout(1 * 60.toLong(), TimeUnit.SECONDS)
                .cache(providesCache())

            //添加token
            builder.addNetworkInterceptor(TokenInterceptor().interceptor())
                .retryOnConnectionFailure(false)


            if (OPEN_WELFARE_CACHE) {
                builder.addInterceptor(CacheInterceptor())
            }
            return builder.build()
        }

    //获取缓存路径。外部的cache
    private fun providesCache(): Cache {
        // The cache lives in the SwCache folder under the app's external cache directory, capped
        // at CACHE_SIZE bytes.
        val file = File(MyApplication.getAppContext().externalCacheDir, "SwCache")
        return Cache(file, CACHE_SIZE.toLong())
    }
}
