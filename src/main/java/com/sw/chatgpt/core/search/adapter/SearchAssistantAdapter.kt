/*
 * Renders assistant search results into data-bound rows, each showing an icon, a title and a
 * subtitle. A flag fixed at construction decides whether every row shows an update icon. Taps on
 * that icon are reported through the adapter's child-click callback.
 */
package com.sw.chatgpt.core.search.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.databinding.ItemSearchAssistantBinding
import com.sw.chatgpt.util.ImageUtils

class SearchAssistantAdapter(
    var mContext: BaseActivity,
    var canUpdate: Boolean
) : BaseQuickAdapter<AssistantItem, BaseDataBindingHolder<ItemSearchAssistantBinding>>(R.layout.item_search_assistant), LoadMoreModule {
    init {
        // Taps on this icon go to the child-click listener the caller sets, not to the row-click
        // listener.
        addChildClickViewIds(R.id.iv_assistant_update)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSearchAssistantBinding>, item: AssistantItem) {
        holder.dataBinding?.apply {
            // Both branches set the visibility because recycled holders keep whatever state they
            // were last given.
            if(canUpdate){
                ivAssistantUpdate.visibility = View.VISIBLE
            }else{
                ivAssistantUpdate.visibility = View.GONE
            }
            ImageUtils.loadImg(ivAssistantIcon, item.img)
            tvAssistantContent.text = item.subTitle
            tvAssistantName.text = item.title
        }
    }

    /**
     * Inflates a standalone tag view with a null parent, so a caller would have to add it to a
     * container itself.
     */
    private fun getHotFlowItem(text: String): View {
        val view: View = mContext.layoutInflater.inflate(R.layout.item_tag_flow, null, false)
        val tvHotName: TextView = view.findViewById(R.id.tv_tag_text)
        tvHotName.text = text
        return view
    }
}
