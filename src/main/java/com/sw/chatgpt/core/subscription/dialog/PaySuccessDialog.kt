/*
 * Cancelable dialog confirming a purchase, showing vipType inside a fixed message with the type
 * highlighted. Tapping outside, pressing back or pressing the confirm button closes it.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.listener.OnFastClickListener

class PaySuccessDialog(var vipType: String) : BaseDialogFragment() {
    private var tvContentVipType: TextView? = null
    private var tvConfirm: TextView? = null

    override fun setWidth(): Float = 0.8f

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true

    override fun getLayout(): Int = R.layout.dialog_pay_success

    override fun initView() {
        tvContentVipType = view?.findViewById(R.id.tv_content_vip_type)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        // Html.fromHtml parses the string, so the font tag colours only the vipType text #FFAE21
        // within the message.
        tvContentVipType?.text = Html.fromHtml("您已成功开通<font color='#FFAE21'>$vipType</font>")
    }

    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Only closes the dialog and reports no callback to the caller.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }
}
