package com.sw.chatgpt.core.chat

import android.content.Context
import com.sw.chatgpt.core.chat.bean.ChatInfoBean
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelUpdateAiAutoInfoClosure(
    private val delayMillis: Long,
    private val bean: ChatAIInfoBean,
    private val context: Context,
    private val position: Int,
    private val model: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(delayMillis)
            bean.isThinking = false
            // 更新本地AI消息
            val autoInfo: AiInfoDatabase? = AiInfoDatabase.getInstance(context)
            val result = autoInfo?.chatAiInfoDao()?.update(bean)
            if ((result ?: 0) > 0) {
                val chatAutoInfo = ChatInfoBean()
                chatAutoInfo.bean = bean
                chatAutoInfo.position = position
                model.updateAiAutoInfoResult.value = chatAutoInfo
            } else {
                model.updateAiAutoInfoResult.value = null
            }
        } catch (e: Exception) {
            model.updateAiAutoInfoResult.value = null
        }
    }
}
