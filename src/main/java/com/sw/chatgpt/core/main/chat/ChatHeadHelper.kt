/*
 * Builds a hot-question header for the chat fragment's list. It inflates a header layout, shows
 * the given items in a two-column grid through a ChatHeadAdapter, and adds that header to the
 * fragment's own adapter. Tapping an item opens ChatActivity with the item's title, id, subtitle
 * and answer. The fragment must already be attached and its adapter set up, because
 * requireActivity and context.adapter are used.
 */
package com.sw.chatgpt.core.main.chat

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.chat.adapter.ChatHeadAdapter
import com.sw.chatgpt.core.main.chat.bean.HotWordBean

class ChatHeadHelper {

    /**
     * 初始化热门问题头部视图
     */
    fun initHotQuestionHeadView(context: ChatFragment, bean: MutableList<HotWordBean.Item>) {
        val headChatView = context.layoutInflater.inflate(
            R.layout.layout_chat_fragment_head, null, false
        )
        val rvHeadList = headChatView.findViewById<RecyclerView>(R.id.rv_chat_list_head)
        val adapter = ChatHeadAdapter(context)
        rvHeadList.adapter = adapter
        rvHeadList.layoutManager = GridLayoutManager(context.requireActivity(), 2)
        adapter.setNewInstance(bean)
        adapter.setOnItemClickListener { _, _, position ->
            val title = adapter.data[position].title
            val subTitle = adapter.data[position].subTitle
            val answer = adapter.data[position].answer
            // A tap on an item that lacks a title, subtitle or answer does nothing, so
            // ChatActivity.start only receives non-null values.
            if (null != title && null != subTitle && null != answer) {
                ChatActivity.start(
                    context.requireActivity(),
                    title,
                    adapter.data[position].id,
                    subTitle,
                    answer
                )
            }
        }
        context.adapter.addHeaderView(headChatView)
    }
}
