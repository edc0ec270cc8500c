package com.sw.chatgpt.core.create

internal object CreateViewModelGetChatMarqueeClosure4:()->Unit{
    override fun invoke() {
    }
}
