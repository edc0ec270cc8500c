/*
 * Supplies the create pager with one CreateListFragment per type. The fragments are built eagerly
 * in list order and returned as the same instances by position. The page count equals the number
 * of types.
 */
package com.sw.chatgpt.core.main.create.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean

/**
 * Description: 创作类型切换适配器
 */
class CreateTypeAdapter(
    activity: FragmentActivity,
    createTypeBean: CreateTypeBean
) : FragmentStateAdapter(activity) {

    private val tabFragmentsCreators: ArrayList<BaseFragment> = arrayListOf()

    init {
        var index = 0
        for (createType in createTypeBean.list) {
            // The index passed is the type's position in the list, starting at 0.
            tabFragmentsCreators.add(CreateListFragment.start(createType, index))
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
