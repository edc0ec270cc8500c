package com.sw.chatgpt.core.subscription

import com.sw.chatgpt.interface_.OppositeListener

class SubscriptionActivityInitListenerOnViewClickClosure3x1(private val activity: SubscriptionActivity) : OppositeListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
        activity.finish()
    }
}
