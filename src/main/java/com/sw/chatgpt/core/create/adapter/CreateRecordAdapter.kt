/*
 * Shows one creation record per row: its title, its content, a character count of that content, a
 * reformatted creation date, and a selection icon that is visible only when the item is in edit
 * mode. A bind that carries a payload updates just that icon's selected state from isDelete.
 */
package com.sw.chatgpt.core.create.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.bean.CreateRecordBean

class CreateRecordAdapter :
    BaseQuickAdapter<CreateRecordBean.Item, BaseViewHolder>(R.layout.item_create_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CreateRecordBean.Item) {
        val createRecordTypeTv = holder.getView<TextView>(R.id.tv_create_record_type)
        val createRecordMaxNumTv = holder.getView<TextView>(R.id.tv_create_record_max_num)
        val createRecordDateTv = holder.getView<TextView>(R.id.tv_create_record_date)
        val createRecordContentTv = holder.getView<TextView>(R.id.et_create_record_content)
        val createSelectIv = holder.getView<ImageView>(R.id.iv_create_select)
        if (item.isEdit) {
            createSelectIv.visibility = View.VISIBLE
        } else {
            createSelectIv.visibility = View.GONE
        }
        createSelectIv.isSelected = item.isDelete
        createRecordTypeTv.text = item.title
        // The count is content.length in UTF-16 units followed by 字, so a content of 120
        // characters shows 120字.
        createRecordMaxNumTv.text = item.content.length.toString() + "字"
        createRecordDateTv.text =
            item.createDate.toString().replace("T", "  ").replace(".000+00:00", " ")
        createRecordContentTv.text = item.content
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CreateRecordBean.Item,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if(payloads.isNotEmpty()) {
            val createSelectIv = holder.getView<ImageView>(R.id.iv_create_select)
            // Only a payload whose first element equals the icon's view id refreshes the selection
            // mark. Other payloads leave the row unchanged.
            if(payloads[0] as Int == R.id.iv_create_select){
                createSelectIv.isSelected = item.isDelete
            }
        }
    }

}
