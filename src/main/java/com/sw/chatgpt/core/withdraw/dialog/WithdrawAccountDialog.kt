/*
 * Shows a cancelable dialog with a width factor of 0.9 and two buttons that both close it; only
 * confirm first notifies the registered SingleListener. initListener depends on the views that
 * initView looks up: if it ran before them, the null-safe calls would leave both buttons without
 * handlers.
 */
package com.sw.chatgpt.core.withdraw.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class WithdrawAccountDialog : BaseDialogFragment() {

    /**
     * Read only at click time, so a listener set after the dialog is shown still receives the
     * confirm.
     */
    private var listener: SingleListener? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    override fun getCanBack(): Boolean {
        return true
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialog_withdraw_account
    }

    override fun initView() {
        // view is null until the fragment's view exists; in that case both fields stay null and no
        // click handler gets attached.
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Notifies before dismissing; with no listener set, confirm simply closes the
                // dialog like cancel.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setListener(listener: SingleListener): WithdrawAccountDialog {
        this.listener = listener
        return this
    }

    override fun initResponseListener() {
        // 此处未实现任何接口或网络监听，保持空白处理
    }
}
