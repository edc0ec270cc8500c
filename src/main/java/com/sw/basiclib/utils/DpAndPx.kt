/*
 * Converts between pixels and dp or sp using the display metrics of a given context, or of the
 * system resources in dp2px. Each method rounds by adding 0.5 and then truncating to Int.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.res.Resources
import kotlin.jvm.JvmStatic

object DpAndPx {


    /**
     * 根据屏幕的像素密度转化 px(像素)--->sp(文本单位)
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font scale, so sp results follow the text-size
        // setting.
        return (pxValue / fontScale + 0.5f).toInt() //四舍五入取整
    }

    /**
     *
     * 根据屏幕的像素密度转化 sp(文本单位)--->px(像素)
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt() //四舍五入取整
    }

    /**
     * 根据手机的密度从 px(像素)的设置 ---> dip/dp(密度像素)
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt() //四舍五入取整
    }

    /**
     * 根据手机的密度从 dip/dp(密度像素) ---> px(像素)的设置
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (dpValue * scale + 0.5f).toInt() //四舍五入取整
    }

    @JvmStatic
    fun dp2px(dipValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
}
