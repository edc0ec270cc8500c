/*
 * Binds each feedback record into a list row showing the submitted content, its creation time, and
 * either a waiting message or the reply text. A status label's text, color and end arrow depend on
 * the record's status. LoadMoreModule lets the list add further records at its end.
 */
package com.sw.chatgpt.core.feedback.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean

class AnswerFeedBackAdapter : BaseQuickAdapter<LastFeedBackReplyBean.Data, BaseViewHolder>(R.layout.item_answer_feedback), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: LastFeedBackReplyBean.Data) {
        val tvAnswer = helper.getView<TextView>(R.id.tv_answer)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val feedback = helper.getView<TextView>(R.id.tv_feedback)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        tvAnswer.text = item.content
        // A 'T' between the date and time parts is shown as a space. A null createDate leaves the
        // time text empty.
        tvTime.text = item.createDate?.replace("T", " ")
        // Status 1 means unanswered. Every other value is shown as answered and displays
        // item.answer.
        if (item.status == 1) {
            feedback.text = "还没回复哦，请耐心等待"
            tvStatus.text = "未回复"
            tvStatus.setTextColor(context.resources.getColor(R.color.orange_FFA53E0))
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.mipmap.ic_orange_arrow, 0)
        } else {
            feedback.text = item.answer
            tvStatus.text = "已回复"
            tvStatus.setTextColor(context.resources.getColor(R.color.blue_62C3FF))
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_right_blue_arrow, 0)
        }
    }
}
