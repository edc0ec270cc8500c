/*
 * Feedback result that carries only an id, which is 0 until set.
 */
package com.sw.chatgpt.core.chat.bean

/**
 * 提交回答反馈
 */
class SubmitUserFeedbackBean {
    var id = 0
}
