package com.sw.chatgpt.core.create

internal object CreateViewModelGetDeleteAICreateClosure4:()->Unit{
    override fun invoke() {
    }
}
