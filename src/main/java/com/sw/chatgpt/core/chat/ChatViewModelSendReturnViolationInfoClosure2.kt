package com.sw.chatgpt.core.chat

internal object ChatViewModelSendReturnViolationInfoClosure2 : () -> Unit {

    override fun invoke() {

    }
}
