/*
 * Returns the screen width in pixels from the system resources, without needing a Context.
 */
package com.sw.basiclib.utils

import android.content.res.Resources

object ScreenUtil {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
