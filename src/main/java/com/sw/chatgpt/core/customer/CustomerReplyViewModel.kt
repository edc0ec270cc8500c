/*
 * Opens a customer-service chat, sends messages into it and loads its replies, then posts each
 * outcome to LiveData for the UI to observe. Each method builds a map body, reads the user token
 * from SpUser at request time and calls CustomerServiceService. sendMsg and getCustomerReply both
 * key on a caller-supplied recordId.
 */
package com.sw.chatgpt.core.customer

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.bean.CreateChatBean
import com.sw.chatgpt.core.customer.bean.CustomerReplyBean
import com.sw.chatgpt.http.RetrofitUtils

class CustomerReplyViewModel : BaseViewModel() {

    /**
     * Holds the chat-creation response, or null when customerService takes its third callback, so
     * observers must handle null.
     */
    val createChatResult = MutableLiveData<CreateChatBean?>()
    /**
     * Set to true by sendMsg's second callback and false by its third; it carries no reply
     * content.
     */
    val customerResult = MutableLiveData<Boolean>()
    /**
     * Stores only the list field of CustomerReplyBean, and null from the third callback, so null
     * and an empty list are separate states.
     */
    val customerReplyResult = MutableLiveData<MutableList<CustomerReplyBean.CustomerReply>?>()

    fun customerService() {
        launchOnlyResultBody({
            val data = HashMap<String, Any>()
            // Only appId varies; the remaining fields are fixed literals, so every call sends the
            // same contact, content and type codes.
            data["appId"] = ConfigManager.getInstance().AD_ID
            data["contact"] = "18888888888"
            data["content"] = "在线客服"
            data["contactType"] = "1"
            data["type"] = "11"

            val service = RetrofitUtils.getService(CustomerServiceService::class.java)
            val token = SpUser.getToken()
            service.getCustomerService(token, data)
        }, {
            createChatResult.value = it
        }, {
            createChatResult.value = null
        }, {

        }, false)
    }


    fun sendMsg(recordId: Long, sendMsg: String) {
        launchNoResultBody({

            val data = HashMap<String, Any>()
            // recordId is sent as a Long, while customerService sends its codes as strings.
            data["recordId"] = recordId
            data["content"] = sendMsg


            val service = RetrofitUtils.getService(CustomerServiceService::class.java)
            val token = SpUser.getToken()
            service.getCustomerReply(token, data)


        }, {
            customerResult.value = true
        }, {
            customerResult.value = false
        }, {

        }, false)
    }

    fun getCustomerReply(recordId: Long) {
        launchOnlyResultBody({
            val data = HashMap<String, Any>()
            data["recordId"] = recordId
            val service = RetrofitUtils.getService(CustomerServiceService::class.java)
            val token = SpUser.getToken()
            service.getCustomerReplyInfo(token, data)
        }, {
            customerReplyResult.value = it.list
        }, {
            customerReplyResult.value = null
        }, {

        }, false)
    }

}
