/*
 * Shared chat values. CHAT_FAIL, TEXT_CHAT and REALLY_MESSAGE have separate meanings, even though
 * the last two share the value 1.
 */
package com.sw.chatgpt.core.chat

/**
 * 聊天消息的状态、类型和提示文字
 */
object Constants {
    //消息状态：发送失败
    const val CHAT_FAIL = -1

    //消息类型：文字聊天
    const val TEXT_CHAT = 1

    //真实消息（非本地自动回复）
    const val REALLY_MESSAGE = 1

    const val LINE_FEED = "\n"

    const val BUSY_ERROR = "服务器繁忙，请稍后重试"

    const val SERVER_ERROR_MESSAGE = "服务器异常，请稍后重试"
}
