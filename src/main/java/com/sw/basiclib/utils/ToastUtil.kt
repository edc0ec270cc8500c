/*
 * Shows a toast from a text or a string resource, and does nothing when called off the main
 * thread.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.os.Looper
import android.widget.Toast
import kotlin.jvm.JvmStatic

object ToastUtil {


    const val LENGTH_SHORT = Toast.LENGTH_SHORT



    const val LENGTH_LONG = Toast.LENGTH_LONG

    /**
     * 吐司工具类(非主线程不显示)
     * @param context 上下文
     * @param msg 内容
     * @param duration 时长
     */
    @JvmStatic
    fun showToast(context: Context, msg: CharSequence, duration: Int = LENGTH_SHORT) {
        if (Thread.currentThread() !== Looper.getMainLooper().thread) return
        val toast = Toast.makeText(context, "", duration)
        toast.setText(msg)
        toast.show()
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int, duration: Int = LENGTH_SHORT) {
        // Resolves the string first and delegates, so the same main-thread check applies.
        showToast(context, context.getResources().getString(resId), duration)
    }
}
