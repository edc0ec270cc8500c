/*
 * Supplies the three main-screen pages to a ViewPager2 by mapping positions 0 to 2 to lambdas that
 * each build a new fragment when called.
 */
package com.sw.chatgpt.core.main.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment

class MainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val tabFragmentsCreators = mapOf(
        0 to { ChatFragment() },
        1 to { CreateFragment() },
        2 to { AssistantFragment() }
    )

    override fun createFragment(position: Int): BaseFragment {
        // A position outside 0..2 finds no entry in the map and throws IndexOutOfBoundsException
        // instead of returning a fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int = tabFragmentsCreators.size
}
