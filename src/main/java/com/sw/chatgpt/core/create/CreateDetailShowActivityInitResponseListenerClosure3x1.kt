package com.sw.chatgpt.core.create

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.interface_.SingleListener

/**
 * 确认后启动客服会话
 */
class CreateDetailShowActivityInitResponseListenerClosure3x1(private val activity: CreateDetailShowActivity) : SingleListener {
    override fun onConfirm() {
        ChatCustomerServerHelper()
            .startServer(
                ConfigManager.getInstance().KF_ACCESS_ID,
                AppInfoUtils.getAppName(activity) + ":" + SpUser.getUserInfo().name + ":" +
                        (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                                SpUser.getUserInfo().userId, SpUser.getUserInfo().userId.toString()
            )
    }

}
