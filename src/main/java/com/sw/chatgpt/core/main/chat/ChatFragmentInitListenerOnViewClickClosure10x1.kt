package com.sw.chatgpt.core.main.chat

import com.lanrotro.toast.ToastUtil
import com.sw.chatgpt.interface_.SingleListener

class ChatFragmentInitListenerOnViewClickClosure10x1 : SingleListener {

    override fun onConfirm() {
        ToastUtil.showAtCenter("刷新成功")
    }
}
