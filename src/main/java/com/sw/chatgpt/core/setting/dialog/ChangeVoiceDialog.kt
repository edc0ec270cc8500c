/*
 * Bottom dialog that lets the user pick a male or female voice for spoken replies. initView finds
 * the three buttons and creates an iFlytek SpeechSynthesizer; initListener relies on those views,
 * and if it ran first the null-safe calls would leave the buttons unwired. A pick stores the
 * choice in SpVoice, passes the synthesizer to ChatVoiceHelper, reports true for male or false for
 * female to the listener from setListener, and closes the dialog; cancel only closes it.
 */
package com.sw.chatgpt.core.setting.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.iflytek.cloud.SpeechSynthesizer
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.core.chat.ChatVoiceHelper
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener

class ChangeVoiceDialog : BaseDialogFragment() {
    /**
     * Set through setListener before the dialog is shown; when it is null a pick still stores the
     * voice but notifies no one.
     */
    private var listener: SingleParameterListener<Boolean>? = null
    private var tvMale: TextView? = null
    private var tvFemale: TextView? = null
    private var tvCancel: TextView? = null
    private var speecher: SpeechSynthesizer? = null

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setWidth(): Float = 1F

    override fun getLayout(): Int = R.layout.dialog_change_voice

    override fun getCanBack(): Boolean = true

    override fun initView() {
        tvMale = view?.findViewById(R.id.tv_voice_male)
        tvFemale = view?.findViewById(R.id.tv_voice_female)
        tvCancel = view?.findViewById(R.id.tv_cancel)
        speecher = SpeechSynthesizer.createSynthesizer(
            requireContext()
        ) {

        }
    }

    override fun initListener() {
        tvMale?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                SpVoice.setVoice(true)
                val chatVoiceHelper = ChatVoiceHelper()
                chatVoiceHelper.setVoice(speecher, false)
                listener?.onConfirm(true)
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        })
        tvFemale?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                SpVoice.setVoice(false)
                val chatVoiceHelper = ChatVoiceHelper()
                chatVoiceHelper.setVoice(speecher, false)
                listener?.onConfirm(false)
                dismissAllowingStateLoss()
            }
        })
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Returns this so the dialog can be built and passed to DialogHelper.show in one expression,
     * as SettingListener does.
     */
    fun setListener(listener: SingleParameterListener<Boolean>): ChangeVoiceDialog {
        this.listener = listener
        return this
    }

    override fun initResponseListener() {

    }
}
