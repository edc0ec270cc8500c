/*
 * Fills each create-template search row with a cover image, a title, a subtitle and a usage count.
 * Rows come from CreateItem and are paged through LoadMoreModule.
 */
package com.sw.chatgpt.core.search.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.util.ImageUtils

class SearchCreateAdapter : BaseQuickAdapter<CreateItem, BaseViewHolder>(R.layout.item_search_create), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CreateItem) {
        val ivCreateCover: ImageView = holder.getView(R.id.iv_create_content)
        val tvCreateUserNum: TextView = holder.getView(R.id.tv_create_user_num)
        val tvCreateTypeName: TextView = holder.getView(R.id.tv_create_type_name)
        val tvCreateTypeContent: TextView = holder.getView(R.id.tv_create_type_desc)
        // The cover is loaded through ImageUtils from the item's img value.
        ImageUtils.loadImg(ivCreateCover, item.img)
        // The count is followed by a fixed suffix, so a useCount of 12 shows as "12人使用".
        tvCreateUserNum.text = "${item.useCount}人使用"
        tvCreateTypeName.text = item.title
        tvCreateTypeContent.text = item.subTitle
    }
}
