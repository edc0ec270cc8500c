/*
 * Binds each CreateItem into the banner row layout, which has no usage-count view. convert loads
 * the item image and sets only the title and subtitle. Like the list adapter, it mixes in
 * LoadMoreModule.
 */
package com.sw.chatgpt.core.main.create.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.util.ImageUtils

/**
 * Description: 创作banner adapter
 */
class CreateBannerAdapter : BaseQuickAdapter<CreateItem, BaseViewHolder>(R.layout.item_create_content_banner),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CreateItem) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_create_content)
        val tvName = holder.getView<TextView>(R.id.tv_create_type_name)
        val tvDesc = holder.getView<TextView>(R.id.tv_create_type_desc)
        // Image loading is delegated to ImageUtils with the item's img value as given.
        ImageUtils.loadImg(ivIcon, item.img)
        tvName.text = item.title
        tvDesc.text = item.subTitle
    }
}
