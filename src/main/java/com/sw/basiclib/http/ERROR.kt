/*
 * Error kinds, each pairing a numeric code with a user-facing message. The declaration order does
 * not follow the code values.
 */
package com.sw.basiclib.http

enum class ERROR(val key: Int, val value: String) {
    HTTP_ERROR(1003, "网络错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORD_ERROR(1002, "连接失败"),
    SSL_ERROR(1005, "证书验证失败"),
    TIMEOUT_ERROR(1006, "连接超时"),
    UNKNOWN(1000, "未知错误")
}
