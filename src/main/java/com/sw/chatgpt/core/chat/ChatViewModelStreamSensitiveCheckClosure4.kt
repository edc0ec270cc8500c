package com.sw.chatgpt.core.chat

/**
 * [ChatViewModel]辅助类
 */

object ChatViewModelStreamSensitiveCheckClosure4 : () -> Unit {
    override fun invoke() = Unit
}
