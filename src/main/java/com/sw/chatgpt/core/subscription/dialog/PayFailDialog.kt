/*
 * Non-cancelable payment-failure dialog that reports the user's choice through an
 * OppositeListener. In initView, showTryAgain decides whether the already-paid button and its
 * background appear, while the contact button always shows. initListener wires the two buttons to
 * onConfirm and onCancel, and each click closes the dialog.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

class PayFailDialog(var showTryAgain: Boolean) : BaseDialogFragment() {
    private var tvAlreadyPay: TextView? = null
    private var ivConfirmBg: ImageView? = null
    private var tvContactServer: TextView? = null
    private var listener: OppositeListener? = null

    override fun setWidth(): Float = 0.9f

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun getCanBack(): Boolean = false

    override fun getLayout(): Int = R.layout.dialog_pay_fail

    override fun initView() {
        tvAlreadyPay = view?.findViewById(R.id.tv_already_pay)
        ivConfirmBg = view?.findViewById(R.id.iv_confirm_bg)
        tvContactServer = view?.findViewById(R.id.tv_contact_server)

        // With showTryAgain false, only tvContactServer stays visible, so onCancel is the only
        // callback the user can reach.
        if (showTryAgain) {
            tvAlreadyPay?.visibility = View.VISIBLE
            ivConfirmBg?.visibility = View.VISIBLE
            tvContactServer?.visibility = View.VISIBLE
        } else {
            tvAlreadyPay?.visibility = View.GONE
            ivConfirmBg?.visibility = View.GONE
            tvContactServer?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // This button calls onConfirm before dismissing. The contact button below dismisses first
        // and then calls onCancel.
        tvAlreadyPay?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        tvContactServer?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })
    }

    override fun initResponseListener() {
    }

    /**
     * Returns this for chaining. Without a listener, both buttons still close the dialog but
     * report nothing.
     */
    fun setListener(listener: OppositeListener): PayFailDialog {
        this.listener = listener
        return this
    }
}
