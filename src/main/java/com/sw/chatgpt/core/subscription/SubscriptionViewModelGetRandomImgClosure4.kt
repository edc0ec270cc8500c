package com.sw.chatgpt.core.subscription

internal object SubscriptionViewModelGetRandomImgClosure4 : () -> Unit {
    // Completion callback that intentionally does nothing.
    override fun invoke() {}
}
