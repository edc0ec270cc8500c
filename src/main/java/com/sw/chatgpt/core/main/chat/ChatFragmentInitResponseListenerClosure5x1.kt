package com.sw.chatgpt.core.main.chat

import android.view.View
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class ChatFragmentInitResponseListenerClosure5x1(private val fragment: ChatFragment) : OnCountDownTimerListener {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.tvUnPayCountTime.text =
            String.format(
                "%02d:%02d",
                millisUntilFinished / 1000 % 3600 / 60,
                millisUntilFinished / 1000 % 3600 % 60
            )
    }

    override fun onFinish() {
        fragment.binding.llUnPay.visibility = View.GONE
    }

    override fun onCancel() {

    }
}
