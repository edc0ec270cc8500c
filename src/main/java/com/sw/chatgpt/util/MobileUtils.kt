/*
 * Checks for exactly 11 digits: a 1, then 3 to 9, then nine more digits.
 */
package com.sw.chatgpt.util

object MobileUtils {

    /**
     * 是否为手机号
     */
    @JvmStatic
    fun isMobile(phone: String): Boolean {
        return Regex("^1[3-9]\\d{9}$").matches(phone)
    }
}
