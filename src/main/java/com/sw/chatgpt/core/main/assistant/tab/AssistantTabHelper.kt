/*
 * Links a TabLayout to a ViewPager2 that has one page per entry in assisTypes.list. init sets the
 * pager adapter and attaches a mediator that inflates a custom tab view for each position. It then
 * adds a selection listener that restyles tabs: the selected tab is bold green with a highlight,
 * and the others are normal white on a transparent background. init must run while the fragment is
 * attached, because requireActivity and requireContext throw otherwise.
 */
package com.sw.chatgpt.core.main.assistant.tab

import android.annotation.SuppressLint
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
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean

@SuppressLint("ResourceAsColor")
class AssistantTabHelper(private val fragment: AssistantFragment,assisTypes: AssistantTypeBean) {
    private val assisTypes = assisTypes

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        with(view_pager) {
            this.isUserInputEnabled = true
            // ViewPager2 rejects a limit of 0, which a single tab would produce
            offscreenPageLimit = (assisTypes.list.size - 1).coerceAtLeast(1)
            adapter = AssistantTypeAdapter(fragment.requireActivity(),assisTypes)
        }
        // autoRefresh is false, so the tabs are not rebuilt when the adapter's data changes.
        // smoothScroll is true, so a tab tap animates to its page.
        TabLayoutMediator(
            tab_layout,
            view_pager,
            false,
            true
        ) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The first tab is already selected before the listener exists, so it is styled by hand.
        // This throws when the list is empty, because getTabAt(0) returns null.
        updateTabTextView(tab_layout.getTabAt(0)!!, true)
        // Swiping is turned off after setup, so pages change only through tab taps.
        view_pager.isUserInputEnabled = false
    }

    @SuppressLint("InflateParams")
    private fun getTabItemLayout(i: Int): View {
        val view =
            LayoutInflater.from(fragment.requireContext()).inflate(R.layout.tab_layout_create, null)
        val tv = view.findViewById<TextView>(R.id.tab_name)
        // An empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(getTabText(i))) {
            tv.text = getTabText(i)
        }
        return view
    }

    private fun getTabText(position: Int): String {
        // Throws if the entry at this position has a null title.
        return assisTypes.list[position].title!!
    }

    /**
     * The lookups are null-safe, so a tab without a custom view is left unchanged.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tabName =
                tab.customView?.findViewById<TextView>(R.id.tab_name)
            val tabView =
                tab.customView?.findViewById<View>(R.id.tab_view)
            tabName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabName?.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.green_tab_a9ff23
                )
            )
            tabView?.setBackgroundResource(R.drawable.shape_tab_create_select)
        } else {
            val tabName =
                tab.customView?.findViewById<TextView>(R.id.tab_name)
            val tabView =
                tab.customView?.findViewById<View>(R.id.tab_view)
            tabName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabName?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            tabView?.setBackgroundResource(R.color.transparent)
        }
    }
}
