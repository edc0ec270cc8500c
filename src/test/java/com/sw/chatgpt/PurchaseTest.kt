/*
 * Runs VIP purchases through the subscription shop, the chat tab and the pay screen, with the
 * Alipay and WeChat answers faked. signedIn saves a WeChat user and lets the splash sign them in,
 * because a visitor is sent to log-in instead of paying. A payment reported by an SDK is not
 * enough on its own: the app shows PayDialog while it waits for the server, and only after the
 * test marks the order paid with markPaid does it show success and set SpUser's status to 2. An
 * order left unmarked ends in PayFailDialog with the status still 1. tearDown clears the Alipay
 * result status so no later test inherits it.
 */
package com.sw.chatgpt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.sw.app230.wxapi.WXPayEntryActivity
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.chat.VIPDialogHelper
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.pay.PayActivity
import com.sw.chatgpt.core.setting.AboutUsActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.subscription.dialog.ExitSubscriptionDialog
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.core.subscription.dialog.PayDialog
import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.core.subscription.dialog.PaySuccessDialog
import com.sw.chatgpt.core.subscription.dialog.VipOpenSuccessDialog
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/** J34-J35: buying a VIP plan, and paying an order left unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    @Before
    fun setUp() = AppTest.device()

    @After
    fun tearDown() = PayTask.setTestResultStatus(null)

    /** A user who signed in with WeChat before: the splash signs in again with the saved identity. */
    private fun signedIn() {
        // The first-run and guide flags are saved so the splash goes on to the main screen, which
        // the wait below requires.
        SpFirst.saveIKnow(true)
        SpGuide.saveGuide(true)
        SpUser.saveUserInfo(UserInfoEntity(wxId = "wx-buyer", name = "小明", type = 1))
        waitForStart(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity::class.java)
    }

    private fun shop(): SubscriptionActivity {
        val shop = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        waitUntil("the plans, comments and pictures") {
            // The shop counts as ready only when it holds 4 plans, 4 comments and 8 barrage
            // children; the tests read prices and plans after this.
            shop.vipAdapter.data.size == 4 && shop.commentAdapter.data.size == 4 && shop.binding.barrageView.childCount == 8
        }
        return shop
    }

    /**
     * Each call builds a new main screen, so a second call reads the chat state afresh.
     */
    private fun chat(): ChatFragment = AppTest.chatTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    /**
     * WeChat's answer "paid" (errCode 0) to the app's pay entry, as WeChat sends it (token, message checksum made by
     * the SDK's own function). WeChat itself cannot open here: it is not installed.
     */
    private fun weChatAnswersPaid() {
        // PayResp writes its fields into the bundle, and errCode 0 is the success code.
        val extras = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) }
        val intent = Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", "weixin://pay")
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a("weixin://pay", 1, "com.tencent.mm"))
        // Building the entry activity with this intent delivers the answer the way WeChat would.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
    }

    @Test
    fun aLockedAnswerLeadsToBuyingAPlanWithAlipayThatTheServerConfirms() {
        signedIn()
        val long = "答".repeat(400)
        // A 400-character answer is inserted straight into the chat database before the chat tab
        // opens, where this non-member sees it under its lock overlay.
        runBlocking { AiInfoDatabase.getInstance(RuntimeEnvironment.getApplication()).chatAiInfoDao().insert(ChatAIInfoBean(false, -1, true, long, false, "问")) }
        val chat = chat()
        waitUntil("the locked answer") { chat.binding.rvChatMain.findViewById<View>(R.id.cl_lock)?.visibility == View.VISIBLE }
        // Tapping the lock sends the user to the shop.
        tap(chat.binding.rvChatMain.findViewById(R.id.cl_lock))
        waitForStart(chat.requireActivity(), SubscriptionActivity::class.java)

        val shop = shop()
        assertEquals("您还不是尊贵的会员", shop.binding.tvSubscriptionUserOutTime.text.toString())
        assertEquals("￥198", shop.binding.tvPriceNow.text.toString())
        assertEquals(View.VISIBLE, shop.binding.tvSubscriptionAliPay.visibility)
        // With this result status set, the app moves on to wait for the server's confirmation.
        PayTask.setTestResultStatus("9000")
        tap(shop.binding.tvSubscriptionUnlockVip)
        waitUntil("the wait for the payment") { dialog<PayDialog>(shop) != null }
        // Marking the last order paid on the test server lets the app's wait succeed.
        AppTest.server.markPaid(AppTest.server.lastOrderId())
        waitUntil("the welcome") { dialog<VipOpenSuccessDialog>(shop) != null }
        assertEquals(2, SpUser.getStatus())
        assertTrue(shop.binding.tvSubscriptionUserOutTime.text.toString().startsWith("VIP会员："))
        tap(shop.binding.ivSubscriptionBack)
        assertTrue(shop.isFinishing)

        val again = chat()
        // After the purchase a new chat tab shows all 400 characters, with the lock hidden.
        waitUntil("the whole answer") { again.binding.rvChatMain.findViewById<TextView>(R.id.tv_ai_content)?.text?.length == 400 }
        assertEquals(View.GONE, again.binding.rvChatMain.findViewById<View>(R.id.cl_lock).visibility)
    }

    @Test
    fun anUnpaidOrderFailsAndLeavingAsNonMemberAsksToStay() {
        signedIn()
        val shop = shop()
        PayTask.setTestResultStatus("9000")
        tap(shop.binding.tvSubscriptionUnlockVip)
        // Here nothing marks the order paid, so the server's check fails, the user stays at status
        // 1 and a toast reports the unpaid order.
        waitUntil("the failure") { dialog<PayFailDialog>(shop) != null }
        assertEquals(1, SpUser.getStatus())
        assertTrue(AppTest.toasts().contains("订单未支付"))

        tap(shop.binding.ivSubscriptionBack)
        // Leaving as a non-member brings up ExitSubscriptionDialog; cancelling it lets the shop
        // close.
        tap(dialog<ExitSubscriptionDialog>(shop)!!, R.id.tv_cancel)
        assertTrue(shop.isFinishing)
    }

    @Test
    fun theVipOfferIsShownAgainWhenItsScreenIsRecreated() {
        // The offer only shows with this flag on, so it is switched off again in finally.
        AdConfig.OPEN_WECHAT_AND_AD = true
        try {
            val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
            VIPDialogHelper.openVip(screen.get(), 3)
            waitUntil("the offer") { dialog<OpenVipDialog>(screen.get()) != null }
            // recreate replaces the activity, and the test looks for the offer on the new
            // instance.
            screen.recreate()
            waitUntil("the offer again") { dialog<OpenVipDialog>(screen.get()) != null }
        } finally {
            AdConfig.OPEN_WECHAT_AND_AD = false
        }
    }

    @Test
    fun aVisitorIsSentToLogInBeforePaying() {
        AppTest.visitor()
        val shop = shop()
        tap(shop.binding.tvSubscriptionUnlockVip)
        waitForStart(shop, LoginActivity::class.java)
        // No order reaches the server before log-in.
        assertNull(AppTest.server.lastOrderId())
    }

    @Test
    fun theUnpaidOrderIsShownInTheChatTabAndPaidWithWeChat() {
        signedIn()
        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        val shop = controller.get()
        waitUntil("the plans") { shop.vipAdapter.data.isNotEmpty() }
        // WeChat is chosen and the order is placed, but it is never paid, which leaves it unpaid
        // on the server.
        tap(shop.binding.tvSubscriptionWxPay)
        tap(shop.binding.tvSubscriptionUnlockVip)
        waitUntil("the order") { AppTest.server.lastOrderId() != null }
        val unpaid = AppTest.server.lastOrderId()
        tap(shop.binding.ivSubscriptionBack)
        tap(dialog<ExitSubscriptionDialog>(shop)!!, R.id.tv_cancel)
        // The shop is destroyed so the chat tab is the only place showing the unpaid order.
        controller.destroy()

        val chat = chat()
        waitUntil("the unpaid order and its countdown") {
            // The countdown is shown as two digits, a colon and two digits.
            chat.binding.llUnPay.visibility == View.VISIBLE && chat.binding.tvUnPayCountTime.text.matches(Regex("\\d\\d:\\d\\d"))
        }
        tap(chat.binding.llUnPay)
        val pay = Robolectric.buildActivity(PayActivity::class.java, waitForStart(chat.requireActivity(), PayActivity::class.java)).setup().get()
        assertEquals("年度会员", pay.binding.tvTitle.text.toString())
        // The pay screen shows the unpaid order's number.
        assertEquals("订单号:$unpaid", pay.binding.tvOrderId.text.toString())
        assertEquals(View.VISIBLE, pay.binding.tvWxPay.visibility)
        tap(pay.binding.tvPayConfirm)
        // Confirming creates a new order for WeChat; wxOrder being set shows it is ready for the
        // answer.
        waitUntil("the new order sent to WeChat") { pay.wxOrder != null }
        weChatAnswersPaid()
        waitUntil("the wait for the payment") { dialog<PayDialog>(pay) != null }
        // The last order id is now the new order, and that one is marked paid.
        AppTest.server.markPaid(AppTest.server.lastOrderId())
        waitUntil("the success") { dialog<PaySuccessDialog>(pay) != null }
        assertTrue(pay.isFinishing)
        assertEquals(2, SpUser.getStatus())
        // Success also saves a non-empty expiry date.
        assertNotEquals("", SpUser.getOutDate())
    }
}
