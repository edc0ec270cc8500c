package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.data.bean.ChatAIInfoBean

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelStreamSensitiveCheckClosure3(
    private val adapter: ChatAdapter,
    private val position: Int,
    private val model: ChatViewModel,
    private val context: Context
) : (ResponseThrowable) -> Unit {

    override fun invoke(it: ResponseThrowable) {
        (adapter.data[position] as ChatAIInfoBean).isSensitive = true
        model.updateAiInfo(
            context,
            adapter.data[position] as ChatAIInfoBean
        )
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    }

}
