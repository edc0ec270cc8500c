/*
 * Fetches version info and posts it only when the server's versionCode is greater than the
 * installed one. An equal or lower version posts nothing, while an error posts null.
 */
package com.sw.chatgpt.core.update

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.update.bean.VersionInfoBean
import com.sw.chatgpt.http.RetrofitUtils

/**
 * 检查更新，服务端版本号大于当前版本时给出更新信息
 */
class UpdateViewModel : BaseViewModel() {

    val getVersionInfoResult = MutableLiveData<VersionInfoBean?>()

    fun getVersionInfo(activity: MainActivity) {
        launchOnlyResultBody({
            RetrofitUtils.getService(UpdateService::class.java).getVersionInfo(SpUser.getToken())
        }, {
            // For example, with 120 installed, a server value of 121 posts the info, while 120
            // leaves the LiveData untouched.
            if (it.versionCode > AppInfoUtils.getVersionCode(activity)) {
                getVersionInfoResult.value = it
            }
        }, {
            getVersionInfoResult.value = null
        }, {}, false)
    }
}
