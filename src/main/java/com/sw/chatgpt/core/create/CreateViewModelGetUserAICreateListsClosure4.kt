package com.sw.chatgpt.core.create

internal object CreateViewModelGetUserAICreateListsClosure4 : () -> Unit {
    override fun invoke() {

    }
}
