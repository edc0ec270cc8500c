package com.sw.chatgpt.core.chat

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelSendViolationInfoClosure(
    private val content: String,
    private val word: String,
    private val type: String
) : suspend (CoroutineScope) -> BodyResult<ViolationInfoBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<ViolationInfoBean> {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["word"] = word
        map["type"] = type
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.sendViolationInfo(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
        )
    }
}
