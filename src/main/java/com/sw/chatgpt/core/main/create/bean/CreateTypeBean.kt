/*
 * Create categories: a list that starts empty, holding Serializable items with an id and a title.
 */
package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

/**
 * Description: 创作分类
 */
class CreateTypeBean {
    var list: MutableList<Item> = mutableListOf()

    class Item : Serializable {
        var id: Int = 0
        var title: String = ""
    }
}
