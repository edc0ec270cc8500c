package com.sw.chatgpt.core.chat

import com.sw.basiclib.http.ResponseThrowable

internal object ChatViewModelSendReturnViolationInfoClosure3 : (ResponseThrowable) -> Unit {

    override fun invoke(it: ResponseThrowable) {

    }
}
