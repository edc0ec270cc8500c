package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelSendViolationInfoClosure(
    private val content: String,
    private val word: String,
    private val type: String
) : suspend (CoroutineScope) -> BodyResult<ViolationInfoBean> {
    override suspend fun invoke(p1: CoroutineScope): BodyResult<ViolationInfoBean> {
        val map = hashMapOf<String, Any>()
        map["content"] = content
        map["word"] = word
        map["type"] = type
        return RetrofitUtils.getService(ChatService::class.java)
            .sendViolationInfo(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
