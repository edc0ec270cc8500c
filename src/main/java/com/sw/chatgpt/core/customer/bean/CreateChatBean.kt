/*
 * Customer-service session that holds only a Long id, 0 until set.
 */
package com.sw.chatgpt.core.customer.bean

/**
 * 客服会话
 */
class CreateChatBean {
    var id: Long = 0
}
