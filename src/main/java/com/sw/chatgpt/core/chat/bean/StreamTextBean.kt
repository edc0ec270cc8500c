package com.sw.chatgpt.core.chat.bean

class StreamTextBean {
    var start = false
    var end = false

    var messageType = ""
    var message = ""
    var resultMsg = ""

    /**
     * 业务返回码
     */
    var resultCode = 0

    var sensitive = false

    var position = 0
}
