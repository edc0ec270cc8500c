package com.sw.chatgpt.core.create

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelGetAICreateTypesClosure
    : suspend (CoroutineScope) -> BodyResult<CreateTypeBean> {
    override suspend fun invoke(scope: CoroutineScope): BodyResult<CreateTypeBean> {
        return RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateTypes(SpUser.getToken())
    }
}
