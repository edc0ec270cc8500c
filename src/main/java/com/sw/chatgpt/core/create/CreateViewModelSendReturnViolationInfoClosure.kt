package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelSendReturnViolationInfoClosure(
    private val content: String,
    private val word: String,
    private val question: String
) : suspend (CoroutineScope) -> NoBodyResult {

    override suspend fun invoke(scope: CoroutineScope): NoBodyResult {
        val data: MutableMap<String, String> = HashMap()
        data["content"] = content
        data["word"] = word
        data["question"] = question
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.sendReturnViolationInfo(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(data))
        )
    }
}
