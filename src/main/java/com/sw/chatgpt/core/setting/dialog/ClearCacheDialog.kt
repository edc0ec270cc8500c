/*
 * Confirmation dialog with a cancel and a confirm button, shown at 0.9 width and closable by back
 * or by touching outside. initView finds both buttons and initListener wires them; confirm calls
 * the listener from setListener and then closes, while cancel closes without calling it.
 */
package com.sw.chatgpt.core.setting.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class ClearCacheDialog : BaseDialogFragment() {
    private var listener: SingleListener? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setWidth(): Float = 0.9F

    override fun getLayout(): Int = R.layout.dialog_clear_cache

    override fun getCanBack(): Boolean = true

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
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The callback runs before dismissal, while the dialog is still attached; with no
                // listener set, confirm just closes the dialog.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Returns this so creation and listener setup chain into DialogHelper.show; setting a listener
     * again replaces the previous one.
     */
    fun setListener(listener: SingleListener): ClearCacheDialog {
        this.listener = listener
        return this
    }

    override fun initResponseListener() {

    }
}
