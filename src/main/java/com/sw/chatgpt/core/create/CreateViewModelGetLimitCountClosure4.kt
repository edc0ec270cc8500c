package com.sw.chatgpt.core.create

internal object CreateViewModelGetLimitCountClosure4:()->Unit{
    override fun invoke() {
    }
}
