package com.sw.chatgpt.core.chat

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import com.sw.chatgpt.http.RetrofitUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 获取问答反馈数据
 */
class ChatViewModelGetFeedBackReplyClosure : suspend (CoroutineScope) -> BodyResult<AnswerFeedBackListBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<AnswerFeedBackListBean> {
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["pageSize"] = 10
        return RetrofitUtils.getService(ChatService::class.java)
            .getFeedBackReply(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
