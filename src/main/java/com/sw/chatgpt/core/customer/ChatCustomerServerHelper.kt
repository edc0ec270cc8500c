/*
 * Sets up the customer-service chat SDK and opens a chat session for the signed-in user. Creating
 * an instance picks the request base and image loader, and startServer attaches the user's ID and
 * membership status before the chat starts.
 */
package com.sw.chatgpt.core.customer

import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import com.moor.imkf.requesturl.RequestUrl
import com.sw.basiclib.cache.user.SpUser
import org.json.JSONException
import org.json.JSONObject

class ChatCustomerServerHelper {
    private var helper: KfStartHelper? = KfStartHelper.getInstance()

    init {
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST)
        helper?.setImageLoader(
            GlideImageLoader()
        )
    }

    fun startServer(accessId: String, userName: String, userId: String) {
        setOtherParams()
        helper?.initSdkChat(accessId, userName, userId)
    }

    private fun setOtherParams() {
        try {
            val params = JSONObject()
            params.put("用户ID", SpUser.getUserInfo().userId)
            // Status 1 is reported as non-member and 2 as member. Any other value, including 0, is
            // reported as lifetime member.
            if (SpUser.getStatus() == 1) {
                params.put("用户状态", "非会员")
            } else if (SpUser.getStatus() == 2) {
                params.put("用户状态", "会员")
            } else {
                params.put("用户状态", "终身会员")
            }
            val otherParams = JSONObject()
            IMChatManager.getInstance().setUserOtherParams("", params, true, otherParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
