package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取跑马灯数据
 */
class ChatViewModelGetChatMarqueeClosure : suspend (CoroutineScope) -> BodyResult<ChatMarqueeBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<ChatMarqueeBean> {
        return RetrofitUtils.getService(ChatService::class.java)
            .getChatMarquee(SpUser.getToken())
    }
}
