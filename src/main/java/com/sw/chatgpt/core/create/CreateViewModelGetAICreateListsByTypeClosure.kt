package com.sw.chatgpt.core.create

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.main.create.bean.CreateBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class CreateViewModelGetAICreateListsByTypeClosure(val id: Int)
    : suspend (CoroutineScope) -> BodyResult<CreateBean> {
    override suspend fun invoke(scope: CoroutineScope): BodyResult<CreateBean> {
        val map = HashMap<String,Any>()
        map["id"] = id
        map["styleId"] = Config.STYLE_ID
        return RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateListsByType(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }
}
