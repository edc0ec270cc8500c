package com.sw.chatgpt.core.create

internal object CreateViewModelGetAICreateListsByTypeClosure4:()->Unit{
    override fun invoke() {
    }
}
