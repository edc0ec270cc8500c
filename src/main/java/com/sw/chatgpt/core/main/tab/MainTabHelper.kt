/*
 * Wires a TabLayout to a ViewPager2 that holds MainAdapter's pages, and gives each tab a custom
 * view whose icon and label are chosen by position. init should run once with both views. It turns
 * off swiping, so pages change through the tabs or from code. A page-change callback sets
 * firstClick the first time a page is selected.
 */
package com.sw.chatgpt.core.main.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.MainActivity

class MainTabHelper(private val activity: MainActivity) {
    private var firstClick: Boolean = false

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        //禁止ViewPager手动滑动
        view_pager.isUserInputEnabled = false
        //最多三个个Tab缓存
        view_pager.offscreenPageLimit = 3

        view_pager.adapter = MainAdapter(activity)

        // The two false flags stop the tabs being rebuilt when the adapter changes and turn off
        // the smooth scroll on a tab click, so each custom view is set once here.
        TabLayoutMediator(tab_layout, view_pager, false, false)
        { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!firstClick) {
                    firstClick = true
                }
            }
        })
    }

    private fun getTabItemLayout(position: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.tab_layout_main, null)
        val imageView = view.findViewById<ImageView>(R.id.tab_image)
        val textView = view.findViewById<TextView>(R.id.tab_text)
        if (getTabIcon(position) != 0)
            imageView.setImageResource(getTabIcon(position))
        if (!TextUtils.isEmpty(getTabText(position)))
            textView.text = getTabText(position)
        return view
    }

    private fun getTabText(position: Int): String {
        return when (position) {
            // Only the channel equal to "huawei" gets the other label; any other channel,
            // including null, which TextUtils.equals accepts, gets the default.
            0 -> if (TextUtils.equals(
                    "huawei",
                    ChannelHelper.getChannel()
                )
            ) "百晓通" else "AI聊天"

            1 -> "AI创作"
            2 -> "AI助理"
            else -> ""
        }
    }

    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.main_tab_ai_chat
            1 -> R.drawable.main_tab_ai_create
            2 -> R.drawable.main_tab_ai_assistant
            else -> throw IndexOutOfBoundsException()
        }
    }
}
