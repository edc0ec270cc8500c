package com.sw.chatgpt.core.chat

internal object ChatViewModelSendReturnViolationInfoClosure4 : () -> Unit {

    override fun invoke() {

    }
}
