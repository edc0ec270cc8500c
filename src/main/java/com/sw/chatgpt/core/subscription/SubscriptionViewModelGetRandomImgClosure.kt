package com.sw.chatgpt.core.subscription

import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.core.subscription.bean.RandomImgBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionViewModelGetRandomImgClosure :
    suspend (CoroutineScope) -> BodyResult<RandomImgBean> {

    override suspend fun invoke(scope: CoroutineScope): BodyResult<RandomImgBean> {
        return  RetrofitUtils.getService(SubscriptionService::class.java)
            .getRandomImg(  )
    }
}
