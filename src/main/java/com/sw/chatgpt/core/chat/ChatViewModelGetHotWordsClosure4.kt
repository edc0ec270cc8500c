package com.sw.chatgpt.core.chat

/**
 * 热词请求的空回调
 */
object ChatViewModelGetHotWordsClosure4 : () -> Unit {

    override fun invoke() {}
}
