/*
 * Builds one AssistantListFragment for each entry up front, in list order, and passes each one its
 * entry and its position. createFragment returns the prebuilt instance for a position, and the
 * page count equals the number of entries.
 */
package com.sw.chatgpt.core.main.assistant.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.assistant.AssistantListFragment
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean

class AssistantTypeAdapter(activity: FragmentActivity,assistantTypeBean: AssistantTypeBean) :
    FragmentStateAdapter(activity) {
    private val tabFragmentsCreators: MutableList<BaseFragment> = mutableListOf()

    init {
        // Counts up alongside forEach, so the first entry gets 0 and the third gets 2.
        var index=0
        assistantTypeBean.list.forEach{
            tabFragmentsCreators.add(AssistantListFragment.start(it,index))
            index++
        }
    }

    override fun createFragment(position: Int): BaseFragment {
        return tabFragmentsCreators[position]
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }
}
