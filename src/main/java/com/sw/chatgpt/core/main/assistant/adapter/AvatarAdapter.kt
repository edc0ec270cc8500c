/*
 * Shows a list of avatars in a load-more list. Each Int item is passed unchanged to
 * ImageUtils.loadRound on the row's image view.
 */
package com.sw.chatgpt.core.main.assistant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ItemAvatarBinding
import com.sw.chatgpt.util.ImageUtils

class AvatarAdapter() :
    BaseQuickAdapter<Int, BaseDataBindingHolder<ItemAvatarBinding>>(
        R.layout.item_avatar,
        null
    ), LoadMoreModule {


    override fun convert(
        holder: BaseDataBindingHolder<ItemAvatarBinding>,
        item: Int
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.run {
            // The row's binding may be null, and then nothing is loaded.
            ImageUtils.loadRound(ivAvatar, item)
        }
    }

}
