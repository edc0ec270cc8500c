package com.sw.chatgpt.core.create

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 配额
 */
internal class CreateViewModelGetLimitCountClosure
    : suspend (CoroutineScope) -> BodyResult<CountLimitBean> {
    override suspend fun invoke(scope: CoroutineScope): BodyResult<CountLimitBean> {
        return RetrofitUtils
            .getService(ChatService::class.java)
            .getLimitCount(SpUser.getToken())
    }
}
