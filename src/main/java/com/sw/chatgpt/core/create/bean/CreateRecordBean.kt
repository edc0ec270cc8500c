/*
 * Holds a role and content, both read-only and null by default, plus a nullable list of record
 * items; only the nested Item is Serializable.
 */
package com.sw.chatgpt.core.create.bean

import java.io.Serializable

class CreateRecordBean {
    val role: String? = null
    val content: String? = null

    var list: MutableList<Item>? = null

    class Item : Serializable {
        var id = 0
        var createId = 0
        var content = ""
        var title: String? = ""
        var createDate: String? = ""
        var userId: String? = ""

        var isDelete = false
        var isEdit = false
    }
}
