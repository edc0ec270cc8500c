package com.sw.chatgpt.core.chat

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class ChatViewModelSendReturnViolationInfoClosure(
    private val content: String,
    private val word: String,
    private val question: String
) : suspend (CoroutineScope) -> NoBodyResult {

    override suspend fun invoke(scope: CoroutineScope): NoBodyResult =
        RetrofitUtils.getService(ChatService::class.java)
            .sendReturnViolationInfo(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance()
                    .encryptMap(Gson().toJson(hashMapOf("content" to content, "word" to word, "question" to question)))
            )
}
