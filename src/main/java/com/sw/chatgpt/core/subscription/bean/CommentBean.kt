/*
 * Review list whose items carry text, an image, a name and a status code; the list itself may be
 * null.
 */
package com.sw.chatgpt.core.subscription.bean

class CommentBean {
    var list: MutableList<Item>? = null

    class Item {
        var content: String? = null
        var img: String? = null
        var name: String? = null

        //2 年度会员
        var status = 0
    }
}
