/*
 * Runs the two cancellation calls through launchNoResultBody with the stored user token and
 * publishes each outcome as a Boolean LiveData that the activity observes.
 */
package com.sw.chatgpt.core.withdraw

import androidx.lifecycle.MutableLiveData
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.http.RetrofitUtils

class WithdrawViewModel :BaseViewModel (){
    val getLogoutAccount = MutableLiveData<Boolean>()
    val getLogoutAccountTo = MutableLiveData<Boolean>()
    fun getLogoutAccountInfo(){
        launchNoResultBody({
            RetrofitUtils.getService(WithDrawAccountService::class.java).getLogoutAccountInfo(SpUser.getToken())
        },{
            getLogoutAccount.value = true
        },{
            getLogoutAccount.value = false
        },isShowDialog = false)
    }

    fun getLogoutAccountTo(){
        launchNoResultBody({
            RetrofitUtils.getService(WithDrawAccountService::class.java).getLogoutAccount(SpUser.getToken())
        },{
            getLogoutAccountTo.value = true
        },{
            // Only the request call shows the server's errMsg as a toast; a failed status query
            // just posts false without telling the user.
            ToastUtil.show(it.errMsg)
            getLogoutAccountTo.value = false
        },isShowDialog= false)
    }
}
