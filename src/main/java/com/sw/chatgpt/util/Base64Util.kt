/*
 * Converts text to and from Base64, using UTF-8 for the bytes in both directions.
 */
package com.sw.chatgpt.util

import android.util.Base64

object Base64Util {

    @JvmStatic
    fun decodeBase64(content: String?): String {
        // Null or empty input returns an empty string without calling the decoder.
        if (content.isNullOrEmpty()) return ""
        return String(Base64.decode(content, Base64.DEFAULT), Charsets.UTF_8)
    }

    @JvmStatic
    fun encodeBase64(content: String): String {
        // NO_WRAP keeps the result on one line; for example "hi" becomes "aGk=".
        return Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
