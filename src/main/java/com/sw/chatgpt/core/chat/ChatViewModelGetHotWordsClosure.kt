package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取热词列表
 */
class ChatViewModelGetHotWordsClosure : suspend (CoroutineScope) -> BodyResult<HotWordBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<HotWordBean> {
        val map = HashMap<String?, Any?>()
        map["styleId"] = Config.STYLE_ID
        return RetrofitUtils.getService(ChatService::class.java)
            .getHotWords(SpUser.getToken(), map)
    }
}
