/*
 * Runs the role requests through BaseViewModel.launchOnlyResultBody and publishes each outcome on
 * its own LiveData, which the role screens observe. Each request reads the current token from
 * SpUser when it runs.
 */
package com.sw.chatgpt.core.character

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.http.RetrofitUtils

/**
 * 自定义角色：列表、创建、修改
 */
class CharacterViewModel : BaseViewModel() {

    val getUserRolesResult = MutableLiveData<AssistantBean?>()

    fun getUserRoles() {
        // The list request also passes an error block that posts null, so observers can tell a
        // failed load from a list.
        launchOnlyResultBody({
            RetrofitUtils.getService(CharacterService::class.java).getUserRoles(SpUser.getToken())
        }, {
            getUserRolesResult.value = it
        }, {
            getUserRolesResult.value = null
        }, {}, false)
    }

    val addUserRoleResult = MutableLiveData<AssistantItem?>()

    fun addUserRole(title: String, question: String) {
        // Add and update pass only a request block and a success block, so their LiveData is set
        // only from the success block here.
        launchOnlyResultBody({
            val map = HashMap<String, Any>()
            map["title"] = title
            map["question"] = question
            // The body is the map converted to JSON and passed through CryptoOffsiteUtils'
            // encryptMap, not the raw map.
            RetrofitUtils.getService(CharacterService::class.java)
                .addUserRole(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
        }, {
            addUserRoleResult.value = it
        })
    }

    val updateUserRoleResult = MutableLiveData<AssistantItem?>()

    fun updateUserRole(id: Int, title: String, question: String) {
        launchOnlyResultBody({
            val map = HashMap<String, Any>()
            // Update sends the role id together with the same title and question fields that
            // adding uses.
            map["id"] = id
            map["title"] = title
            map["question"] = question
            RetrofitUtils.getService(CharacterService::class.java)
                .updateUserRole(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
        }, {
            updateUserRoleResult.value = it
        })
    }
}
