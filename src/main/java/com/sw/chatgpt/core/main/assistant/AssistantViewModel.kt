/*
 * Fetches assistant categories and the assistants in one category from the backend, and publishes
 * each response through a LiveData the UI observes. Both requests go through launchOnlyResultBody
 * with a success and an error callback. On error the LiveData is set to null, so observers must
 * handle null. The per-category request turns its parameters into JSON and encrypts them before
 * sending. On success it filters the returned list by distribution channel before publishing it.
 */
package com.sw.chatgpt.core.main.assistant

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.http.RetrofitUtils

class AssistantViewModel : BaseViewModel() {

    val getAIAssistTypesResult = MutableLiveData<AssistantTypeBean>()

    fun getAIAssistTypes() {
        launchOnlyResultBody({
            RetrofitUtils.getService(AssistantService::class.java).getAIAssistTypes(SpUser.getToken())
        }, {
            getAIAssistTypesResult.value = it
        }, {
            getAIAssistTypesResult.value = null
        }, {}, false)
    }

    val getAssistantsByTypeResult = MutableLiveData<AssistantBean>()

    fun getAssistantsByType(id: Int) {
        launchOnlyResultBody({
            val map = HashMap<String, Any>()
            map["id"] = id
            map["styleId"] = Config.STYLE_ID
            // The id and style id are turned into JSON and passed through encryptMap, and the
            // service receives that result rather than plain fields.
            val encryptMap = CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
            RetrofitUtils.getService(AssistantService::class.java)
                .getAssistantsByType(SpUser.getToken(), encryptMap)
        }, {
            // Some channels hide certain assistants from the list
            if ((TextUtils.equals("huawei", ChannelHelper.getChannel())||
                        TextUtils.equals("oppo", ChannelHelper.getChannel())||
                        TextUtils.equals("vivo", ChannelHelper.getChannel()))) {
                if(it.list!=null){
                    // The loop runs from the last index down so that removeAt does not shift
                    // elements still to be checked. For example, removing index 3 of 5 leaves
                    // indices 0 to 2 unchanged.
                    for (i in it.list!!.size-1 downTo 0) {
                        if (TextUtils.equals("星相占卜", it.list!![i].title)) {
                            it.list!!.removeAt(i)
                        }
                    }
                }
            }else {
                // Three titles are removed only when ads are off and the channel is bytedance. Any
                // other channel keeps the list intact.
                if (!AdConfig.OPEN_AD && TextUtils.equals("bytedance", ChannelHelper.getChannel())) {
                    if(it.list!=null){
                        for (i in it.list!!.size-1 downTo 0) {
                            if (TextUtils.equals("心理医生", it.list!![i].title) || TextUtils.equals(
                                    "医疗顾问", it.list!![i].title
                                ) || TextUtils.equals("星相占卜", it.list!![i].title)
                            ) {
                                it.list!!.removeAt(i)
                            }
                        }
                    }
                }
            }
            getAssistantsByTypeResult.value = it
        }, {
            getAssistantsByTypeResult.value = null
        }, {}, false)
    }

}
