package com.sw.chatgpt.core.chat

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.main.assistant.AssistantService
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class ChatViewModelGetAssistantsByTypeClosure(
    private val id: Int
) : suspend (CoroutineScope) -> BodyResult<AssistantBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<AssistantBean> {
        val thMap = HashMap<String, Any>()
        thMap["id"] = id
        return RetrofitUtils
            .getService(AssistantService::class.java)
            .getAssistantsByType(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(thMap))
            )
    }
}
