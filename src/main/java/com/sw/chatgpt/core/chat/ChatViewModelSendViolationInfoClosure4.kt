package com.sw.chatgpt.core.chat

/**
 * [ChatViewModel]辅助类
 */

object ChatViewModelSendViolationInfoClosure4 : () -> Unit {
    override fun invoke() = Unit
}
