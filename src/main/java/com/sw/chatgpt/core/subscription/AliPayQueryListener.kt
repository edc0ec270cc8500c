/*
 * Handles the two buttons of a prompt shown by SubscriptionActivity: confirm asks the activity's
 * view model to query the stored Alipay order, and cancel opens customer service with a
 * colon-joined description of the current user.
 */
package com.sw.chatgpt.core.subscription

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.interface_.OppositeListener

class AliPayQueryListener(private val activity: SubscriptionActivity) : OppositeListener {
    override fun onConfirm() {
        // Requires aliOrder to be set with a non-null orderId beforehand; otherwise the !! throws.
        val orderNo = activity.aliOrder?.orderId!!
        activity.viewModel.queryAlipayOrder(orderNo)
    }

    override fun onCancel() {
        val customerId = ConfigManager.getInstance().KF_ACCESS_ID
        val info =
            AppInfoUtils.getAppName(activity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId
        val visitorId = SpUser.getUserInfo().userId.toString()
        ChatCustomerServerHelper().startServer(customerId, info, visitorId)
    }
}
