/*
 * Read-only fields filled by parsing, one choice each; every field may be null.
 */
package com.sw.chatgpt.core.chat

/**
 * [StreamTextResponseBean.choices] 中的一项
 */
class ChoicesBean {
    val message: String? = null
    val moreInfo: String? = null
    val error: String? = null
}
