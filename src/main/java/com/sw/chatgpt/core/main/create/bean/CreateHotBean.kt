/*
 * Hot searches: a non-null list of items that each hold only a title.
 */
package com.sw.chatgpt.core.main.create.bean

/**
 * Description: 热门搜索
 */
class CreateHotBean {
    var list: MutableList<Item> = mutableListOf()

    class Item {
        var title: String? = null
    }
}
