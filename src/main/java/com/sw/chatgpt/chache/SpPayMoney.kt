/*
 * Stores one Long under YEAR_END_TIME; getYearEndTime returns 0 when nothing was saved.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpPayMoney {
    private const val YEAR_END_TIME = "YEAR_END_TIME"

    fun saveYearEndTime(time: Long) {
        SPUtils.put(YEAR_END_TIME, time)
    }

    fun getYearEndTime(): Long {
        return SPUtils.get(YEAR_END_TIME, 0L) as Long
    }
}
