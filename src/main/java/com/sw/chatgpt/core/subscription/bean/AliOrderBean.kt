/*
 * Holds an order id and order string, both null until assigned.
 */
package com.sw.chatgpt.core.subscription.bean

class AliOrderBean {
    var orderId: String? = null
    var orderStr: String? = null
}
