/*
 * Mutable option text and selection flag, both set from constructor arguments.
 */
package com.sw.chatgpt.core.create.bean

class CreateDetailSelectItemBean(content: String, isSelect: Boolean) {
    var content: String = ""
    var isSelect = false

    init {
        this.content = content
        this.isSelect = isSelect
    }
}
