/*
 * Wraps the feedback record list, which may be null.
 */
package com.sw.chatgpt.core.feedback.bean

import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean

class AnswerFeedBackListBean {
    //反馈列表
    var list: ArrayList<LastFeedBackReplyBean.Data>? = null
}
