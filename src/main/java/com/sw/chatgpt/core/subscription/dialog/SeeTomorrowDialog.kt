/*
 * Plain cancelable notice with one button. The tvKnow button, back or a tap outside only dismiss
 * it, and it reports nothing back to its caller.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.listener.OnFastClickListener

class SeeTomorrowDialog : BaseDialogFragment() {
    private var tvKnow: TextView? = null

    override fun setWidth(): Float = 0.9f

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true

    override fun getLayout(): Int = R.layout.dialog_see_tomorrow

    override fun initView() {
        tvKnow = view?.findViewById(R.id.tv_know)
    }

    override fun initListener() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        tvKnow?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }
}
