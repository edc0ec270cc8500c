/*
 * Stateless helpers: a null-or-empty list test, a random 8-character id drawn from a UUID, comma
 * splitting, and filling a caller's map with device identifiers. Nothing is kept between calls.
 * getDeviceCode writes into the map passed in rather than returning a new one.
 */
package com.sw.chatgpt.util

import android.content.Context
import android.text.TextUtils

import com.lanrotro.umeng.OaidHelper
import com.sw.basiclib.utils.MD5
import com.sw.basiclib.utils.UuidHelper

import java.util.StringTokenizer
import java.util.UUID

object CommonUtil {

    /**
     * 判断空List
     */
    @JvmStatic
    fun <T> isEmpty(list: List<T>?): Boolean {
        return list.isNullOrEmpty()
    }

    /**
     * 随机生成一串8位随机数字和字符组合
     */
    @JvmStatic
    fun genUid(): String {
        val builder = StringBuilder()
        // Leaves 32 hex digits once the dashes are removed, enough for eight 4-digit chunks.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        for (i in 0 until 8) {
            val str = uuid.substring(i * 4, i * 4 + 4)
            val x = str.toInt(16)
            // Each chunk is 0..65535, and 0x24 equals the 36 entries in chars; e.g. chunk "00ff" =
            // 255 picks index 255 % 36 = 3, giving "3".
            builder.append(chars[x % 0x24])
        }
        return builder.toString()
    }

    private val chars = arrayOf(
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "g",
        "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x",
        "y", "z"
    )

    /**
     * 逗号分割字符串转List
     */
    @JvmStatic
    fun strToList(str: String): ArrayList<String> {
        return ArrayList<String>().apply {
            // StringTokenizer skips empty fields and does not trim, so "a,,b" yields [a, b] and "
            // a" keeps its space; an empty string gives an empty list.
            val commaStrToken = StringTokenizer(str, ",")
            val total = commaStrToken.countTokens()
            for (i in 0 until total) {
                add(commaStrToken.nextToken())
            }
        }
    }

    /**
     *获取imei，oaid，androidid
     */
    fun getDeviceCode(context: Context, map: HashMap<String, Any?>) {
        // Keys are added one at a time, so an exception part way leaves the earlier keys in the
        // map and skips the rest.
        try {
            val imeiStatus = UuidHelper.getImei(context)
            if (!TextUtils.isEmpty(imeiStatus)) {
                // Only the MD5 of the IMEI goes into the map, not the raw value.
                val md5Imei = MD5.getMd5(imeiStatus)
                map["imei"] = md5Imei
            }
            val oaid = OaidHelper.getOaid(context)
            if (!TextUtils.isEmpty(oaid)) {
                map["oaid"] = oaid
            }
            val androidId = UuidHelper.getAndroidId(context)
            if (!TextUtils.isEmpty(androidId)) {
                map["androidId"] = androidId
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
