/*
 * Covers the log-in screen from each of its entry points and the account screens whose content
 * depends on who is signed in. setUp resets the test hooks of the share and Alipay SDKs (no test
 * user, QQ and WeChat reported as not installed, no Alipay auth code), so each test turns on only
 * the log-in way it uses. signedInWithQq is shared by the merge, user-centre and log-out tests: it
 * opens log-in from settings, ticks the agreement, logs in with QQ and returns once the log-in
 * screen finishes. Outcomes are read from SpUser, where the asserts expect type 1 for WeChat and
 * the reviewer account, 2 for QQ, 3 for a visitor, 4 for Alipay and 5 for phone.
 */
package com.sw.chatgpt

import android.content.Intent
import android.view.View
import com.alipay.sdk.app.OpenAuthTask
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.server
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.login.AccountLoginActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.dialog.AlertLoginDialog
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.core.user.dialog.LogoutDialog
import com.sw.chatgpt.core.withdraw.WithdrawAccountActivity
import com.sw.chatgpt.core.withdraw.dialog.WithdrawAccountDialog
import com.sw.chatgpt.event.RefreshChatEvent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J26-J33: log-in from each entry (WeChat first, then QQ, Alipay, phone, reviewer account), user centre and binding, log-out, account deletion. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * This is the toast every log-in way gives while the agreement box is unticked.
     */
    private val agreeFirst = "请先阅读并同意《用户协议》和《隐私政策》"

    @Before
    fun setUp() {
        AppTest.device()
        // These hooks are set on the SDK classes rather than on an instance, so they are cleared
        // here before each test.
        UMShareAPI.setTestUser(null)
        UMShareAPI.setTestInstalled(SHARE_MEDIA.QQ, false)
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN, false)
        OpenAuthTask.setTestAuthCode(null)
    }

    /**
     * Tests either pass a bare Intent() to open log-in with no entry point, or the intent caught
     * from the screen that launched it.
     */
    private fun login(intent: Intent) = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    private fun signedInWithQq(): LoginActivity {
        UMShareAPI.setTestInstalled(SHARE_MEDIA.QQ, true)
        // The openid becomes the user's wxId and screen_name the user's name, as the merge and
        // user-centre tests assert.
        UMShareAPI.setTestUser(mapOf("openid" to "qq-openid-1", "screen_name" to "小Q", "profile_image_url" to "http://q.example/q.png"))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // For a visitor, the top area of settings is the log-in entry.
        tap(settings.binding.clSettingTop)
        val activity = login(waitForStart(settings, LoginActivity::class.java))
        activity.binding.cbInfoAgree.isChecked = true
        // The QQ button is in the collapsed other-ways panel, so the panel is opened first.
        tap(activity.binding.tvOtherWayLoginTitle)
        tap(activity.binding.tvQqLogin)
        // Log-in completes asynchronously; the screen finishing is the sign that the QQ user has
        // been saved.
        waitUntil("the QQ log-in") { activity.isFinishing }
        return activity
    }

    @Test
    fun buyingAsVisitorOpensLogInWhereEveryWayNeedsTheAgreementTicked() {
        AppTest.visitor()
        val buy = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        tap(buy.binding.tvSubscriptionUnlockVip)
        val activity = login(waitForStart(buy, LoginActivity::class.java))
        assertEquals(View.GONE, activity.binding.toolbar.tvRight.visibility)   // J30: not an app-store channel
        assertFalse(activity.binding.cbInfoAgree.isChecked)
        // Every way is made available here so that the unticked agreement is the only thing that
        // can stop each of the taps below.
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN, true)
        UMShareAPI.setTestInstalled(SHARE_MEDIA.QQ, true)
        UMShareAPI.setTestUser(mapOf("openid" to "qq-openid-1"))
        OpenAuthTask.setTestAuthCode("auth-1")
        tap(activity.binding.rlWxLogin)
        // Tapping WeChat with the box unticked leaves the other-ways panel closed.
        assertEquals(View.GONE, activity.binding.clOtherLoginWay.visibility)
        tap(activity.binding.tvOtherWayLoginTitle)
        assertEquals(View.VISIBLE, activity.binding.clOtherLoginWay.visibility)
        tap(activity.binding.tvQqLogin)
        tap(activity.binding.tvAliLogin)
        // The close icon collapses the panel again, so it is reopened before the phone form is
        // used.
        tap(activity.binding.ivClose)
        assertEquals(View.GONE, activity.binding.clOtherLoginWay.visibility)
        tap(activity.binding.tvOtherWayLoginTitle)
        tap(activity.binding.tvPhoneLogin)
        activity.binding.etPhoneNum.setText("13812345678")
        activity.binding.etPhoneCode.setText("123456")
        tap(activity.binding.tvPhoneLoginConfirm)
        // Four taps, on WeChat, QQ, Alipay and the phone confirm button, give four identical
        // toasts, and the user stays a visitor (type 3).
        assertEquals(listOf(agreeFirst, agreeFirst, agreeFirst, agreeFirst), toasts())
        assertEquals(3, SpUser.getUserInfo().type)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun weChatLogInGivesTheWeChatUserOnlyWhenWeChatIsInstalled() {
        AppTest.visitor()
        val activity = login(Intent())
        // The WeChat button is shown even when WeChat is missing; tapping it then only tells the
        // user to install it.
        assertEquals(View.VISIBLE, activity.binding.rlWxLogin.visibility)
        activity.binding.cbInfoAgree.isChecked = true
        tap(activity.binding.rlWxLogin)
        assertEquals("您没有安装微信，请先安装！", ShadowToast.getTextOfLatestToast())
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN, true)
        // Once WeChat is installed with a test user, the same tap signs in, with the openid saved
        // as the wxId.
        UMShareAPI.setTestUser(mapOf("openid" to "wx-openid-1", "name" to "小微"))
        tap(activity.binding.rlWxLogin)
        waitUntil("the WeChat log-in") { activity.isFinishing }
        assertEquals(1, SpUser.getUserInfo().type)
        assertEquals("wx-openid-1", SpUser.getUserInfo().wxId)
    }

    @Test
    fun qqLogInFromSettingsMergesTheVisitorAndRefreshesTheChats() {
        AppTest.visitor()
        val visitor = SpUser.getUserInfo()
        // The visitor is given free counts on the server under its wxId; after the QQ log-in
        // SpUser's count limit reads 1.
        server.setFreeCounts(visitor.wxId, 1, 1, 1)
        val refreshed = mutableListOf<RefreshChatEvent>()
        // This anonymous subscriber records every RefreshChatEvent posted during the log-in.
        val subscriber = object {
            @Subscribe
            fun on(event: RefreshChatEvent) { refreshed += event }
        }
        EventBus.getDefault().register(subscriber)
        try {
            signedInWithQq()
        } finally {
            // Unregistering in finally keeps the subscriber off the default bus even when the
            // log-in fails.
            EventBus.getDefault().unregister(subscriber)
        }
        val user = SpUser.getUserInfo()
        assertEquals(2, user.type)
        assertEquals("qq-openid-1", user.wxId)
        assertEquals("小Q", user.name)
        // The merged user gets a userId different from the visitor's.
        assertNotEquals(visitor.userId, user.userId)
        assertEquals(1, SpUser.getCountLimit())
        // Exactly one chat refresh is expected for the whole log-in.
        assertEquals(1, refreshed.size)
    }

    @Test
    fun alipayLogInAfterAFailedStartOpensMain() {
        // The first-run and guide flags are saved so the splash goes straight to signing in the
        // saved phone user (type 5), whose expired phone token sends it to the log-in screen
        // instead.
        SpFirst.saveIKnow(true)
        SpGuide.saveGuide(true)
        SpUser.saveUserInfo(UserInfoEntity(wxId = "13800000000", name = "0000", type = 5))
        SpUser.setPhoneToken("expired")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val activity = login(waitForStart(splash, LoginActivity::class.java))
        OpenAuthTask.setTestAuthCode("auth-code-1")
        activity.binding.cbInfoAgree.isChecked = true
        tap(activity.binding.tvOtherWayLoginTitle)
        tap(activity.binding.tvAliLogin)
        // Because this log-in began at the splash, success starts the main screen as well as
        // finishing the log-in screen.
        waitForStart(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
        assertEquals(4, SpUser.getUserInfo().type)
        // Only the prefixes of the Alipay user's id and default name are fixed by this test.
        assertTrue(SpUser.getUserInfo().wxId.startsWith("2088"))
        assertTrue(SpUser.getUserInfo().name.startsWith("支付宝用户"))
        // A saved non-empty token shows that the sign-in completed.
        assertNotEquals("", SpUser.getToken())
    }

    @Test
    fun phoneLogInFromMainsPromptWithTheSmsCode() {
        AppTest.visitor()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A visitor on the main screen gets AlertLoginDialog; confirming it starts the log-in
        // screen.
        tap(dialog<AlertLoginDialog>(main)!!, R.id.tv_confirm)
        val activity = login(waitForStart(main, LoginActivity::class.java))
        val b = activity.binding
        tap(b.tvOtherWayLoginTitle)
        tap(b.tvPhoneLogin)
        assertEquals(View.VISIBLE, b.clPhoneLogin.visibility)
        b.etPhoneNum.setText("13812345678")
        tap(b.tvSendCode)
        // Sending a code starts a count-down that disables the button; the wait ends when it is
        // disabled.
        waitUntil("the count-down") { !b.tvSendCode.isEnabled }
        assertEquals("倒计时60S", b.tvSendCode.text.toString())
        // The code is the one the test server issued for this number.
        b.etPhoneCode.setText(server.captcha("13812345678"))
        b.cbInfoAgree.isChecked = true
        tap(b.tvPhoneLoginConfirm)
        waitUntil("the phone log-in") { activity.isFinishing }
        assertEquals(5, SpUser.getUserInfo().type)
        assertEquals("13812345678", SpUser.getUserInfo().wxId)
        // The name becomes the last four digits of the number: 13812345678 gives 5678.
        assertEquals("5678", SpUser.getUserInfo().name)
        // Advancing the main looper by 60 seconds runs the count-down to its end, which re-enables
        // the button and restores its label even though the log-in screen has finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(b.tvSendCode.isEnabled)
        assertEquals("获取验证码", b.tvSendCode.text.toString())
    }

    @Test
    fun aBadPhoneOrCodeIsToldAndNotSent() {
        AppTest.visitor()
        val activity = login(Intent())
        val b = activity.binding
        tap(b.tvOtherWayLoginTitle)
        tap(b.tvPhoneLogin)
        b.cbInfoAgree.isChecked = true
        // These four taps are all rejected before any request: send code with no number, send code
        // with a number the format check refuses, confirm with no code, and confirm with a 5-digit
        // code.
        tap(b.tvSendCode)
        b.etPhoneNum.setText("12812345678")
        tap(b.tvSendCode)
        b.etPhoneNum.setText("13812345678")
        tap(b.tvPhoneLoginConfirm)
        b.etPhoneCode.setText("12345")
        tap(b.tvPhoneLoginConfirm)
        assertEquals(listOf("请输入手机号", "请输入正确的手机号", "请输入验证码", "请输入正确的验证码"), toasts())
        // The button is still enabled, so no code was requested and no count-down began.
        assertTrue(b.tvSendCode.isEnabled)
        // Six digits pass the local check, so this rejection comes from the server as the fifth
        // toast.
        b.etPhoneCode.setText("000000")
        tap(b.tvPhoneLoginConfirm)
        waitUntil("the server's answer") { toasts().size == 5 }
        assertEquals("验证码错误或已过期", toasts().last())
        assertEquals(3, SpUser.getUserInfo().type)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theReviewerAccountOnAStoreWithoutAdsIsTheOnlyOneAccepted() {
        AppTest.visitor()
        // The channel is set through reflection and ads are turned off; both are set back in
        // finally so later tests see the previous ad setting.
        val channel = ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }
        val openAd = AdConfig.OPEN_AD
        channel.set(null, "huawei")
        AdConfig.OPEN_AD = false
        try {
            val activity = login(Intent())
            // On this channel with ads off, the toolbar's right item offers account log-in.
            assertEquals("账号登录", activity.binding.toolbar.tvRight.text.toString())
            tap(activity.binding.toolbar.tvRight)
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AccountLoginActivity::class.java.name, started.intent.component!!.className)
            // Request code 33 is also the result code the account screen sets on success.
            assertEquals(33, started.requestCode)

            val account = Robolectric.buildActivity(AccountLoginActivity::class.java, started.intent).setup().get()
            account.binding.cbInfoAgree.isChecked = true
            // The first attempt uses a wrong account name and is refused with a single toast; the
            // next one changes only the account name.
            account.binding.etAccount.setText("reviewer")
            account.binding.etPassword.setText("sw123456")
            tap(account.binding.rlLogin)
            assertEquals(listOf("账户或密码错误，请重试"), toasts())
            account.binding.etAccount.setText("sw123456")
            tap(account.binding.rlLogin)
            waitUntil("the reviewer log-in") { account.isFinishing }
            // On success the account screen sets result code 33, and the account name becomes the
            // wxId of a type 1 user.
            assertEquals(33, shadowOf(account).resultCode)
            assertEquals("sw123456", SpUser.getUserInfo().wxId)
            assertEquals(1, SpUser.getUserInfo().type)
            // Delivering that result back to the log-in screen makes it finish as well.
            shadowOf(activity).receiveResult(started.intent, 33, null)
            assertTrue(activity.isFinishing)
        } finally {
            channel.set(null, "")
            AdConfig.OPEN_AD = openAd
        }
    }

    @Test
    fun theUserCentreShowsTheUserAndSendsTheVisitorToBindThroughLogIn() {
        AppTest.visitor()
        val visitor = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        // A visitor sees their own name and id, a bind prompt, the binding row and no log-out
        // button.
        assertEquals(SpUser.getUserInfo().name, visitor.binding.tvNickname.text.toString())
        assertEquals(SpUser.getUserInfo().userId.toString(), visitor.binding.tvId.text.toString())
        assertEquals("点击绑定", visitor.binding.tvBinding.text.toString())
        assertEquals(View.GONE, visitor.binding.tvLogout.visibility)
        assertEquals(View.VISIBLE, visitor.binding.llBinding.visibility)
        tap(visitor.binding.llBinding)
        waitForStart(visitor, LoginActivity::class.java)
        // signedInWithQq opens its own log-in from settings; the log-in screen started from the
        // user centre is only checked for having started.
        signedInWithQq()
        // A new user centre is built so it reads the QQ user saved by the log-in.
        val user = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        assertEquals("小Q", user.binding.tvNickname.text.toString())
        assertEquals(SpUser.getUserInfo().userId.toString(), user.binding.tvId.text.toString())
        assertEquals("已绑定", user.binding.tvBinding.text.toString())
        assertEquals(View.VISIBLE, user.binding.tvLogout.visibility)
    }

    @Test
    fun logOutAsksThenClearsTheUserAndSignsInAsVisitor() {
        AppTest.visitor()
        signedInWithQq()
        // The QQ token is kept so the test can check that log-out replaces it.
        val qqToken = SpUser.getToken()
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        tap(activity.binding.tvLogout)
        tap(dialog<LogoutDialog>(activity)!!, R.id.tv_confirm)
        // After log-out the app signs in a new visitor; waiting for both type 3 and a non-empty
        // token means that visitor's token is already saved.
        waitUntil("the visitor log-in") { SpUser.getUserInfo().type == 3 && SpUser.getToken().isNotEmpty() }
        assertNotEquals(qqToken, SpUser.getToken())
        assertNotEquals("qq-openid-1", SpUser.getUserInfo().wxId)
        // The open user centre updates in place to the visitor view.
        assertEquals(View.GONE, activity.binding.tvLogout.visibility)
        assertEquals("点击绑定", activity.binding.tvBinding.text.toString())
    }

    @Test
    fun accountDeletionIsRequestedThroughItsDialogOnce() {
        AppTest.visitor()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The delete entry is found by its view id rather than through the binding.
        tap(settings.findViewById(R.id.tv_delete_user))
        val intent = waitForStart(settings, WithdrawAccountActivity::class.java)
        val activity = Robolectric.buildActivity(WithdrawAccountActivity::class.java, intent).setup().get()
        val send = activity.binding.tvSend
        // The button becomes usable only once the request status has loaded and it shows the
        // submit label.
        waitUntil("the request status") { send.isEnabled && send.text.toString() == "提交申请" }
        tap(send)
        // The request is sent only after confirming in WithdrawAccountDialog; afterwards the
        // button is disabled and shows that the request was submitted.
        tap(dialog<WithdrawAccountDialog>(activity)!!, R.id.tv_confirm)
        waitUntil("the request") { !send.isEnabled }
        assertEquals("已提交注销申请", send.text.toString())
        // A second screen built with the same intent reads the status again and shows the request
        // already submitted and the button disabled, so it cannot be sent twice.
        val again = Robolectric.buildActivity(WithdrawAccountActivity::class.java, intent).setup().get()
        waitUntil("the request status") { again.binding.tvSend.text.toString() == "已提交注销申请" }
        assertFalse(again.binding.tvSend.isEnabled)
    }
}
