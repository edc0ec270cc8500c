package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.NoBodyResult
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 删除
 */
internal class CreateViewModelGetDeleteAICreateClosure(val ids: IntArray)
    : suspend (CoroutineScope) -> NoBodyResult {
    override suspend fun invoke(scope: CoroutineScope): NoBodyResult {
        val map = HashMap<String,Any>()
        map["ids"] = ids
        return RetrofitUtils
            .getService(CreateService::class.java)
            .getDeleteAiCreate(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
