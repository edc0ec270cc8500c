/*
 * Wrapper for {code, message, data}. The parse methods return those fields, with data cast to T.
 */
package com.sw.basiclib.http

/** {code, message, data} */
open class DataResult<T>(var code: Int = 0, var message: String = "", var data: T? = null) {

    fun parseCode(): Int = code

    fun parseData(): T = data as T

    fun parseShowMsg(): String = message
}
