package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.CoroutineScope

internal class ChatViewModelDeleteChatInfoClosure(
    private val context: Context,
    private val bean: ChatAIInfoBean,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            ds?.chatAiInfoDao()?.delete(bean.id)
            viewModel.deleteChatInfoResult.value = true
        } catch (e: Exception) {
            viewModel.deleteChatInfoResult.value = false
        }
    }
}
