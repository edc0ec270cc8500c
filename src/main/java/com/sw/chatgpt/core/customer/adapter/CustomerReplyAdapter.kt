/*
 * Binds customer-service conversation rows, one per CustomerReply, into a data-binding layout that
 * supports load-more. Each row shows a formatted time when one is present, then reveals either the
 * service bubble or the user's bubble by reply type, so only one side is visible for types 1 and
 * 2.
 */
package com.sw.chatgpt.core.customer.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.customer.bean.CustomerReplyBean
import com.sw.chatgpt.databinding.ItemCustomerReplyBinding
import com.sw.chatgpt.util.ImageUtils

class CustomerReplyAdapter(data: MutableList<CustomerReplyBean.CustomerReply>)
    : BaseQuickAdapter<CustomerReplyBean.CustomerReply, BaseDataBindingHolder<ItemCustomerReplyBinding>>(
    R.layout.item_customer_reply, data), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemCustomerReplyBinding>, item: CustomerReplyBean.CustomerReply) {
        val binding = holder.dataBinding
        // If the holder has no data binding, the row is left unbound.
        binding?.let {
            // 设置创建时间
            if (item.createDate.isNotEmpty()) {
                // 替换时间的"T"为两个空格
                val createDate = item.createDate.replace("T", "  ")
                it.tvCustomerReplyTime.text = createDate
                it.tvCustomerReplyTime.visibility = View.VISIBLE
            } else {
                it.tvCustomerReplyTime.visibility = View.GONE
            }

            // Each branch also hides the other side's layout, because a recycled view keeps the
            // visibility set for its previous item.
            when (item.type) {
                1 -> {
                    // NPC客服回复
                    it.rlCustomerReplyUser.visibility = View.GONE
                    it.rlCustomerReplyNpc.visibility = View.VISIBLE
                    it.tvReplyNpc.text = item.content
                    ImageUtils.loadRound(it.civReplyNpcPhoto, R.mipmap.ic_customer_service)
                }
                2 -> {
                    // 用户回复
                    it.rlCustomerReplyUser.visibility = View.VISIBLE
                    it.rlCustomerReplyNpc.visibility = View.GONE
                    it.tvReplyUser.text = item.content
                    // The user's avatar comes from the cached user info, not from the reply item.
                    ImageUtils.loadRound(it.civReplyUserPhoto, SpUser.getUserInfo().imgUrl)
                }
            }
        }
    }
}
