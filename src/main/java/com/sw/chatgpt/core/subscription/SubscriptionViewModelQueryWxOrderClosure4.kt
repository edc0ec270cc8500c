package com.sw.chatgpt.core.subscription

internal object SubscriptionViewModelQueryWxOrderClosure4 : () -> Unit {
    // Completion callback that intentionally does nothing.
    override fun invoke() {}
}
