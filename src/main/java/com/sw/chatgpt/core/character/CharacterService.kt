/*
 * Retrofit suspend calls for the user's roles: list, add and update. Each posts with the login
 * token in a "token" header. Add and update also send a body map and get back a single
 * AssistantItem wrapped in BodyResult.
 */
package com.sw.chatgpt.core.character

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.http.HttpConstant
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CharacterService {

    //获取用户角色列表
    @POST(HttpConstant.GET_USER_ROLES)
    suspend fun getUserRoles(@Header("token") token: String): BodyResult<AssistantBean>

    //添加角色
    @POST(HttpConstant.ADD_USER_ROLE)
    suspend fun addUserRole(@Header("token") token: String, @Body params: HashMap<String, Any>): BodyResult<AssistantItem>

    //更新角色
    @POST(HttpConstant.UPDATE_USER_ROLE)
    suspend fun updateUserRole(@Header("token") token: String, @Body params: HashMap<String, Any>): BodyResult<AssistantItem>
}
