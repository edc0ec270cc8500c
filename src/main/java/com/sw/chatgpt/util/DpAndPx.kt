/*
 * Converts between px, dp and sp using display density or font scale, and also gives a
 * screen-relative size and a fixed-precision division. Each conversion adds 0.5 before truncating
 * to Int, which rounds positive values to the nearest unit. The converters differ in where their
 * metrics come from: a passed Context, the application context from MyApplication, or
 * Resources.getSystem().
 */
package com.sw.chatgpt.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

import com.sw.chatgpt.MyApplication

import java.math.BigDecimal

object DpAndPx {
    private const val DEF_DIV_SCALE = 16

    //根据手机的分辨率从 px(像素) 转成为 sp
    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // E.g. 31 px at scaledDensity 3 gives 10.33 + 0.5 = 10.83, truncated to 10.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    //根据手机的分辨率从 sp 转成为 px(像素)
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2pt(activity: Activity, sp: Float, widthDpBase: Float): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val widthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density
        val heightDp = heightPixels / density
        val widthDp = widthPixels / density
        var basicLenth: Float
        // Uses the shorter screen side, so the result does not change with orientation. For
        // example, 1080x2340 px at density 3 is 360x780 dp, so sp 14 with widthDpBase 375 gives 14
        // * 360 / 375 + 0.5 = 13.94, returned as 13.
        basicLenth = if (widthDp > heightDp) heightDp else widthDp
        return (sp * basicLenth / widthDpBase + 0.5f).toInt()
    }

    // 根据手机的分辨率从 px(像素) 转成为 dp
    @JvmStatic
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    // 根据手机的分辨率从 dp 转成为 px(像素)
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        val scale = MyApplication.getAppContext().resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    // 根据系统的分辨率从 dp 转成为 px(像素)
    @JvmStatic
    fun dp2px(dipValue: Float): Int {
        // Reads system-wide display metrics rather than those of any app Context.
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    //相除 保留16位小数
    @JvmStatic
    fun div(v1: Int, v2: Int): Float {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // A zero v2 makes divide throw ArithmeticException; div(1, 3) gives 0.3333333333333333,
        // which toFloat narrows to about 0.33333334.
        return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).toFloat()
    }
}
