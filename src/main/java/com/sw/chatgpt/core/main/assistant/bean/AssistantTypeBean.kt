/*
 * Assistant categories. The list starts empty rather than null, and only the items are
 * Serializable.
 */
package com.sw.chatgpt.core.main.assistant.bean

import java.io.Serializable

/**
 * 助手分类
 */
class AssistantTypeBean {
    var list: MutableList<Item> = mutableListOf()

    class Item : Serializable {
        var id: Int = 0
        var title: String? = null
    }
}
