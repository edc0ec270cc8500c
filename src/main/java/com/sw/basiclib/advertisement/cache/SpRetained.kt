/*
 * Stores the first-launch time in SPUtils under one key and derives from it the calendar days and
 * elapsed hours since then. A stored 0 counts as never saved, so every query returns its default
 * until saveRegisterTime runs, and each call to saveRegisterTime overwrites the earlier time.
 */
package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.utils.SPUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** 首次启动时间，计算留存天数 */
object SpRetained {

    private const val REGISTER_TIME = "register_time"

    fun isSaveRegisterTime(): Boolean = registerTime() != 0L

    fun saveRegisterTime() {
        SPUtils.put(REGISTER_TIME, System.currentTimeMillis())
    }

    /** 注册后的第几个自然日，注册当天为0 */
    fun getRegisterDay(): Int {
        if (!isSaveRegisterTime()) return 0
        // Both times are cut to local midnight before subtracting, so days are counted by calendar
        // date. Example: registering at 23:50 and asking at 00:10 the next day gives 1, although
        // isRegister24H is still false after only 20 minutes.
        return (TimeUnit.MILLISECONDS.toDays(startOfDay(System.currentTimeMillis()) - startOfDay(registerTime()))).toInt()
    }

    fun isRegisterSecondDay(): Boolean = getRegisterDay() == 1

    /** 注册后满24小时、不足48小时 */
    fun isRegister24H(): Boolean {
        if (!isSaveRegisterTime()) return false
        val hours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - registerTime())
        return hours in 24..47
    }

    private fun registerTime(): Long = SPUtils.get(REGISTER_TIME, 0L) as Long

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
