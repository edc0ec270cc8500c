/*
 * Serializable create entry. Its fields default to 0 or empty text and are never null.
 */
package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

/**
 * Description: 创作项
 */
class CreateItem : Serializable {
    var id: Int = 0
    var img: String = ""
    var title: String = ""
    var subTitle: String = ""
    var useCount: Int = 0
}
