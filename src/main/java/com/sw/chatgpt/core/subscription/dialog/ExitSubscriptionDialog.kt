/*
 * Shows a dismissible exit dialog with cancel and confirm buttons and a live countdown to the end
 * of the current day. initView finds the views and builds the timer. initListener wires the
 * buttons and starts the timer, so it depends on initView having run first. Each button tap goes
 * to the listener given through setListener and then closes the dialog. onDestroyView stops the
 * timer.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DateUtil
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import java.util.Calendar

class ExitSubscriptionDialog :BaseDialogFragment(){
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCountDown: TextView? = null
    private var timer: CountDownTimerSupport? = null
    private var listener: OppositeListener? = null
    /**
     * This is captured once, when the dialog is constructed, so a dialog built before midnight and
     * shown after it still counts toward the earlier day.
     */
    private val calendar = Calendar.getInstance()
    override fun getCanBack(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.dialog_exit_subscription
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.9F
    }

    override fun initView() {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvCountDown = view?.findViewById(R.id.tv_count_down)
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so one is added; month and day are not zero-padded.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Counts down to the end of the current day
        timer = CountDownTimerSupport(DateUtil.calculateTime("$year-$month-$day 23:59:59", "yyyy-MM-dd HH:mm:ss"), 1000)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // With no listener set, the tap only dismisses the dialog.
                listener?.onCancel()
                // dismissAllowingStateLoss avoids the exception that dismiss throws after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener{
            override fun onTick(millisUntilFinished: Long) {
                tvCountDown?.let {
                    // Splits whole seconds into hours, minutes and seconds: 3,725,000 ms gives
                    // 3725 s, which shows as 01:02:05.
                    it.text = String.format("倒计时:%02d:%02d:%02d", (millisUntilFinished / 1000) / 3600, ((millisUntilFinished / 1000) % 3600) / 60, ((millisUntilFinished / 1000) % 3600) % 60)
                }
            }

            override fun onFinish() {
                tvCountDown?.let {
                    it.visibility = View.GONE
                }
            }

            override fun onCancel() {
            }

        })
        timer?.start()
    }

    override fun initResponseListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here keeps ticks from writing to the view after it is torn down.
        timer?.stop()
    }

    /**
     * Returns this so the call can be chained onto construction before the dialog is shown.
     */
    fun setListener(listener: OppositeListener): ExitSubscriptionDialog {
        this.listener = listener
        return this
    }
}
