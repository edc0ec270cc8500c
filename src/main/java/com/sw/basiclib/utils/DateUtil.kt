/*
 * Formats and shifts dates with SimpleDateFormat and Calendar in the default time zone, and turns
 * a millisecond span into a day and clock string. getBeginTime and getEndTime bound the current
 * day. getOffsetBegin uses getBeginTime to count the seconds since midnight. Each call builds its
 * own formatter and calendar, so no state is shared between calls.
 */
package com.sw.basiclib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

/**
 * @desc 时间工具集合
 */
object DateUtil {

    /**
     * 格式化日期
     *
     * @param format 格式（年月日）
     * @param date   日期
     * @return 返回拼接结果
     */
    @JvmStatic
    fun format(format: String, date: Date): String {
        return SimpleDateFormat(format).format(date)
    }


    /**
     * 指定天数之前的日期
     *
     * @param format 格式（年月日）
     * @param date   日期
     * @param before 往前的天数
     * @return 返回拼接结果
     */
    fun before(format: String, date: Date, before: Int): String {
        val serviceDateFormat = SimpleDateFormat(format)
        val serviceDateCalendar = Calendar.getInstance()
        serviceDateCalendar.time = date
        // A negative before moves the date forward, and Calendar carries across month and year
        // ends.
        serviceDateCalendar.add(Calendar.DATE, -before)
        return serviceDateFormat.format(serviceDateCalendar.time)
    }

    /**
     * 将时间戳转化成 00:00:00
     */
    fun longTimeToDay(ms: Long): String {
        var interval = ms
        // Worked example: 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second, and is
        // formatted as "1天 01:01:01".
        val day = interval / (24 * 60 * 60 * 1000) // 天
        interval -= day * (24 * 60 * 60 * 1000)
        val hour = interval / (60 * 60 * 1000) // 小时
        interval -= hour * (60 * 60 * 1000)
        val minute = interval / (60 * 1000) // 分钟
        interval -= minute * (60 * 1000)
        val sec = interval / 1000 // 秒

        val buffer = StringBuffer()
        // The day part appears only for at least one whole day. Each single-digit field gets a
        // leading zero, so 5 seconds becomes "05".
        if (day > 0) buffer.append("$day"+"天 ")
        if (hour >= 0) buffer.append(if (hour.toString().length == 1) "0$hour:" else "$hour:")
        if (minute >= 0) buffer.append(if (minute.toString().length == 1) "0$minute:" else "$minute:")
        if (sec >= 0) buffer.append(if (sec.toString().length == 1) "0$sec" else "$sec")
        return buffer.toString()
    }

    /**
     * 获取今天的时间天的0点
     *
     * @return
     */
    fun getBeginTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.time
    }

    /**
     * 日期增加
     * @param date
     * @return
     */
    fun addDay(date: Date,days:Int): Date {

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding by DAY_OF_YEAR carries into the year, so adding 1 day to 31 December gives 1
        // January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR,days)
        return calendar.time
    }

    fun getEndTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return calendar.time
    }

    /**
     * 获取时间偏移量
     *
     * @return 当前时间-当日零点 S
     */
    fun getOffsetBegin(): Long {
        val nowTime = System.currentTimeMillis()
        val beginTime = getBeginTime().time
        // Integer division drops any partial second, so at 01:00:30 this returns 3630.
        return (nowTime - beginTime) / 1000
    }
}
