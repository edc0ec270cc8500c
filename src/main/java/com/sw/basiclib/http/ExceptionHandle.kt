/*
 * Turns any Throwable from a request into a ResponseThrowable. Its code comes from ERROR, chosen
 * by the exception's type, and the original is kept as the cause.
 */
package com.sw.basiclib.http

import android.net.ParseException
import com.bumptech.glide.load.HttpException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException

object ExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        // An existing ResponseThrowable is returned as is, so passing an already handled error
        // through again does not wrap it twice.
        return when (e) {
            is ResponseThrowable -> e
            is HttpException -> {
                ResponseThrowable(ERROR.HTTP_ERROR, e)
            }
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
                ResponseThrowable(ERROR.PARSE_ERROR, e)
            }
            is ConnectException -> {
                ResponseThrowable(ERROR.NETWORD_ERROR, e)
            }
            is SSLException -> {
                ResponseThrowable(ERROR.SSL_ERROR, e)
            }
            is SocketTimeoutException -> {
                ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            is UnknownHostException -> {
                // An unknown host gets the same TIMEOUT_ERROR code as a socket timeout.
                ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            else -> {
                // Example: IllegalStateException("boom") gives code ERROR.UNKNOWN.key and errMsg
                // "boom"; a null or empty message falls back to ERROR.UNKNOWN's own text.
                e.message?.takeIf { it.isNotEmpty() }?.let {
                    ResponseThrowable(ERROR.UNKNOWN.key, it, e)
                } ?: kotlin.run {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                }
            }
        }
    }

}
