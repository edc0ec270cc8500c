package com.sw.chatgpt.core.create

internal object CreateViewModelGetAICreateTypesClosure4:()->Unit{
    override fun invoke() {
    }
}
