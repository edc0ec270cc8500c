package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelStreamSensitiveCheckClosure(
    private val content: String
) : suspend (CoroutineScope) -> NoBodyResult {
    override suspend fun invoke(p1: CoroutineScope): NoBodyResult {
        val map = hashMapOf<String, Any>()
        map["content"] = content
        return RetrofitUtils.getService(ChatService::class.java)
            .verifyWord(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
