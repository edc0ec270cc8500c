/*
 * Declares the Retrofit POST endpoints for adding a wish and fetching the wish list; both send the
 * user token in a "token" header and are suspend functions called from WishListViewModel.
 */
package com.sw.chatgpt.core.wish

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.wish.entity.WishListBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface WishListService {

    // 添加心愿
    @POST("app/addWishes")
    suspend fun addWishes(@Header("token") token: String, @Body params: HashMap<String, Any>): NoBodyResult

    // 获取心愿列表
    @POST("app/getWishesList")
    suspend fun getWishesList(@Header("token") token: String): BodyResult<WishListBean>

}
