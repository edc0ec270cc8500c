package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelGetAICreateItemsClosure(val id: Int)
    : suspend (CoroutineScope) -> BodyResult<CreateDetailBean> {
    override suspend fun invoke(scope: CoroutineScope): BodyResult<CreateDetailBean> {
        val map = HashMap<String,Any>()
        map["id"] = id
        return RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateItems(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
