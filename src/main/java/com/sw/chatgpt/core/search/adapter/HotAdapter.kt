/*
 * Binds each hot-topic item to an item_hot row, setting the row's text to the item's title;
 * LoadMoreModule adds BaseQuickAdapter's load-more paging to the list.
 */
package com.sw.chatgpt.core.search.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateHotBean

class HotAdapter : BaseQuickAdapter<CreateHotBean.Item, BaseViewHolder>(R.layout.item_hot),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CreateHotBean.Item) {
        val ivHot: ImageView = holder.getView(R.id.iv_hot)
        val hotTextView: TextView = holder.getView(R.id.tv_hot)
        hotTextView.text = item.title
    }
}
