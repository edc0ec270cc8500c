/*
 * Response that carries only a result code and a message, both mutable and defaulted.
 */
package com.sw.basiclib.http

open class NoBodyResult(var resultCode: Int = 0, var resultMsg: String = "")
