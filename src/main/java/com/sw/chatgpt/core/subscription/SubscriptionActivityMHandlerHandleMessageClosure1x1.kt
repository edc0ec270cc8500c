package com.sw.chatgpt.core.subscription

import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.core.subscription.dialog.VipOpenSuccessDialog
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.DialogHelper

class SubscriptionActivityMHandlerHandleMessageClosure1x1(private val activity: SubscriptionActivity) : OppositeListener {
    override fun onConfirm() {
        DialogHelper.show(activity, VipOpenSuccessDialog())
        activity.vipView()
    }

    override fun onCancel() {
        DialogHelper.show(activity, PayFailDialog(true).setListener(AliPayQueryListener(activity)))
    }
}
