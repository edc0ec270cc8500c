/*
 * Shows a confirmation dialog at 90% screen width whose only control, tvConfirm, notifies the
 * registered SingleListener and then closes the dialog. The cancelable, outside-touch and back
 * overrides all return false, so the confirm button is the one way out defined here.
 */
package com.sw.chatgpt.core.chat.dialog

import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class MarqueeShowDialog() : BaseDialogFragment() {

    private var tvConfirm: TextView? = null
    private var listener: SingleListener? = null


    override fun getLayout(): Int {
        return R.layout.dialog_marquee_show
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initResponseListener() {

    }


    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The listener runs before dismissing; with none set, the click only closes.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    /**
     * Returns the dialog so the call can be chained before showing it.
     */
    fun setListener(listener: SingleListener): MarqueeShowDialog {
        this.listener = listener
        return this
    }


}
