/*
 * Marquee data: a nullable list of items, each with an id, a name and content.
 */
package com.sw.chatgpt.core.chat.bean

/**
 * 跑马灯
 */
class ChatMarqueeBean {
    var list: List<Item>? = null

    class Item {
        var id = 0
        var name: String? = null
        var content: String? = null
    }
}
