/*
 * Exercises the settings screen and the pages, dialogs and library entry points it reaches. Each
 * test builds the activity it needs, taps a view, and checks a stored preference, a toast, a
 * dialog or the next activity. open() turns the intent captured by waitForStart into a real
 * activity, so the next screen can be inspected within the same test. Some checks read test hooks
 * on library classes (KfStartHelper.getTestLastChat, ShareAction.getTestShared), and others use
 * Robolectric shadows for the package manager, WebView and permissions. Shared state such as
 * SpUser, SpVoice and the chat database is read back directly to confirm what the UI changed.
 */
package com.sw.chatgpt

import android.Manifest
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.m7.imkfsdk.KfStartHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.customer.CustomerReplyActivity
import com.sw.chatgpt.core.customer.adapter.CustomerReplyAdapter
import com.sw.chatgpt.core.emulator.EmulatorActivity
import com.sw.chatgpt.core.emulator.EmulatorDialog
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.sensitive.SensitiveAlertActivity
import com.sw.chatgpt.core.setting.AboutUsActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.setting.dialog.ChangeVoiceDialog
import com.sw.chatgpt.core.setting.dialog.ClearCacheDialog
import com.sw.chatgpt.core.share.ShareDialog
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J36-J40, J42, J43, J45: the settings screen and what it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs before every test, so each test starts from the device and visitor state that AppTest
     * sets up.
     */
    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
    }

    /**
     * Each call builds a fresh SettingActivity, so a later call shows values read from storage
     * rather than from an earlier screen.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Builds the target with the exact intent that `from` started, extras included, after
     * waitForStart confirms that start.
     */
    private fun <T : android.app.Activity> open(from: android.app.Activity, target: Class<T>): T =
        Robolectric.buildActivity(target, waitForStart(from, target)).setup().get()

    /** The same view tapped again: the app's double-tap guard reads the wall clock, not the looper's. */
    private fun tapAgain(view: View) {
        // A full second of real time separates taps so that the guard does not drop the repeat.
        // Ten taps therefore cost about ten seconds.
        Thread.sleep(1000)
        tap(view)
    }

    /**
     * The shadow's last URL passed to web_view, or null if none was loaded.
     */
    private fun loadedUrl(h5: H5Activity) = shadowOf(h5.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun j36_theChosenReadingVoiceIsKeptAndShown() {
        val settings = settings()
        tap(settings.binding.clChangeVoice)
        tap(dialog<ChangeVoiceDialog>(settings)!!, R.id.tv_voice_male)
        // Male sets the stored voice flag to true, and the label updates on the open screen.
        assertTrue(SpVoice.getVoice())
        assertEquals("男声", settings.binding.tvVoice.text.toString())
        tap(settings.binding.clChangeVoice)
        tap(dialog<ChangeVoiceDialog>(settings)!!, R.id.tv_voice_female)
        assertEquals(false, SpVoice.getVoice())
        // Read from a new SettingActivity, so the label comes from the stored flag.
        assertEquals("女声", settings().binding.tvVoice.text.toString())
    }

    @Test
    fun j37_clearingTheHistoryEmptiesTheChatOnTheMainScreen() {
        val dao = AiInfoDatabase.getInstance(RuntimeEnvironment.getApplication()).chatAiInfoDao()
        // The database is seeded before MainActivity is built, so the chat tab loads these two
        // stored messages.
        runBlocking {
            dao.insert(ChatAIInfoBean(false, -1, false, "你好", false, "你好"))
            dao.insert(ChatAIInfoBean(false, -1, true, "你好，有什么可以帮你？", false, "你好"))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = AppTest.chatTab(main)
        waitUntil("the chat to show the history") { chat.adapter.data.size == 2 }

        val settings = settings()
        tap(settings.binding.tvClearCache)
        // Confirming in the dialog starts the clearing, which finishes with a toast.
        tap(dialog<ClearCacheDialog>(settings)!!, R.id.tv_confirm)
        waitUntil("the clearing") { "清理完成" in toasts() }
        // The stored rows for the current user's wxId are gone, and the open chat tab empties
        // without being rebuilt.
        assertEquals(0, runBlocking { dao.getAllChatInfo(-1, SpUser.getUserInfo().wxId) }.size)
        waitUntil("the chat to be emptied") { chat.adapter.data.isEmpty() }
    }

    @Test
    fun j38_theViolationCountIsShown() {
        // The count is set before the screen is built, because settings shows it on creation.
        SpUser.setAlertCount(3)
        val settings = settings()
        assertEquals("3", settings.binding.tvSensitiveCount.text.toString())
        tap(settings.binding.clSensitiveAlert)
        val page = open(settings, SensitiveAlertActivity::class.java)
        // The same count appears inside the sentence on the sensitive-alert page.
        assertEquals("您当前存在违规提问:3次", page.findViewById<TextView>(R.id.tv_sensitive_count).text.toString())
    }

    @Test
    fun j39_aboutUsShowsTheVersionAndTenLogoTapsTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow package info is changed before AboutUsActivity exists, so the page reads
        // 2.3.0 as its version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.3.0"
        val settings = settings()
        tap(settings.binding.tvAboutUs)
        val about = open(settings, AboutUsActivity::class.java)
        assertEquals("2.3.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        repeat(9) { tapAgain(about.findViewById(R.id.iv_app_logo)) }
        // Nine spaced taps show nothing. The tenth produces the only toast, made of channel, a
        // space and sub-channel.
        assertEquals(emptyList<String>(), toasts())
        tapAgain(about.findViewById(R.id.iv_app_logo))
        assertEquals(listOf(ChannelHelper.getChannel() + " " + ChannelHelper.getSubChannel(about)), toasts())
    }

    @Test
    fun j40_theAgreementAndPrivacyPagesOpenFromSettingsTheDisclaimerAndLogIn() {
        // The user-agreement address differs between the settings, disclaimer and login entries,
        // while every entry opens the same privacy address from ConfigManager.
        val agreement = "http://www.host.example/static/html/ai_mzsm.html"
        val privacy = com.sw.chatgpt.config.ConfigManager.getInstance().PRIVACY_POLICY_URL
        val settings = settings()
        tap(settings.binding.tvUserAgreement)
        assertEquals(agreement, loadedUrl(open(settings, H5Activity::class.java)))
        tap(settings.binding.tvPrivacyPolicy)
        assertEquals(privacy, loadedUrl(open(settings, H5Activity::class.java)))

        // Clearing the saved agreement makes the splash screen show its disclaimer again.
        SpFirst.saveIKnow(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = dialog<DisclaimerDialog>(splash)!!.requireView().findViewById<TextView>(R.id.tv_content).text as Spanned
        // Sorting by start offset puts the agreement link first and the privacy link second, which
        // is how the text orders them. Each onClick receives a throwaway View.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        links[0].onClick(View(splash))
        assertEquals("http://www.app-host.example/static/html/ai_mzsm.html", loadedUrl(open(splash, H5Activity::class.java)))
        links[1].onClick(View(splash))
        assertEquals(privacy, loadedUrl(open(splash, H5Activity::class.java)))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.binding.tvUserRule)
        assertEquals("http://www.app-site.example/static/html/ai_mzsm.html", loadedUrl(open(login, H5Activity::class.java)))
        tap(login.binding.tvPrivacyRule)
        assertEquals(privacy, loadedUrl(open(login, H5Activity::class.java)))
    }

    @Test
    fun j42_humanSupportOpensFromEachEntryWithTheUser() {
        val user = SpUser.getUserInfo()
        // Three values are expected for every support launch: an empty string, a label joining app
        // name, user name, a non-member marker and user id with colons, and the user id.
        val expected = listOf("", "${AppInfoUtils.getAppName(RuntimeEnvironment.getApplication())}:${user.name}:非会员:${user.userId}", "${user.userId}")
        fun opened(entry: () -> Unit) {
            // Resetting the private static lastChat before each entry means a value left by an
            // earlier entry cannot pass. If nothing launches, the hook returns null and the
            // assertion fails.
            KfStartHelper::class.java.getDeclaredField("lastChat").apply { isAccessible = true }.set(null, null)
            entry()
            assertEquals(expected, KfStartHelper.getTestLastChat()?.toList())
        }
        val settings = settings()
        opened { tap(settings.binding.tvCustomerServer) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        opened { tap(main.binding.tvMainCustome) }
        // Called before iv_chat_service is looked up in main's views.
        AppTest.chatTab(main)
        opened { tap(main.findViewById(R.id.iv_chat_service)) }
        val emulator = Robolectric.buildActivity(EmulatorActivity::class.java).setup().get()
        // EmulatorActivity shows EmulatorDialog on start, and that dialog has its own support
        // button.
        opened { tap(dialog<EmulatorDialog>(emulator)!!, R.id.tv_customer_service) }

        // With the alert status set, sending a message shows BannedAlertDialog, whose confirm also
        // opens support.
        SpUser.setAlertStatus(true)
        main.findViewById<EditText>(R.id.et_chat_info).setText("你好")
        tap(main.findViewById(R.id.iv_chat_send))
        opened { tap(dialog<BannedAlertDialog>(main)!!, R.id.tv_confirm) }
    }

    @Test
    fun j43_theInHouseSupportChatSendsAndShowsReplies() {
        val settings = settings()
        CustomerReplyActivity.start(settings)
        val chat = open(settings, CustomerReplyActivity::class.java)
        val replies = { (chat.binding.rvCustomerReply.adapter as CustomerReplyAdapter).data.map { it.content } }
        waitUntil("the greeting") { replies() == listOf("您好，我是在线客服，请问有什么可以帮您？") }
        chat.binding.etCustomerReplySend.setText("会员怎么退款")
        tap(chat.binding.tvCustomerReplySend)
        // Three items are expected: the greeting, the user's message, and a numbered receipt for
        // message 1. The input field is then cleared.
        waitUntil("the answer") { replies().size == 3 }
        assertEquals("会员怎么退款", replies()[1])
        assertEquals("已收到您的第1条消息「会员怎么退款」，客服会尽快为您处理。", replies()[2])
        assertEquals("", chat.binding.etCustomerReplySend.text.toString())
    }

    @Test
    fun j45_thePosterIsSavedAndSharedToWeChat() {
        // Emptying the recorded shares lets single() below see only this test's share.
        ShareAction.getTestShared().clear()
        // The gallery is taken before saving so that its pictures can be inspected afterwards.
        val gallery = AppTest.gallery()
        val settings = settings()
        tap(settings.binding.tvShare)
        val share = dialog<ShareDialog>(settings)!!
        assertEquals(View.VISIBLE, share.requireView().findViewById<View>(R.id.tv_share_wx).visibility)
        tap(share, R.id.tv_save_location)
        // Saving first asks for storage permissions and shows no toast.
        assertEquals(listOf<String>(), toasts())
        val asked = shadowOf(settings).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toSet())
        shadowOf(settings.application).grantPermissions(*asked.requestedPermissions)
        // Grants both permissions and reports all results as 0, which is PERMISSION_GRANTED.
        // Idling the main looper then runs the posted save, which yields one non-empty picture.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("图片已保存到相册"), toasts())
        assertTrue(gallery.pictures.single().size() > 0)
        tap(share, R.id.tv_share_wx)
        waitUntil("the share") { "分享成功" in toasts() }
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getTestShared().single().platform())
        // After a successful WeChat share the dialog is dismissed, so the lookup returns null.
        assertNull(dialog<ShareDialog>(settings))
    }
}
