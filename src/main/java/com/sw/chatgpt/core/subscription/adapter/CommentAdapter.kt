/*
 * Binds each CommentBean.Item into an item_subscription_comment row, filling the comment text, the
 * name, a rounded avatar loaded through ImageUtils and a membership label.
 */
package com.sw.chatgpt.core.subscription.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.bean.CommentBean
import com.sw.chatgpt.databinding.ItemSubscriptionCommentBinding
import com.sw.chatgpt.util.ImageUtils

class CommentAdapter : BaseQuickAdapter<CommentBean.Item, BaseDataBindingHolder<ItemSubscriptionCommentBinding>>(R.layout.item_subscription_comment), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSubscriptionCommentBinding>, item: CommentBean.Item) {
                // dataBinding is nullable, so a holder without a binding leaves the row unbound
                // instead of throwing.
                holder.dataBinding?.let {
                    it.tvComment.text = item.content
                    ImageUtils.loadRound(it.ivIcon, item.img)
                    it.tvName.text = item.name
                    // Only status 2 gives the annual-membership label; every other value,
                    // including 0 or an unknown code, falls through to the lifetime label.
                    if (item.status == 2) {
                        it.tvType.text = "年度会员"
                    } else {
                        it.tvType.text = "终身会员"
                    }
                }
    }
}
