/*
 * Shows a non-cancelable waiting animation after a WeChat or Alipay payment, then asks the
 * activity-scoped SubscriptionViewModel once to look up the order. initView loads the endlessly
 * looping animation. initListener counts its repeats and sends the query. initResponseListener
 * turns the answer into a listener callback and closes the dialog. With payType true it queries
 * Alipay, and with false it queries WeChat, both with payInfoStr.
 */
package com.sw.chatgpt.core.subscription.dialog

import androidx.lifecycle.ViewModelProvider
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.SubscriptionViewModel
import com.sw.chatgpt.interface_.OppositeListener

/**
 * 微信和支付宝支付等待弹框
 */
class PayDialog(var payInfoStr: String, var payType: Boolean) : BaseDialogFragment() {

    private var listener: OppositeListener? = null
    private var svgaWait: SVGAImageView? = null
    private var viewModel: SubscriptionViewModel? = null
    private var count = 0
    /**
     * Cleared when the query is sent, so later repeats never send another.
     */
    private var canQuery = true

    override fun setWidth(): Float = 0.8f

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun getCanBack(): Boolean = false

    override fun getLayout(): Int = R.layout.dialog_pay

    override fun initView() {
        viewModel = ViewModelProvider(requireActivity())[SubscriptionViewModel::class.java]

        svgaWait = view?.findViewById(R.id.svga_wait)
        val parser = SVGAParser(requireContext())
        parser.decodeFromAssets("waiting.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaWait?.videoItem = videoItem
                // Zero loops makes the animation repeat without end, so onRepeat keeps firing and
                // acts as the timer for the query.
                svgaWait?.loops = 0
                svgaWait?.stepToFrame(0, true)
            }

            override fun onError() {
            }
        })
    }

    override fun initListener() {
        svgaWait?.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
            }

            override fun onRepeat() {
                // For example, repeats 1 to 3 only raise count. The fourth sends the query and
                // clears canQuery, so repeats 5 and up do nothing.
                count++
                if (count >= 4 && canQuery) {
                    canQuery = false
                    if (payType) {
                        viewModel?.queryAlipayOrder(payInfoStr)
                    } else {
                        viewModel?.queryWxOrder(payInfoStr)
                    }
                }
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
    }

    override fun initResponseListener() {
        // Either answer closes the dialog first. A non-null order result calls onConfirm, and null
        // calls onCancel. The Alipay observer below does the same.
        viewModel?.queryWxOrderResult?.observe(this) {
            dismissAllowingStateLoss()
            if (it != null) {
                listener?.onConfirm()
            } else {
                listener?.onCancel()
            }
        }

        viewModel?.queryAlipayOrderResult?.observe(this) {
            dismissAllowingStateLoss()
            if (it != null) {
                listener?.onConfirm()
            } else {
                listener?.onCancel()
            }
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setListener(listener: OppositeListener): PayDialog {
        this.listener = listener
        return this
    }
}
