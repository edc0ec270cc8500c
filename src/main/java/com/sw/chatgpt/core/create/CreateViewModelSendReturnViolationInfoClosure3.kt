package com.sw.chatgpt.core.create

import com.sw.basiclib.http.ResponseThrowable

internal object CreateViewModelSendReturnViolationInfoClosure3 : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {

    }
}
