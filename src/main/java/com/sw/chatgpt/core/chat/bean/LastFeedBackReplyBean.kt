/*
 * Wraps one nullable Data record; inside it only answer is nullable, while the other strings
 * default to empty and the numbers to 0 or false.
 */
package com.sw.chatgpt.core.chat.bean

class LastFeedBackReplyBean {
    var data: Data? = null

    class Data {
        var answer: String? = null
        var id = 0
        var readed = false
        var recordId = 0
        var status = 0
        var userId = 0
        var word = ""
        var createDate: String = ""
        var content: String = ""
    }

}
