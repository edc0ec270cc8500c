/*
 * Loads membership price plans, user comments and a random image, creates WeChat or Alipay orders,
 * and checks whether an order has been paid. Each request calls SubscriptionService, obtained from
 * RetrofitUtils, and most calls pass the stored token. Every public method hands a suspend block
 * to launchOnlyResultBody, together with success, error and complete lambdas and false for the
 * dialog flag. The handlers write the reply into the matching MutableLiveData. Most error handlers
 * set that LiveData to null, so observers must treat null as a failed request. Order queries also
 * copy the expiry date and status into SpUser.
 */
package com.sw.chatgpt.core.subscription

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BodyResult
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.CommentBean
import com.sw.chatgpt.core.subscription.bean.RandomImgBean
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.http.RetrofitUtils
import kotlinx.coroutines.CoroutineScope

class SubscriptionViewModel : BaseViewModel() {

    /**
     * Holds the plan list from getMemberMoneyList and becomes null after a failed request.
     */
    val getMemberMoneyListResult = MutableLiveData<VIPBean>()
    fun getMemberMoneyList() {
        launchOnlyResultBody(block = getMemberMoneyListBody(), success = {
            getMemberMoneyListResult.value = it
        }, error = {
            getMemberMoneyListResult.value = null
        }, complete = {}, false)
    }

    val createWxOrderResult = MutableLiveData<WXOrderBean>()

    /**
     * The id is put in a map and serialized, so id 5 becomes {"id":5} before encryptMap. The block
     * runs later, so the token is read when the request starts, not when this method is called.
     */
    fun createWxOrder(id: Int) {
        launchOnlyResultBody(block = {
            // the order id is sent encrypted
            val map = HashMap<String, Any?>()
            map["id"] = id
            val service = RetrofitUtils.getService(SubscriptionService::class.java)
            service.createWxOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            )
        },
            success = {
                createWxOrderResult.value = it
            }, error = {
                createWxOrderResult.value = null
            }, complete = {}, false)
    }

    val createAliOrderResult = MutableLiveData<AliOrderBean>()

    /**
     * No error lambda is passed here, so this code leaves createAliOrderResult unchanged when the
     * request fails.
     */
    fun createAliOrder(id: Int) {
        launchOnlyResultBody(block = {
            // the order id is sent encrypted
            val map = HashMap<String, Any?>()
            map["id"] = id
            val service = RetrofitUtils.getService(SubscriptionService::class.java)
            service.createAliOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            )
        },
            success = {
                createAliOrderResult.value = it
            },
            complete = {},
            isShowDialog = false)
    }

    val queryWxOrderResult = MutableLiveData<LoginBean>()

    fun queryWxOrder(prepayId: String) {
        launchOnlyResultBody(queryWxOrderBody(prepayId), {
            // SpUser is updated before the LiveData is set, so an observer notified by that
            // assignment already sees the new expiry date and status.
            SpUser.setOutDate(it.outDate)
            SpUser.setStatus(it.status)
            queryWxOrderResult.value = it
        }, {
            // Only an error whose message is exactly this text skips the toast; every other
            // message is shown centered. The result is set to null in both cases.
            if (it.errMsg != "请勿重复请求")
                ToastUtil.showAtCenter(it.errMsg)
            queryWxOrderResult.value = null
        }, {}, false)
    }

    val queryAlipayOrderResult = MutableLiveData<LoginBean>()
    fun queryAlipayOrder(orderId: String) {
        launchOnlyResultBody(queryAlipayOrderBody(orderId), {
            SpUser.setOutDate(it.outDate)
            SpUser.setStatus(it.status)
            queryAlipayOrderResult.value = it
        }, {
            // Uses the same message filter and null result as queryWxOrder, so both payment paths
            // report failures alike.
            if (it.errMsg != "请勿重复请求")
                ToastUtil.showAtCenter(it.errMsg)
            queryAlipayOrderResult.value = null
        }, {}, false)
    }

    // 随机图片
    val getRandomImgResult = MutableLiveData<RandomImgBean>()

    /**
     * Puts the image reply into getRandomImgResult, or null on failure.
     */
    fun getRandomImg() {
        launchOnlyResultBody(getRandomImgBody(), {
            getRandomImgResult.value = it
        }, {
            getRandomImgResult.value = null
        }, {}, false)
    }

    val getAppraiseListResult = MutableLiveData<CommentBean>()

    /**
     * Sends only the token, with no encrypted body, unlike the order calls.
     */
    fun getAppraiseList() {
        launchOnlyResultBody(block = {
            val service = RetrofitUtils.getService(SubscriptionService::class.java)
            service.getAppraiseList(SpUser.getToken())
        },
            success = {
                getAppraiseListResult.value = it
            }, error = {
                getAppraiseListResult.value = null
            }, complete = {}, false)
    }

    /**
     * Returns a lambda instead of calling the service, so the request runs only when
     * launchOnlyResultBody invokes the block.
     */
    private fun getMemberMoneyListBody(): suspend CoroutineScope.() -> BodyResult<VIPBean> = {
        RetrofitUtils.getService(SubscriptionService::class.java)
            .getMemberMoneyList( SpUser.getToken())
    }

    /**
     * The map holds the single key prepayId. It is turned into JSON and passed through encryptMap
     * in the same way as the order ids.
     */
    private fun queryWxOrderBody(prepayId: String): suspend CoroutineScope.() -> BodyResult<LoginBean> = {

        val map = HashMap<String, String>()
        map["prepayId"]=prepayId

        RetrofitUtils.getService(SubscriptionService::class.java)
            .queryWxOrder( SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap( Gson().toJson( map)))
    }

    private fun queryAlipayOrderBody(orderId: String): suspend CoroutineScope.() -> BodyResult<LoginBean> = {

        val map = HashMap<String, String>()
        map["orderId"]=orderId

        RetrofitUtils.getService(SubscriptionService::class.java)
            .queryAlipayOrder( SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap( Gson().toJson( map)))
    }

    /**
     * This is the one request in this class that sends no token.
     */
    private fun getRandomImgBody(): suspend CoroutineScope.() -> BodyResult<RandomImgBean> = {
        RetrofitUtils.getService(SubscriptionService::class.java)
            .getRandomImg(  )
    }
}
