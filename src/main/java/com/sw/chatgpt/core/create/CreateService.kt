package com.sw.chatgpt.core.create

import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.core.main.create.bean.CreateBean
import com.sw.chatgpt.core.main.create.bean.CreatePictureBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * AI生成接口
 */
interface CreateService {
    //    创作类型总类接口
    @POST("chat/getAICreateTypes")
    suspend fun getAICreateTypes(@Header("token") token: String): BodyResult<CreateTypeBean>

    /**
     * 根据类型生成创作
     */
    @POST("chat/getAICreateListsByType")
    suspend fun getAICreateListsByType(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<CreateBean>

    //    删除AI创作记录
    @POST("chat/deleteAICreate")
    suspend fun getDeleteAiCreate(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    //    创作分类专用图片接口
    @POST("http://www.assets-host.example/static/chat/chatbot/chatbot.json")
    suspend fun getAIPictures(): CreatePictureBean

    //    获取创作条目
    @POST("chat/getAICreateItems")
    suspend fun getAICreateItems(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<CreateDetailBean>

    //    获取用户的创作记录列表
    @POST("chat/getUserAICreateLists")
    suspend fun getUserAICreateLists(@Header("token") token: String): BodyResult<CreateRecordBean>
}
