package com.sw.chatgpt.core.chat

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelStreamSensitiveCheckClosure(
    private val adapter: ChatAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> NoBodyResult {

    override suspend fun invoke(scope: CoroutineScope): NoBodyResult {
        val map = HashMap<String, Any?>()
        map["content"] = (adapter.data[position] as ChatAIInfoBean).content
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.verifyWord(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
        )
    }
}
