package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取最新反馈
 */
class ChatViewModelGetLastFeedBackReplyClosure : suspend (CoroutineScope) -> BodyResult<LastFeedBackReplyBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<LastFeedBackReplyBean> {
        return RetrofitUtils.getService(ChatService::class.java)
            .getLastFeedBackReply(SpUser.getToken())
    }
}
