package com.sw.chatgpt.core.create

internal object CreateViewModelSendReturnViolationInfoClosure2 : () -> Unit {
    override fun invoke() {

    }
}
