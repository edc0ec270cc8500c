package com.sw.basiclib.http

/** {resultCode, resultMsg, resultBody}：resultCode 1 成功，-3 次数用完 */
open class BodyResult<T>(
    var resultCode: Int = 0,
    var resultMsg: String = "",
    var resultBody: T? = null
) {
    val parseData: T
        get() = resultBody as T
}
