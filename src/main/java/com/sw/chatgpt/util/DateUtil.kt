/*
 * Date helpers built on a new SimpleDateFormat per call, in the default locale and time zone. They
 * format dates, move a date back by whole days, turn a seconds count into hours:minutes, and parse
 * strings into dates or epoch millis. They also measure the gap from now in days or milliseconds.
 * getStringToTimeLong hands parsing to getStringToDate, which falls back to the current time when
 * parsing fails.
 */
package com.sw.chatgpt.util

import android.text.TextUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    @JvmStatic
    fun format(format: String, date: Date): String {
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(date)
    }

    @JvmStatic
    fun before(format: String?, date: Date?, before: Int): String? {
        val dateFormat = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A negative before moves the date forward; Calendar carries across months and years, e.g.
        // March 1 minus 1 day is the last day of February.
        calendar.add(Calendar.DATE, -before)
        return dateFormat.format(calendar.time)
    }

    @JvmStatic
    fun beforeDay(date: Date?, before: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, -before)
        return calendar.time
    }
    @JvmStatic
    fun setSessionNum(num: String): String? {
        // A non-numeric num makes toInt throw NumberFormatException.
        val sec = num.toInt()
        val hour = sec / 3600
        // Leftover seconds are dropped and hours are not capped: "3725" gives "01:02", and "90000"
        // gives "25:00".
        val min = (sec / 60) % 60
        return String.format("%02d:%02d", hour, min)
    }

    @JvmStatic
    fun getNowDate(): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val curDate = Date(System.currentTimeMillis())//获取当前时间
        return sdf.format(curDate)
    }

    /**
     * 字符串转时间戳
     */
    @JvmStatic
    fun getStringToTimeLong(dateString: String?, pattern: String?): Long {
        var timeStamp: Long = 0
        // Null or empty input returns 0 without parsing.
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(pattern)) {
            val sdf = SimpleDateFormat(pattern)
            var date = Date()
            try {
                // On a parse failure getStringToDate already returns the current time, so the
                // stamp is then now, not 0.
                date = getStringToDate(dateString, sdf)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            timeStamp = date.time
        }
        return timeStamp
    }

    @JvmStatic
    fun getStringToDate(dateString: String?, dateFormat: DateFormat): Date {
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 计算给定日期距今相差的天数
     * @param date 较早的时间
     * @return 相差天数，解析失败返回0
     */
    @JvmStatic
    fun calculateDays(date: String?, pattern: String?): Long {
        val sdf: DateFormat = SimpleDateFormat(pattern)
        try {
            val parsedDate = sdf.parse(date)
            val oneDay: Long = 86400000 // 一天的毫秒数，减少运算
            // Integer division truncates toward zero: a date 36 h ago gives 129600000 / 86400000 =
            // 1, and a future date gives a negative count.
            return (Date().time - parsedDate.time) / oneDay
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 计算具体时间与当前时间之间的毫秒数
     * @param date 具体时间
     *
     * @return 相差时间，解析失败返回0
     */
    @JvmStatic
    fun calculateTime(date: String?, pattern: String?): Long {
        val sdf: DateFormat = SimpleDateFormat(pattern)
        try {
            val nowDate = Date()
            val targetTime = sdf.parse(date).time
            val now = nowDate.time
            // Positive while the target is still ahead of now, negative once it has passed.
            return targetTime - now
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }
}
