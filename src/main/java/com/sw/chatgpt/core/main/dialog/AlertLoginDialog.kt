/*
 * Shows a login prompt at 90% width that cannot be cancelled by back, outside touch or cancel. Its
 * confirm and cancel buttons forward to an optional OppositeListener. initView finds the buttons
 * in the inflated view, initListener attaches OnFastClickListener handlers, and setListener
 * returns the dialog so it can be chained before showing.
 */
package com.sw.chatgpt.core.main.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

class AlertLoginDialog : BaseDialogFragment() {

    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var listener: OppositeListener? = null
    /**
     * Reads view, so this must run after inflation. If view is null, both buttons stay null and no
     * click handlers are attached.
     */
    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvCancel = view?.findViewById(R.id.tv_cancel)
    }

    override fun getLayout(): Int = R.layout.dialog_alert_login

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun getCanBack(): Boolean = false

    override fun setWidth(): Float = 0.9f

    override fun initResponseListener() {}

    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Confirm notifies before dismissing, while cancel below dismisses first and then
                // notifies. With no listener set, either button only dismisses.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })
    }

    fun setListener(listener: OppositeListener): AlertLoginDialog {
        this.listener = listener
        return this
    }

}
