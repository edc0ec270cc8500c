package com.sw.chatgpt.core.chat

/**
 * 跑马灯请求的空回调
 */
object ChatViewModelGetChatMarqueeClosure4 : () -> Unit {

    override fun invoke() {}
}
