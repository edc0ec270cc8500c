/*
 * Declares the Retrofit suspend endpoints used by search: a keyword query and a hot-term fetch.
 * Each one sends a token header and wraps its reply in BodyResult.
 */
package com.sw.chatgpt.core.search

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.search.bean.SearchBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SearchService {
    /**
     * The query parameters travel as a JSON-style body map.
     */
    @POST("chat/queryAILists")
    suspend fun getQueryAiLists(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<SearchBean>


    @POST("chat/getHotSearch")
    suspend fun getHotSearch(
        @Header("token") token: String,
    ): BodyResult<CreateHotBean>
}
