/*
 * Drives the feedback and wish-list screens end to end under Robolectric, with every test starting
 * as a visitor on a prepared device. The helpers open the feedback page from settings and fill and
 * submit its form. Each screen the app launches is built from the intent that AppTest.waitForStart
 * catches, so every step depends on the previous screen having really started the next one.
 * Results are checked through toasts, through screen state such as isFinishing and view
 * visibility, and for feedback through a direct HTTP read of the record kept under the current
 * user's wxId.
 */
package com.sw.chatgpt

import android.view.View
import android.webkit.WebView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.core.feedback.FeedbackActivity
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.core.wish.WishListActivity
import com.sw.chatgpt.core.wish.adapter.WishListAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41 suggestions and their record, J44 wishes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() {
        AppTest.device()
        // The visitor's wxId saved in SpUser is the key that both the record query and the
        // expected reply-list URL use.
        AppTest.visitor()
    }

    /**
     * The target is built from the intent the app itself started, so it gets the extras the source
     * screen put on it and not a hand-made intent.
     */
    private fun <T : android.app.Activity> open(from: android.app.Activity, target: Class<T>): T =
        Robolectric.buildActivity(target, waitForStart(from, target)).setup().get()

    private fun feedbackPage(): FeedbackActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The feedback page is reached through the settings entry, the same start path a user
        // takes, rather than being built directly.
        tap(settings.binding.tvFeedback)
        return open(settings, FeedbackActivity::class.java)
    }

    /** What the feedback desk keeps for this user, as its record page reads it. */
    private fun feedbackRecord(): String = OkHttpClient().newCall(
        Request.Builder().url("http://www.feedback-host.example/promisus/feedback/list?uid=" + SpUser.getUserInfo().wxId).build()
    ).execute().use { it.body!!.string() }

    /** Fills the form and taps 提交; a second tap comes a second later by the wall clock, which the app's double-tap guard reads. */
    private fun send(page: FeedbackActivity, content: String, contact: String) {
        page.binding.etContent.setText(content)
        page.binding.etPhone.setText(contact)
        // The sleep comes before every tap, including the first one, so consecutive send calls in
        // one test are always at least a second apart.
        Thread.sleep(1000)
        tap(page.binding.tvOk)
    }

    @Test
    fun j41_aSuggestionIsSentAndItsRecordOpens() {
        val page = feedbackPage()
        // The record check below searches for this exact content and contact, so both must be
        // specific to this submission.
        send(page, "希望增加夜间模式", "13800000000")
        waitUntil("the thanks") { "反馈成功，我们会尽快处理" in toasts() }
        // A successful submit closes the form, so the page is already finishing once the thanks
        // toast has appeared.
        assertTrue(page.isFinishing)
        val record = feedbackRecord()
        // The whole server reply is passed as the assertion message, so a failure prints what the
        // record actually held.
        assertTrue(record, "希望增加夜间模式" in record && "13800000000" in record)

        // A fresh page is needed because the first one finished after submitting; the toolbar's
        // right item opens the reply list.
        val again = feedbackPage()
        tap(again.binding.toolbar.tvRight)
        val h5 = open(again, H5Activity::class.java)
        // The loaded URL must carry the same wxId as the record query, with type=2, and is
        // compared in full against the WebView's last load.
        assertEquals(
            "https://www.feedback-host.example/static/html/app/index.html#/pages/reply/list?uid=${SpUser.getUserInfo().wxId}&type=2",
            shadowOf(h5.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        )
    }

    @Test
    fun j41_aSuggestionNeedsContentAndAContactOf7To13Characters() {
        val page = feedbackPage()
        // Each of these four invalid sends gives exactly one toast, in order: blank content (a
        // single space counts as empty), an empty contact, a 6-character contact and a
        // 14-character contact.
        send(page, " ", "13800000000")
        send(page, "希望增加夜间模式", "")
        send(page, "希望增加夜间模式", "123456")
        send(page, "希望增加夜间模式", "12345678901234")
        assertEquals(listOf("请输入反馈内容", "请输入联系方式", "请输入正确的联系方式", "请输入正确的联系方式"), toasts())
        // No rejected send closes the page or reaches the server, which the absence of the content
        // from the record confirms.
        assertFalse(page.isFinishing)
        assertFalse("希望增加夜间模式" in feedbackRecord())
        // Seven characters is the shortest contact accepted, so this send gets through where the
        // 6-character one did not.
        send(page, "希望增加夜间模式", "1234567")
        waitUntil("the thanks") { "反馈成功，我们会尽快处理" in toasts() }
    }

    @Test
    fun j44_aWishIsSentAndListedWithPullToRefresh() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The create tab's fragment attaches later than setup returns, so the test waits for a
        // CreateFragment with a view before reading its binding.
        waitUntil("the create tab") { main.supportFragmentManager.fragments.any { it is CreateFragment && it.view != null } }
        tap(main.supportFragmentManager.fragments.filterIsInstance<CreateFragment>().first().binding.ivCreateMyAdd)
        val edit = open(main, EditWishActivity::class.java)
        tap(edit.binding.tvWishRecord)
        val list = open(edit, WishListActivity::class.java)
        // This is a lambda, so each call reads the adapter's current data rather than a snapshot
        // taken here.
        val wishes = { (list.binding.rvWishList.adapter as WishListAdapter).data.map { it.content } }

        // The list screen is already open behind the edit screen, so it only shows the new wish
        // after a manual refresh.
        edit.binding.etFunctionContent.setText("想要一个翻译助手")
        tap(edit.binding.tvWishConfirm)
        // Success swaps the edit panel for the success panel on the same screen.
        waitUntil("the success panel") { edit.binding.llSuccess.visibility == View.VISIBLE }
        assertEquals(View.GONE, edit.binding.clEdit.visibility)
        // autoRefresh runs the same pull-to-refresh path a user's drag would.
        list.binding.refreshLayout.autoRefresh()
        waitUntil("the refreshed list") { wishes() == listOf("想要一个翻译助手") }
        // The test also waits for the layout to return to RefreshState.None, so the pull has fully
        // ended and not just delivered its data.
        waitUntil("the refresh to end") { list.binding.refreshLayout.state == RefreshState.None }

        // The see-list button on the success panel closes the edit screen and opens a new list,
        // which shows the wish without any refresh.
        tap(edit.binding.tvSeeWishList)
        assertTrue(edit.isFinishing)
        val again = open(edit, WishListActivity::class.java)
        waitUntil("the wish list") { (again.binding.rvWishList.adapter as WishListAdapter).data.map { it.content } == listOf("想要一个翻译助手") }
    }

    @Test
    fun j44_anEmptyWishIsNotSent() {
        val edit = Robolectric.buildActivity(EditWishActivity::class.java).setup().get()
        // Whitespace-only content counts as empty.
        edit.binding.etFunctionContent.setText("   ")
        tap(edit.binding.tvWishConfirm)
        assertEquals(listOf("请输入愿望清单内容"), toasts())
        // After the rejection the edit panel stays shown and the success panel stays hidden.
        assertEquals(View.VISIBLE, edit.binding.clEdit.visibility)
        assertEquals(View.GONE, edit.binding.llSuccess.visibility)
    }
}
