/*
 * Binds each WishListBean.Item into the item_my_wish row, putting its createDate in one TextView
 * and its content in the other; BaseQuickAdapter calls convert for every bound row.
 */
package com.sw.chatgpt.core.wish.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.wish.entity.WishListBean

class WishListAdapter : BaseQuickAdapter<WishListBean.Item, BaseViewHolder>(R.layout.item_my_wish) {
    override fun convert(holder: BaseViewHolder, item: WishListBean.Item) {
        val tvItemWishDate = holder.getView<TextView>(R.id.tv_item_wish_date)
        val tvWishMain = holder.getView<TextView>(R.id.tv_wish_main)
        tvItemWishDate.text = item.createDate
        tvWishMain.text = item.content
    }
}
