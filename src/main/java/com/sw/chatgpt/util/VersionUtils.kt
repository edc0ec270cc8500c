/*
 * Gives Java callers a static way to read the build's version code.
 */
package com.sw.chatgpt.util

import com.sw.chatgpt.BuildConfig

object VersionUtils {

    @JvmStatic
    fun getVersionCode(): Int {
        return BuildConfig.VERSION_CODE
    }
}
