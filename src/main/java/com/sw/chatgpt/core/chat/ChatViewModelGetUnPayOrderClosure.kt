package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取未支付订单
 */
class ChatViewModelGetUnPayOrderClosure : suspend (CoroutineScope) -> BodyResult<UnPayBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<UnPayBean> {
        return RetrofitUtils.getService(ChatService::class.java)
            .getUnpayOrder(SpUser.getToken())
    }
}
