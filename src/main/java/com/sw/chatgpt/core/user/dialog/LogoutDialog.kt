/*
 * Shows a logout confirmation dialog with cancel and confirm buttons; the caller attaches a
 * SingleListener through setListener before showing it. initView looks up the two buttons in the
 * inflated layout and initListener wires them, so both buttons close the dialog and only confirm
 * calls the listener.
 */
package com.sw.chatgpt.core.user.dialog

import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class LogoutDialog : BaseDialogFragment() {

    /**
     * Optional; when no listener was set, confirm only closes the dialog.
     */
    private var listener: SingleListener? = null

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    override fun getCanBack(): Boolean {
        return true
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.dialog_logout
    }

    override fun initView() {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // Calls onConfirm first, then dismisses; dismissAllowingStateLoss does not throw if the
        // host's state has already been saved.
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.let {
                    it.onConfirm()
                }
                dismissAllowingStateLoss()
            }

        })
    }

    override fun initResponseListener() {
    }

    /**
     * Returns this so the call can be chained straight onto the constructor.
     */
    fun setListener(listener: SingleListener): LogoutDialog {
        this.listener = listener
        return this
    }

}
