/*
 * Shows an alert whose button label and HTML tip come from the constructor. Pressing the button
 * calls an optional listener and then dismisses the dialog. initView finds the views and fills
 * them, and initListener attaches the click handler to the confirm view found there. The view
 * model hook is empty.
 */
package com.sw.chatgpt.core.chat.dialog

import android.text.Html
import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class BannedAlertDialog(var content: String, var confirm: String) : BaseDialogFragment() {

    private var tvTip: TextView? = null
    private var tvConfirm: TextView? = null

    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvTip = view?.findViewById(R.id.tv_tip)
        tvConfirm?.text = confirm
        // Html.fromHtml parses the content as markup, so tags in it render as styling instead of
        // literal text.
        tvTip?.text = Html.fromHtml(content)

        val info = "您好，检测到您在本平台已累计发表" +
                "<font color=\"#FF7368\">" + SpUser.getAlertCount() + "</font>次不当言论，" +
                "本平台将于" +
                "<font color=\"#FF7368\">" + SpUser.getAlertStartTime() + "</font>" +
                "封禁您的账号" +
                "<font color=\"#FF7368\">" + SpUser.getUserInfo().name + "</font>" +
                " 至" +
                "<font color=\"#FF7368\">" + SpUser.getAlertEndTime() + "</font>，" +
                "请自觉遵守相关法律法规，良好的网络对话氛围需要大家一起维护。"
        Html.fromHtml(info)
    }

    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The listener is notified before dismissing; if none was set, the button only
                // dismisses.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Set through setListener, which returns the dialog for chaining.
     */
    private var listener: SingleListener? = null

    fun setListener(listener: SingleListener): BannedAlertDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_banned_alert
    }

    /**
     * Takes 0.8 of the width, narrower than the feedback dialog's 0.9.
     */
    override fun setWidth(): Float {
        return 0.8f
    }

    /**
     * Together with setCancelable, isFullWindow and getCanBack this returns false, so in this
     * class the confirm button is the only path that dismisses the dialog.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    /**
     * Left empty because this dialog holds no view model to observe.
     */
    override fun initResponseListener() {

    }
}
