package com.sw.chatgpt.core.create

internal object CreateViewModelSendReturnViolationInfoClosure4 : () -> Unit {
    override fun invoke() {

    }
}
