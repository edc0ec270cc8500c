/*
 * Wraps a list of items, each a creation-date string and content text, all empty by default.
 */
package com.sw.chatgpt.core.wish.entity

/**
 * 心愿列表
 */
class WishListBean {
    var list: List<Item> = listOf()

    class Item {
        var createDate: String = ""
        var content: String = ""
    }
}
