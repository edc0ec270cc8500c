/*
 * Builds a spin animation about the view's own center that reports its end through a
 * SingleListener. Callers get back the Animation and start it themselves. Only onAnimationEnd does
 * any work.
 */
package com.sw.chatgpt.util

import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.sw.chatgpt.interface_.SingleListener

object AnimationUtil {

    /**
     * 绕自身中心旋转的动画，结束后回调
     */
    @JvmStatic
    fun rotate(singleListener: SingleListener): Animation {
        return RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            // Two repeats after the first run gives three 1000 ms turns, so onConfirm fires after
            // about 3 s.
            repeatCount = 2
            duration = 1000
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    singleListener.onConfirm()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }
}
