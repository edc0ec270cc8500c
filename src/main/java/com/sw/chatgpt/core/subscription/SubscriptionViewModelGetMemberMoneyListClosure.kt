package com.sw.chatgpt.core.subscription

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionViewModelGetMemberMoneyListClosure :
    suspend (CoroutineScope) -> BodyResult<VIPBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<VIPBean> {
        return  RetrofitUtils.getService(SubscriptionService::class.java)
            .getMemberMoneyList( SpUser.getToken())
    }
}
