package com.sw.chatgpt.core.chat

/**
 * 限制次数请求的空回调
 */
object ChatViewModelGetLimitCountClosure4 : () -> Unit {

    override fun invoke() {}
}
