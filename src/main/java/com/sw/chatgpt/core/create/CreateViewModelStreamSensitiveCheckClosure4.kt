package com.sw.chatgpt.core.create

internal object CreateViewModelStreamSensitiveCheckClosure4 : () -> Unit {
    override fun invoke() {
    }
}
