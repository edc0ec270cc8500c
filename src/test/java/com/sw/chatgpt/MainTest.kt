/*
 * Opens the main screen as a visitor and walks through its tab bar, the log-in prompt visitors get
 * and each top-menu button. Each menu tap is checked only by waitForStart seeing the expected
 * activity started; none of those screens is built.
 */
package com.sw.chatgpt

import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.dialog.AlertLoginDialog
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen: three tabs, the visitor's log-in prompt and the top menu. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
    }

    @Test
    fun mainShowsItsTabsPromptsTheVisitorAndOpensEachMenuItem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        // The tab count is correct as soon as setup returns, but the tabs' fragments attach later,
        // so the test waits for all three.
        assertEquals(3, tabs.tabCount)
        waitUntil("the three tabs' screens") {
            main.supportFragmentManager.fragments.let { f ->
                f.any { it is ChatFragment } && f.any { it is CreateFragment } && f.any { it is AssistantFragment }
            }
        }
        // These icons switch the pager: create to page 1, assistant to page 2.
        tap(main.binding.ivAiCreate)
        assertEquals(1, main.binding.mainViewPager.currentItem)
        tap(main.binding.ivAiAssist)
        assertEquals(2, main.binding.mainViewPager.currentItem)

        // The visitor's prompt is confirmed first; the main screen stays in place, so each later
        // tap is made on the same activity.
        tap(dialog<AlertLoginDialog>(main)!!, R.id.tv_confirm)
        waitForStart(main, LoginActivity::class.java)
        tap(main.binding.ivMainSearch)
        waitForStart(main, SearchActivity::class.java)
        tap(main.binding.ivMainHead)
        waitForStart(main, SettingActivity::class.java)
        tap(main.binding.ivAiOrder)
        waitForStart(main, SubscriptionActivity::class.java)
    }
}
