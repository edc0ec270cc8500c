/*
 * Binds assistant entries into rows of a load-more list. For each row it shows or hides the update
 * icon from the canUpdate flag, loads the entry's image or falls back to a bundled head, and fills
 * in the title and subtitle. Taps on the update icon reach the host through the adapter's
 * child-click listener.
 */
package com.sw.chatgpt.core.main.assistant.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.databinding.ItemAssistantTypeBinding
import com.sw.chatgpt.util.ImageUtils

class AssistantAdapter(var mContext: BaseActivity, var canUpdate: Boolean) :
    BaseQuickAdapter<AssistantItem, BaseDataBindingHolder<ItemAssistantTypeBinding>>(
        R.layout.item_assistant_type, null
    ), LoadMoreModule {
    init {
        // Registering the icon id routes its taps to the item-child-click listener instead of the
        // whole-row click.
        addChildClickViewIds(R.id.iv_assistant_update)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemAssistantTypeBinding>,
        item: AssistantItem
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.run {
            // The flag is read on every bind, so a change reaches only rows bound after it.
            if (canUpdate) {
                ivAssistantUpdate.visibility = View.VISIBLE
            } else {
                ivAssistantUpdate.visibility = View.GONE
            }
            // An empty img string falls back to the default mipmap; any other value is handed to
            // ImageUtils.
            if (item.img.isEmpty()) {
                ivAssistantIcon.setImageResource(R.mipmap.ic_assist_normal_head)
            } else {
                ImageUtils.loadImg(ivAssistantIcon, item.img)
            }
            tvAssistantContent.text = item.subTitle
            tvAssistantName.text = item.title
        }
    }

    /**
     * Inflated with a null root, so the root view of item_tag_flow gets no layout params from a
     * parent.
     */
    private fun getHotFlowItem(str: String): View {
        val view = mContext.layoutInflater.inflate(R.layout.item_tag_flow, null, false)
        view.findViewById<TextView>(R.id.tv_tag_text).text = str
        return view
    }

}
