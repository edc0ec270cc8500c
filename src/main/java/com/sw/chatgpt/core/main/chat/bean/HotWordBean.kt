/*
 * Hot questions. Every item field has a default, and by its comment orderNum selects an icon
 * resource.
 */
package com.sw.chatgpt.core.main.chat.bean

/**
 * 热门问题
 */
class HotWordBean {
    var list: MutableList<Item>? = null

    class Item(
        var id: Int = 0,
        var question: String? = null,
        var title: String? = null,
        var answer: String? = null,
        var subTitle: String? = null,
        //图标资源
        var orderNum: Int = 0
    )
}
