/*
 * Binds each CreateDetailSelectItemBean to an item_create_detail_type row, showing its content
 * text in tv_type and copying its isSelect flag onto that view's selected state.
 */
package com.sw.chatgpt.core.create.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.bean.CreateDetailSelectItemBean

class CreateDetailTypeAdapter :
    BaseQuickAdapter<CreateDetailSelectItemBean, BaseViewHolder>(R.layout.item_create_detail_type),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CreateDetailSelectItemBean) {
        val typeTv = holder.getView<TextView>(R.id.tv_type)
        typeTv.text = item.content
        // Setting the flag on every bind also clears it on reused rows whose item is not selected.
        typeTv.isSelected = item.isSelect
    }
}
