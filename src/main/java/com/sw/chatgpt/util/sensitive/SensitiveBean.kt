package com.sw.chatgpt.util.sensitive

/**
 * 词库文件：data 为 Base64 编码的内容
 */
class SensitiveBean {
    var data: String = ""
}
