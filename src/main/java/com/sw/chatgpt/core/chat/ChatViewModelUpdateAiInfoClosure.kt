package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.CoroutineScope

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelUpdateAiInfoClosure(
    private val context: Context,
    private val chatAutoInfo: ChatAIInfoBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val autoInfo: AiInfoDatabase = AiInfoDatabase.getInstance(context) ?: return
            autoInfo.chatAiInfoDao()?.update(chatAutoInfo)
        } catch (e: Exception) {
        }
    }
}
