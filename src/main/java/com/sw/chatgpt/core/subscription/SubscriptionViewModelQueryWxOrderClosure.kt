package com.sw.chatgpt.core.subscription

import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionViewModelQueryWxOrderClosure(
    private val prepayId  : String,
) : suspend (CoroutineScope) -> BodyResult<LoginBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<LoginBean> {

        val map = HashMap<String, String>()
        map["prepayId"]=prepayId

        return  RetrofitUtils.getService(SubscriptionService::class.java)
            .queryWxOrder( SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap( Gson().toJson( map)))
    }
}
