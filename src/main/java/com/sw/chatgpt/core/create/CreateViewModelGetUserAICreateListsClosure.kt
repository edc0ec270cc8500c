package com.sw.chatgpt.core.create

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelGetUserAICreateListsClosure :
    suspend (CoroutineScope) -> BodyResult<CreateRecordBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<CreateRecordBean> {
        val service = RetrofitUtils.getService(CreateService::class.java)
        return service.getUserAICreateLists(SpUser.getToken())
    }
}
