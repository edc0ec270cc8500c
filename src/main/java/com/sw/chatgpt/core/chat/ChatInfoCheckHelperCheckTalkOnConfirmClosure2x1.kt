package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.interface_.SingleListener

// Opens customer service, labelling the session with app name, user name, membership level and user id
class ChatInfoCheckHelperCheckTalkOnConfirmClosure2x1(private val helper: ChatInfoCheckHelper) : SingleListener {

    override fun onConfirm() {
        ChatCustomerServerHelper().startServer(
            ConfigManager.getInstance().KF_ACCESS_ID,
            "${AppInfoUtils.getAppName(helper.context)}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员"}:${SpUser.getUserInfo().userId}",
            SpUser.getUserInfo().userId.toString()
        )
    }
}
