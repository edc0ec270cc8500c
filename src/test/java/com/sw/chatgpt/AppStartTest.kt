package com.sw.chatgpt

import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.databinding.ActivitySplashBinding
import com.sw.stub.server.StubServer
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    @Test
    fun splashInflatesThroughItsBinding() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.binding is ActivitySplashBinding)
        assertSame(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }
}
