package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.CoroutineScope

internal class ChatViewModelAddAiChatInfoClosure(
    private val context: Context,
    private val bean: ChatAIInfoBean,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                bean.id = newId
                viewModel.addAiInfoResult.value = bean
            } else {
                viewModel.addAiInfoResult.value = null
            }
        } catch (e: Exception) {
            viewModel.addAiInfoResult.value = null
        }
    }
}
