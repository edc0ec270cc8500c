package com.sw.chatgpt.core.chat

import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean

/**
 * [ChatViewModel]辅助类
 */

class ChatViewModelSendViolationInfoClosure2(
    private val type: String,
    private val word: String,
    private val model: ChatViewModel
) : (ViolationInfoBean) -> Unit {

    override fun invoke(it: ViolationInfoBean) {
        SpUser.setAlertCount(it.violationCount)
        SpUser.setAlertStartTime(it.violationStartTime)
        SpUser.setAlertEndTime(it.violationEndTime)
        SpUser.setAlertStatus(it.silence)
        it.type = type
        it.word = word

        model.sendViolationInfoResult.value = it
    }

}
