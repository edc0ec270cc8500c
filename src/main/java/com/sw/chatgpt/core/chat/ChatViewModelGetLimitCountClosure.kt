package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取限制次数
 */
class ChatViewModelGetLimitCountClosure : suspend (CoroutineScope) -> BodyResult<CountLimitBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<CountLimitBean> {
        return RetrofitUtils.getService(ChatService::class.java)
            .getLimitCount(SpUser.getToken())
    }
}
