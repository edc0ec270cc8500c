package com.sw.chatgpt.core.create

internal object CreateViewModelGetAICreateItemsClosure4:()->Unit{
    override fun invoke() {
    }
}
