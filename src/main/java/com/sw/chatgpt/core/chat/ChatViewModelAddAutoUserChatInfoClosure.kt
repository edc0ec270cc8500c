package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.CoroutineScope

internal class ChatViewModelAddAutoUserChatInfoClosure(
    private val context: Context,
    private val bean: ChatAIInfoBean,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                viewModel.addUserAutoInfoResult.value = bean
            } else {
                viewModel.addUserAutoInfoResult.value = null
            }
        } catch (e: Exception) {
            viewModel.addUserAutoInfoResult.value = null
        }
    }
}
