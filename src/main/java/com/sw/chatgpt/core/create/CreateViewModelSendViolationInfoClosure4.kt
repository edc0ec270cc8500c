package com.sw.chatgpt.core.create

internal object CreateViewModelSendViolationInfoClosure4 : () -> Unit {
    override fun invoke() {
    }
}
