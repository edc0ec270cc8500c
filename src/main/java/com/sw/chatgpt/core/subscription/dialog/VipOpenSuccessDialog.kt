/*
 * Full-width, non-cancelable dialog that plays a success animation once, then tells its
 * SingleListener and closes itself. initView decodes the asset and starts playback. The onFinished
 * set in initListener is the dialog's only exit, since back, outside taps and cancel are all
 * disabled.
 */
package com.sw.chatgpt.core.subscription.dialog

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener

class VipOpenSuccessDialog : BaseDialogFragment() {
    private var listener: SingleListener? = null
    private var svgaSuccess: SVGAImageView? = null

    override fun setWidth(): Float = 1f

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun getCanBack(): Boolean = false

    override fun getLayout(): Int = R.layout.dialog_vip_open_success

    override fun initView() {
        svgaSuccess = view?.findViewById(R.id.svga_open_success)
        val parser = SVGAParser(requireContext())
        parser.decodeFromAssets("open_vip_success.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaSuccess?.videoItem = videoItem
                // One loop means a single pass, after which the player calls onFinished instead of
                // onRepeat.
                svgaSuccess?.loops = 1
                svgaSuccess?.stepToFrame(0, true)
            }

            override fun onError() {
            }
        })
    }

    override fun initListener() {
        svgaSuccess?.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                // The listener hears onConfirm before the dismiss call, so it runs while the
                // dialog is still shown.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
    }

    override fun initResponseListener() {
    }

    /**
     * Returns this for chaining. With no listener set, the dialog still closes when the animation
     * ends.
     */
    fun setListener(listener: SingleListener): VipOpenSuccessDialog {
        this.listener = listener
        return this
    }
}
