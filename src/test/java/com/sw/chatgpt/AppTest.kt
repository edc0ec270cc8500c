package com.sw.chatgpt

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.stub.server.StubServer
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests share: the backend stand-in, waiting for its answers, taps, toasts and screens. */
object AppTest {

    /**
     * Started lazily on first use and shared by every test; device() resets it between tests.
     */
    val server: StubServer by lazy { StubServer.start() }

    /** A fresh backend and a phone that granted the start-up permissions. */
    fun device() {
        server.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** Runs the main looper, with the clock, until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 40000, condition: () -> Boolean) {
        // The timeout is in milliseconds and is measured in real nanoseconds, not on the shadow
        // clock.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            // idleFor advances Robolectric's clock so delayed posts run. The sleep gives real
            // threads, such as network and database, time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private var lastTapId = 0
    private var lastTapAt = 0L

    /** A user's tap: later than the app's 1 s double-tap guard, which reads the real clock. */
    fun tap(view: View) {
        val since = System.currentTimeMillis() - lastTapAt
        // Only a repeat tap on the same view within 1100 ms waits. For example, a tap 300 ms after
        // the last one sleeps 800 ms, leaving 100 ms over the guard.
        if (view.id == lastTapId && since < 1100) Thread.sleep(1100 - since)
        // Also moves the looper clock past any guard or delay that reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        lastTapId = view.id
        lastTapAt = System.currentTimeMillis()
        // Runs whatever the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(dialog: DialogFragment, id: Int) = tap(dialog.requireView().findViewById(id))

    fun toasts(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { (it.view as? TextView)?.text?.toString() }

    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The chat tab of the main screen, once its view is made. */
    fun chatTab(main: MainActivity): ChatFragment {
        waitUntil("the chat tab") { main.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
    }

    /** The phone's picture gallery (MediaStore), which Robolectric does not have: keeps the pictures saved in it. */
    class Gallery : ContentProvider() {
        val pictures = mutableListOf<ByteArrayOutputStream>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each id is the list index, so the first saved picture is the uri with /0 appended.
            val picture = ContentUris.withAppendedId(uri, pictures.size.toLong())
            // Registering the stream makes the bytes the app writes to this uri land in pictures.
            pictures += ByteArrayOutputStream().also { shadowOf(context!!.contentResolver).registerOutputStream(picture, it) }
            return picture
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    fun gallery(): Gallery =
        Robolectric.buildContentProvider(Gallery::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()

    /** Starts the app as the launcher does, past the disclaimer and the guide, as a visitor. */
    fun visitor() {
        // Marks the disclaimer and the guide as seen so the splash screen goes straight to the
        // main screen.
        com.sw.chatgpt.chache.SpFirst.saveIKnow(true)
        com.sw.chatgpt.chache.SpGuide.saveGuide(true)
        val splash = org.robolectric.Robolectric.buildActivity(com.sw.chatgpt.core.splash.SplashActivity::class.java).setup().get()
        waitForStart(splash, com.sw.chatgpt.core.main.MainActivity::class.java)
    }

    fun waitForStart(activity: Activity, target: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil("${target.simpleName} to start") {
            // nextStartedActivity removes the intent it returns, so the last one seen is kept
            // across polls.
            intent = nextStarted(activity) ?: intent
            intent?.component?.className == target.name
        }
        return intent!!
    }
}
