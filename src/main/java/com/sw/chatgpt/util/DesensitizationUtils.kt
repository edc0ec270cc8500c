/*
 * Masks a name for display by keeping its first character and, from three characters on, its last,
 * with one star per hidden character.
 */
package com.sw.chatgpt.util

import android.text.TextUtils

object DesensitizationUtils {
    @JvmStatic
    fun getShowName(name: String): String {
        if (TextUtils.isEmpty(name)) return ""
        var showName = name
        when (name.length) {
            1 -> showName = name
            2 -> showName = name.substring(0, 1) + "*"
            else -> {
                val star = StringBuffer()
                // Uses length - 2 stars, so "abcd" becomes "a**d"; a two-character name shows its
                // first character plus one star.
                for (i in 0 until name.length - 2) {
                    star.append("*")
                }
                showName = name.substring(0, 1) + star.toString() + name.substring(name.length - 1, name.length)
            }
        }
        return showName
    }
}
