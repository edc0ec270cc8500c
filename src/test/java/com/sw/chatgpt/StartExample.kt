/*
 * Walks a first start from splash to the main screen and prints each screen's visible text instead
 * of asserting on it. It agrees to the disclaimer, confirms both guide pages, then opens main and
 * prints it together with any dialog on top. texts() flattens a view tree depth-first into
 * trimmed, non-empty strings. Before building each next activity, the walk waits for the previous
 * one to start it, because Robolectric records started activities without launching them.
 */
package com.sw.chatgpt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The host's part of a start (README): launches the app from its manifest against the backend
 * stand-in, taps what a new user taps, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE is skipped with its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // EditTexts are TextViews, so typed text is included as well.
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(title: String, activity: Activity, dialog: DialogFragment? = null) {
        // Prints the dialog's own view when one is given, otherwise the whole window.
        val root = dialog?.requireView() ?: activity.window.decorView
        println("== $title (${activity.javaClass.simpleName}) ==\n" + texts(root).joinToString(" | "))
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun start() {
        // Only the device is set up. The sign-in happens through the splash screen, as for a new
        // user.
        AppTest.device()
        val splash = open(SplashActivity::class.java)
        val disclaimer = AppTest.dialog<DisclaimerDialog>(splash as FragmentActivity)!!
        show("disclaimer", splash, disclaimer)
        tap(disclaimer, R.id.tv_agree)
        waitForStart(splash, GuideActivity::class.java)

        val guide = open(GuideActivity::class.java)
        // ViewPager2's child 0 is its internal RecyclerView, so pages are found by adapter
        // position.
        val pages = guide.findViewById<ViewPager2>(R.id.guide_view_pager)!!.getChildAt(0) as RecyclerView
        for (page in 0..1) {
            // A page's view holder exists only after layout.
            waitUntil("guide page $page") { pages.findViewHolderForAdapterPosition(page) != null }
            show("guide page ${page + 1}", guide)
            tap(pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById(R.id.tv_confirm))
        }
        waitForStart(guide, MainActivity::class.java)

        val main = open(MainActivity::class.java)
        // 3_000_000_000 ns is three seconds of wall time for the main screen's requests to answer.
        val end = System.nanoTime() + 3_000_000_000
        waitUntil("the main screen's answers from the backend") { System.nanoTime() > end }
        show("main", main)
        AppTest.dialog<DialogFragment>(main)?.let { show("main, prompt", main, it) }
    }
}
