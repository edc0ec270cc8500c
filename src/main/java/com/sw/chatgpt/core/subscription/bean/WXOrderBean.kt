/*
 * Payment order data: order and prepay ids, a nonce, a timestamp and a sign. Every field except
 * the timestamp is nullable.
 */
package com.sw.chatgpt.core.subscription.bean

class WXOrderBean {
    var orderId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timestamp: Long = 0
    var sign: String? = null
}
