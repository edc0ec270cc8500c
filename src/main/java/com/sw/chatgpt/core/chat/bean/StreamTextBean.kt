/*
 * Carries one piece of streamed chat output: start and end flags, message texts, a result code,
 * error state and an optional chat bean. Every field is mutable and has a default.
 */
package com.sw.chatgpt.core.chat.bean

import com.sw.chatgpt.data.bean.ChatAIInfoBean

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

    // ChatViewModel.sendStreamMsg 回传给页面的内容
    var chatBean: ChatAIInfoBean? = null
    var isError = false
    var isNlpFinish = false
    var error = ""
    var moreData = ""
    /**
     * Each instance starts with its own empty list.
     */
    var responseCode: MutableList<String> = ArrayList()
}
