package com.sw.chatgpt.core.chat

/**
 * 最新反馈请求的空回调
 */
object ChatViewModelGetLastFeedBackReplyClosure4 : () -> Unit {

    override fun invoke() {}
}
