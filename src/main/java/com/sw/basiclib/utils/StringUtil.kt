/*
 * Joins the set's items with commas, in the set's iteration order.
 */
package com.sw.basiclib.utils

object StringUtil {

    /** 命中的敏感词用逗号连接 */
    fun set2String(set: Set<String>): String = set.joinToString(",")
}
