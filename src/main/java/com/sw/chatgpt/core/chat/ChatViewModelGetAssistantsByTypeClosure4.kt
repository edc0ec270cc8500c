package com.sw.chatgpt.core.chat

internal object ChatViewModelGetAssistantsByTypeClosure4 : () -> Unit {
    override fun invoke() {
    }
}
