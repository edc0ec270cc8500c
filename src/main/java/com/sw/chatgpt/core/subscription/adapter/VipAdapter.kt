/*
 * Renders VIPBean.Item plans as item_vip cards and takes its colours from the Context passed in.
 * Each bind copies the item's select flag onto the root container, writes the title, current
 * price, struck-through old price and per-day price, and shows or hides a tip image from showTip.
 * The adapter only reads these flags, so any code that changes select or showTip has to refresh
 * the rows before the change appears.
 */
package com.sw.chatgpt.core.subscription.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.databinding.ItemVipBinding

class VipAdapter(
        var mContext: Context,
) : BaseQuickAdapter<VIPBean.Item, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: VIPBean.Item) {
        holder.dataBinding?.let {
            // Selection reaches the view only through isSelected, because both branches below set
            // the same texts and colours.
            it.clVipMain.isSelected = item.select
            if (item.select) {
                it.tvVipTitle.text = item.title
                it.tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white))
                // money is an Int, so a value of 68 shows as "¥68" with no decimals.
                it.tvVipPrice.text = "¥" + item.money
                it.tvVipPrice.setTextColor(mContext.resources.getColor(R.color.text_normal_color1))
                it.tvVipOldPrice.text = "¥" + item.oldMoney
                it.tvVipOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                it.tvVipOldPrice.setTextColor(mContext.resources.getColor(R.color.white_66ffffff))
                // dayMoney is a nullable String, so a missing value prints the literal text null.
                it.tvVipDayMoney.text = item.dayMoney.toString()
                it.tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.white_66ffffff))
            } else {
                it.tvVipTitle.text = item.title
                it.tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white))
                it.tvVipPrice.text = "¥" + item.money
                it.tvVipPrice.setTextColor(mContext.resources.getColor(R.color.text_normal_color1))
                it.tvVipOldPrice.text = "¥" + item.oldMoney
                it.tvVipOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                it.tvVipOldPrice.setTextColor(mContext.resources.getColor(R.color.white_66ffffff))
                it.tvVipDayMoney.text = item.dayMoney.toString()
                it.tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.white_66ffffff))
            }
            // Both visibility states are set explicitly because a recycled holder keeps whatever
            // the previous item left behind.
            if (item.showTip) {
                it.ivVipTip.visibility = View.VISIBLE
            } else {
                it.ivVipTip.visibility = View.GONE
            }
        }
    }
}
