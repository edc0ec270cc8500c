package com.sw.chatgpt.core.chat

/**
 * 问答反馈请求的空回调
 */
object ChatViewModelGetFeedBackReplyClosure4 : () -> Unit {

    override fun invoke() {}
}
