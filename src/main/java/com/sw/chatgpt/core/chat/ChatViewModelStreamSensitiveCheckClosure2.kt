package com.sw.chatgpt.core.chat

/**
 * [ChatViewModel]辅助类
 */

object ChatViewModelStreamSensitiveCheckClosure2 : () -> Unit {
    override fun invoke() = Unit
}
