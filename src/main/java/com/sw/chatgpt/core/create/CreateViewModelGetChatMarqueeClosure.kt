package com.sw.chatgpt.core.create

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 跑马灯
 */
internal class CreateViewModelGetChatMarqueeClosure
    : suspend (CoroutineScope) -> BodyResult<ChatMarqueeBean> {
    override suspend fun invoke(scope: CoroutineScope): BodyResult<ChatMarqueeBean> {
        return RetrofitUtils
            .getService(ChatService::class.java)
            .getChatMarquee(SpUser.getToken())
    }
}
