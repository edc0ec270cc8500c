/*
 * Error carrying a numeric code and message next to the cause, taken from an ERROR entry, explicit
 * values, or a BodyResult or DataResult.
 */
package com.sw.basiclib.http

open class ResponseThrowable : Exception {

    var code = 0

    var errMsg = ""

    /**
     * errMsg is kept apart from getMessage, which super(e) derives from the cause's toString, or
     * leaves null with no cause.
     */
    constructor(error: ERROR, e:Throwable? = null):super(e) {
        code = error.key
        errMsg = error.value
    }

    constructor(code: Int, msg: String, e:Throwable? = null):super(e) {
        this.code = code
        this.errMsg = msg
    }

    constructor(base: BodyResult<*>, e:Throwable? = null):super(e) {
        this.code = base.resultCode
        this.errMsg = base.resultMsg
    }

    constructor(base: DataResult<*>, e:Throwable? = null):super(e) {
        this.code = base.code
        this.errMsg = base.message
    }

}
