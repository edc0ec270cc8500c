package com.sw.chatgpt.core.main.chat

import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.util.PermissionPageManagement

class ChatFragmentInitListenerOnViewClickClosure6x1(private val fragment: ChatFragment) : SingleListener {

    override fun onConfirm() {
        PermissionPageManagement.goToSetting(fragment.requireActivity())
    }
}
