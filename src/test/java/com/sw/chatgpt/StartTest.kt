/*
 * Checks start-up routing from SplashActivity: the disclaimer, visitor or saved sign-in, and which
 * activity comes next (guide, main, login or the emulator block). Each test writes SpFirst,
 * SpGuide, SpUser or ShadowBuild before building splash, and waitForStart then checks the activity
 * it started. setUp prepares only the device, so no user is signed in unless a test saves one.
 */
package com.sw.chatgpt

import android.os.Build
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.emulator.EmulatorActivity
import com.sw.chatgpt.core.emulator.EmulatorDialog
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.splash.dialog.CancelDisclaimerTipDialog
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import com.sw.chatgpt.databinding.ActivitySplashBinding
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** J1-J6: launch, disclaimer, sign-in and routing, guide, emulator block. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = AppTest.device()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun splashInflatesThroughItsBinding() {
        val activity = splash()
        assertTrue(activity.binding is ActivitySplashBinding)
        // The binding's root is the content view's first child, which shows that the layout was
        // set through the binding.
        assertSame(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun disclaimerAgreedIsSavedAndTheFlowGoesOn() {
        val activity = splash()
        val disclaimer = dialog<DisclaimerDialog>(activity)!!
        // The disclaimer cannot be dismissed. Agreeing saves the flag and moves on to the guide.
        assertFalse(disclaimer.isCancelable)
        tap(disclaimer, R.id.tv_agree)
        assertTrue(SpFirst.getIsKnow())
        waitForStart(activity, GuideActivity::class.java)
    }

    @Test
    fun disclaimerRefusedWarnsAndThinkingAgainShowsItAgain() {
        val activity = splash()
        // Disagreeing shows a tip dialog without saving agreement, and "think again" brings the
        // disclaimer back.
        tap(dialog<DisclaimerDialog>(activity)!!, R.id.tv_disagree)
        val tip = dialog<CancelDisclaimerTipDialog>(activity)!!
        assertFalse(SpFirst.getIsKnow())
        tap(tip, R.id.tv_think_again)
        assertNotNull(dialog<DisclaimerDialog>(activity))
    }

    @Test
    fun aNewUserSignsInAsVisitorAndSeesTheGuideOnce() {
        SpFirst.saveIKnow(true)
        waitForStart(splash(), GuideActivity::class.java)
        // A new visitor gets type 3, a token and a positive count limit, and the guide is marked
        // as seen.
        assertEquals(3, SpUser.getUserInfo().type)
        assertNotEquals("", SpUser.getToken())
        assertTrue(SpUser.getCountLimit() > 0)
        assertTrue(SpGuide.getGuide())
        // A second start skips the guide because of the saved guide flag.
        waitForStart(splash(), MainActivity::class.java)
    }

    @Test
    fun aSavedUserSignsInAgainWithTheSavedIdentity() {
        SpFirst.saveIKnow(true)
        SpGuide.saveGuide(true)
        SpUser.saveUserInfo(UserInfoEntity(wxId = "wx-saved", name = "小明", type = 1))
        waitForStart(splash(), MainActivity::class.java)
        assertEquals("wx-saved", SpUser.getUserInfo().wxId)
        assertEquals(1, SpUser.getUserInfo().type)
        // The saved wxId and type are kept, and the sign-in assigns a positive userId.
        assertTrue(SpUser.getUserInfo().userId > 0)
        assertNotEquals("", SpUser.getToken())
    }

    @Test
    fun aRefusedSignInShowsWhyAndOpensLogIn() {
        SpFirst.saveIKnow(true)
        // A type-5 user with an "expired" phone token is refused. Both toasts appear in order, and
        // login opens with KEY_FROM_SPLASH set.
        SpUser.saveUserInfo(UserInfoEntity(wxId = "13800000000", name = "0000", type = 5))
        SpUser.setPhoneToken("expired")
        val intent = waitForStart(splash(), LoginActivity::class.java)
        assertTrue(intent.getBooleanExtra("KEY_FROM_SPLASH", false))
        assertEquals(listOf("登录已过期，请重新登录", "亲亲~请先登录哦~"), AppTest.toasts())
    }

    @Test
    fun theGuideButtonAdvancesAndTheLastPageOpensMain() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.guide_view_pager)!!
        waitUntil("the first page") { activity.findViewById<android.view.View>(R.id.tv_confirm) != null }
        tap(activity.findViewById(R.id.tv_confirm)!!)
        // The first page's button only advances the pager to item 1.
        assertEquals(1, pager.currentItem)
        waitUntil("the second page") { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1) != null }
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        tap(page.findViewById(R.id.tv_confirm))
        waitForStart(activity, MainActivity::class.java)
        // The last page's button starts main and finishes the guide.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmulatorIsBlocked() {
        // An emulator-style fingerprint makes splash route to EmulatorActivity, whose
        // non-cancelable dialog finishes the activity on confirm.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/test-keys")
        SpFirst.saveIKnow(true)
        waitForStart(splash(), EmulatorActivity::class.java)
        val blocked = Robolectric.buildActivity(EmulatorActivity::class.java).setup().get()
        val dialog = dialog<EmulatorDialog>(blocked)!!
        assertFalse(dialog.isCancelable)
        tap(dialog, R.id.tv_confirm)
        assertTrue(blocked.isFinishing)
    }
}
