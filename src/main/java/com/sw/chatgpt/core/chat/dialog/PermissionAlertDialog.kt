/*
 * Shows an 80%-width alert whose message is the HTML string passed to the constructor, with
 * confirm and cancel buttons. Confirm notifies the SingleListener and closes; cancel just closes,
 * so only confirm reaches the listener.
 */
package com.sw.chatgpt.core.chat.dialog

import android.text.Html
import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class PermissionAlertDialog(var content: String) : BaseDialogFragment() {

    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var tvTip: TextView? = null
    private var listener: SingleListener? = null


    override fun getLayout(): Int {
        return R.layout.dialog_permission_alert
    }

    override fun setWidth(): Float {
        return 0.8f
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * The dialog cannot be closed by back, outside touch or cancel, leaving the two buttons as the
     * way out.
     */
    override fun getCanBack(): Boolean {
        return false
    }

    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvTip = view?.findViewById(R.id.tv_tip)
        // content is parsed as HTML, so tags such as font render as styling and literal angle
        // brackets in the text must be escaped.
        tvTip?.text = Html.fromHtml(content)
    }

    override fun initResponseListener() {

    }


    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        // Cancel dismisses without calling the listener, so nothing the caller put in onConfirm
        // runs.
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    fun setListener(listener: SingleListener): PermissionAlertDialog {
        this.listener = listener
        return this
    }


}
