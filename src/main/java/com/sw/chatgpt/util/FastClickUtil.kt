/*
 * Debounces clicks with a single last-click record shared by all ids. A repeat on the same id 1 to
 * 999 ms after the recorded click counts as fast. Any other click replaces the record.
 */
package com.sw.chatgpt.util

object FastClickUtil {
    private var lastClickID: Int = 0
    private const val DEBOUNCE: Int = 1000
    private var lastClickTime: Long = 0
    @JvmStatic
    fun isFastClick(id: Int): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A fast click does not refresh lastClickTime: clicks at 0, 500 and 1200 ms on one id
        // return false, true, false.
        if (timeD in 1 until DEBOUNCE && lastClickID == id) {
            return true
        }
        lastClickTime = time
        lastClickID = id
        return false
    }
}
