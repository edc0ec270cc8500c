/*
 * A mutable message record holding a numeric id, a role string and content text.
 */
package com.sw.chatgpt.bean

class MsgBean {
    var id: Long = 0
    var role: String = ""
    var content: String = ""
}
