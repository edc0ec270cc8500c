/*
 * Binds each hot-word item to the item_chat_head layout through data binding, setting its title,
 * icon and subtitle. ChatHeadHelper supplies the data with setNewInstance and handles item taps.
 */
package com.sw.chatgpt.core.main.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.databinding.ItemChatHeadBinding

class ChatHeadAdapter(context: ChatFragment) :
    BaseQuickAdapter<HotWordBean.Item, BaseDataBindingHolder<ItemChatHeadBinding>>(
        R.layout.item_chat_head
    ),
    LoadMoreModule {

    var mContext: ChatFragment?

    init {
        // Registers the content text view for child-click callbacks, which are separate from
        // whole-item clicks.
        addChildClickViewIds(R.id.tv_chat_head_content)
        mContext = context
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatHeadBinding>,
        item: HotWordBean.Item
    ) {
        val binding: ItemChatHeadBinding? = holder.dataBinding
        // If the holder's view has no binding, the row is left unfilled.
        if (binding != null) {
            binding.tvChatHeadTitle.text = item.title
            binding.ivChatHeadIcon.setImageResource(item.orderNum)
            binding.tvChatHeadContent.text = item.subTitle
        }
    }
}
