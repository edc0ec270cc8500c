package com.sw.chatgpt.core.chat

/**
 * 流式回复的一帧（chat/stream/sendMsgNew、aiAssistantNewHasId）
 * code 为 "0" 时 choices 是 [ChoicesBean] 数组的 json 文本
 */
class StreamTextResponseBean {
    var code: String = ""
    var choices: String = "[]"
    var message: String? = null
    var moreInfo: String? = null
}
