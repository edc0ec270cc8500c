/*
 * Shows a dialog at 0.8 width that cannot be closed by back press, outside touch or cancel, and
 * offers two actions. Confirm dismisses the dialog and then calls the listener passed to
 * setListener, which callers chain onto construction. Customer service opens a support session
 * tagged with the app name, user name, membership label and user id, and leaves the dialog open.
 * The listener is optional, so confirming without one only dismisses.
 */
package com.sw.chatgpt.core.emulator

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.listener.OnFastClickListener

class EmulatorDialog : BaseDialogFragment() {

    private var mListener: Listener? = null

    fun setListener(listener: Listener): EmulatorDialog {
        mListener = listener
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_emulator
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // dismissAllowingStateLoss avoids a state-loss exception if the click arrives
                // after the host has saved its state. It runs before the callback, so the dialog
                // is already closing when the host reacts.
                dismissAllowingStateLoss()
                mListener?.onConfirm()
            }
        })

        requireView().findViewById<TextView>(R.id.tv_customer_service).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The visitor label is appName:userName:membership:userId. Status 1 maps to
                // non-member, 2 to member, and any other value to lifetime member, so status 2
                // with id 42 gives "<app>:<name>:会员:42". The id is also passed on its own as the
                // last argument.
                ChatCustomerServerHelper().startServer(
                    ConfigManager.getInstance().KF_ACCESS_ID, "${AppInfoUtils.getAppName(requireContext())}:${SpUser.getUserInfo().name}:${
                        when (SpUser.getStatus()) {
                            1 -> "非会员"
                            2 -> "会员"
                            else -> "终身会员"
                        }
                    }:${SpUser.getUserInfo().userId}", SpUser.getUserInfo().userId.toString()
                )
            }
        })
    }

    override fun initListener() {

    }

    override fun initResponseListener() {

    }

    /**
     * Back press, outside touch and cancel are all disabled, so confirm is the only button that
     * closes the dialog.
     */
    override fun getCanBack(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.8f
    }

    interface Listener {
        fun onConfirm()
    }
}
