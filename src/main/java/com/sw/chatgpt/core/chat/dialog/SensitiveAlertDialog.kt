/*
 * Shows an 80%-width warning that sensitive content was detected, with a single confirm button
 * that only closes the dialog. The message is HTML built once in initView from the alert count
 * stored in SpUser.
 */
package com.sw.chatgpt.core.chat.dialog

import android.text.Html
import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

class SensitiveAlertDialog() : BaseDialogFragment() {

    private var tvConfirm: TextView? = null
    private var tvTip: TextView? = null
    private var listener: OppositeListener? = null


    override fun getLayout(): Int {
        return R.layout.dialog_sensitive_alert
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

    override fun getCanBack(): Boolean {
        return false
    }

    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvTip = view?.findViewById(R.id.tv_tip)
        // SpUser.getAlertCount() is inserted as the ordinal inside the red highlighted span; the
        // count must already be updated when the view is built, since it is read only here.
        tvTip?.text =
            Html.fromHtml(
                "检测到您发表了敏感的不当言论，给予<font color=\"#FF7368\">第" + SpUser.getAlertCount()
                        + "次警告</font>，累计多次平台将采取<font color=\"#FF7368\">封号措施</font>。如需申述可在设置在线客服进行申述。"
            )
    }

    override fun initResponseListener() {

    }


    override fun initListener() {
        // Confirm is the only dismissal path defined here, because the cancelable, outside-touch
        // and back flags are all false.
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    fun setListener(listener: OppositeListener): SensitiveAlertDialog {
        this.listener = listener
        return this
    }


}
