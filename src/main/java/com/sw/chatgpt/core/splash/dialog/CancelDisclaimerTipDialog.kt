/*
 * Shows a non-cancelable tip dialog with two buttons. The exit button reports onCancel to the
 * OppositeListener and the think-again button reports onConfirm, and each then dismisses the
 * dialog. Callers set canBack and the listener through the chained setters. initListener only
 * wires the TextViews that initView found, so a view id missing from the layout leaves that button
 * without a handler.
 */
package com.sw.chatgpt.core.splash.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * Desc: 温馨提示
 */

class CancelDisclaimerTipDialog : BaseDialogFragment() {

    /**
     * Returned by getCanBack; stays false unless setCanBack changes it.
     */
    private var canBack: Boolean = false
    private var listener: OppositeListener? = null

    private var tvExitApp: TextView? = null
    private var tvThinkAgain: TextView? = null

    override fun getLayout(): Int {
        return R.layout.dialog_cancel_disclaimer_tip
    }

    override fun getCanBack(): Boolean {
        return canBack
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.85f
    }

    override fun initView() {
        tvExitApp = view?.findViewById(R.id.tv_exit_app)
        tvThinkAgain = view?.findViewById(R.id.tv_think_again)
    }

    override fun initListener() {
        // dismissAllowingStateLoss dismisses without throwing if the host's state has already been
        // saved; with no listener set, the tap only closes the dialog.
        tvExitApp?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
        tvThinkAgain?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {}

    /**
     * Returns this so it can chain with setListener.
     */
    fun setCanBack(canBack: Boolean): CancelDisclaimerTipDialog {
        this.canBack = canBack
        return this
    }

    fun setListener(listener: OppositeListener): CancelDisclaimerTipDialog {
        this.listener = listener
        return this
    }
}
