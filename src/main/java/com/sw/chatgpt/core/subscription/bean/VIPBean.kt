/*
 * Holds a nullable mutable list of plan items, which VipAdapter binds as one card per item.
 */
package com.sw.chatgpt.core.subscription.bean

class VIPBean {
    var list: MutableList<Item>? = null

    class Item {
        var id = 0
        var title: String? = null
        var money = 0
        var dayMoney: String? = null
        var oldMoney = 0
        var showTip = false

        var select = false
    }
}
