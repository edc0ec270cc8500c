/*
 * Connects a TabLayout to a ViewPager2 whose pages come from the create types. init configures the
 * pager and its adapter and attaches a mediator that gives each tab a custom view titled from the
 * type list. It then restyles tabs as they become selected or unselected. The fragment supplies
 * the activity and context, so init must run while the fragment is attached.
 */
package com.sw.chatgpt.core.main.create.tab

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean

/**
 * Description: 创作类型页面
 */
class CreateTabHelper(
    private val fragment: CreateFragment,
    private val createTypes: CreateTypeBean
) {

    /**
     * 顶部类型切换
     */
    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        view_pager.isUserInputEnabled = true
        // Keeps every other page alive: 5 types give a limit of 4. With 0 or 1 type the limit is
        // clamped to 1, because ViewPager2 rejects 0.
        view_pager.offscreenPageLimit = (createTypes.list.size - 1).coerceAtLeast(1)
        // The adapter is set before the mediator attaches below, and the mediator is built without
        // auto-refresh and with smooth scrolling. The listener is added after attach, so it misses
        // the initial selection; the first tab is therefore styled by hand, which requires at
        // least one type.
        view_pager.adapter = CreateTypeAdapter(fragment.requireActivity(), createTypes)
        //绑定Tab切换事件
        TabLayoutMediator(
            tab_layout,
            view_pager, false, true
        ) { p_tab, p_position ->
            p_tab.customView = getTabItemLayout(p_position)
        }.attach()

        //监听Tab切换
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }
        })
        //默认显示第一个tab
        updateTabTextView(tab_layout.getTabAt(0)!!, true)
    }


    private fun getTabItemLayout(index: Int): View {
        val customTabView =
            LayoutInflater.from(fragment.requireContext()).inflate(R.layout.tab_layout_create, null)
        val tabName = customTabView.findViewById<TextView>(R.id.tab_name)
        // When the title is empty, the tab keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(getTabText(index))) {
            tabName.text = getTabText(index)
        }
        return customTabView
    }

    private fun getTabText(position: Int): String {
        return when (position) {
            // when compares position with itself, so this branch is always taken. A position
            // outside the list throws from list indexing.
            position -> createTypes.list[position].title
            else -> {
                throw IndexOutOfBoundsException()
            }
        }
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Both views are found through customView, so a tab without the custom layout is left
        // unchanged.
        val tabName = tab.customView?.findViewById<TextView>(R.id.tab_name)
        val tabView = tab.customView?.findViewById<View>(R.id.tab_view)
        // Selected tabs get bold green text and the selection background. Unselected tabs revert
        // to normal white text on a transparent background.
        if (isSelect) {
            tabName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabName?.setTextColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.green_tab_a9ff23)
            )
            tabView?.setBackgroundResource(R.drawable.shape_tab_create_select)
        } else {
            tabName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabName?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            tabView?.setBackgroundResource(R.color.transparent)
        }
    }
}
