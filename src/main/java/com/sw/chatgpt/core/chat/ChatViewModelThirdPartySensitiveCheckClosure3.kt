package com.sw.chatgpt.core.chat

import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.data.bean.ChatAIInfoBean

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelThirdPartySensitiveCheckClosure3(
    private val chatAIInfoBean: ChatAIInfoBean,
    private val model: ChatViewModel
) : (ResponseThrowable) -> Unit {

    override fun invoke(it: ResponseThrowable) {
        chatAIInfoBean.isSensitive = true
        model.thirdPartySensitiveCheckResult.value = chatAIInfoBean
    }
}
