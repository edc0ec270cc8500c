package com.sw.chatgpt.core.chat

/**
 * 未支付订单请求的空回调
 */
object ChatViewModelGetUnPayOrderClosure4 : () -> Unit {

    override fun invoke() {}
}
