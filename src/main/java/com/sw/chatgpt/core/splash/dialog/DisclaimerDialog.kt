/*
 * Shows a non-cancelable consent dialog whose body text holds two tappable, recolored titles, each
 * opening a page in H5Activity, plus disagree and agree buttons that report onCancel and onConfirm
 * to the OppositeListener before dismissing. initView builds the styled text and finds every span
 * range with indexOf on marker substrings of the content, so those markers must stay in the text:
 * a missing one gives -1 and setSpan throws. Callers configure canBack and the listener through
 * the chained setters.
 */
package com.sw.chatgpt.core.splash.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * Desc: 免责声明弹层
 */

class DisclaimerDialog : BaseDialogFragment() {

    private var canBack: Boolean = false
    private var listener: OppositeListener? = null

    private var tvContent: TextView? = null
    private var tvDisagree: TextView? = null
    private var tvAgree: TextView? = null

    override fun getLayout(): Int {
        return R.layout.dialog_disclaimer
    }

    override fun getCanBack(): Boolean {
        return canBack
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.85f
    }

    override fun initView() {
        tvContent = view?.findViewById(R.id.tv_content)
        tvDisagree = view?.findViewById(R.id.tv_disagree)
        tvAgree = view?.findViewById(R.id.tv_agree)

        // The app name is filled in at runtime; trimIndent strips the shared leading indent while
        // keeping the line breaks before each numbered item.
        val content = """
            尊敬的${AppInfoUtils.getAppName(context)}用户:我们尊重并保护您的个人隐私，为保障您的权益，请充分阅读并理解《用户协议》和《隐私政策》以帮助您了解维护自己隐私权的方式，一旦您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。点击"同意"即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。
            1.我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如果网络设备硬件地址，日志信息，用于识别设备，账号安全风控，并申请存储权限，用于下载及缓存相关文件。
            2.我们可能会申请麦克风权限，用于将语音转成文字。
            3.上诉权限均不会默认或者强制开启收集信息。您有权拒绝开启，拒绝授权不会影响app提供基本功能服务。
            """.trimIndent()
        val ss = SpannableString(content)
        // The first link runs from the start of 《用户协议》 up to the start of 和《隐私政策》, so it covers
        // exactly the six characters of 《用户协议》.
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    H5Activity.start(this@DisclaimerDialog.context!!, "http://www.app-host.example/static/html/ai_mzsm.html")
                }

                // Only removes the underline; since the link color is not set here, the text color
                // comes from the ForegroundColorSpans below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            content.indexOf("《用户协议》"),
            content.indexOf("和《隐私政策》"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // indexOf finds the first 《隐私政策》, the one right after 和, and the end marker is the text
        // that follows it, so this span covers just that title; its URL is read from ConfigManager
        // when tapped.
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    H5Activity.start(this@DisclaimerDialog.context!!, ConfigManager.getInstance().PRIVACY_POLICY_URL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            content.indexOf("《隐私政策》"),
            content.indexOf("以帮助您了解维护自"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The whole text is painted white first; the two green spans are added after it so they
        // take precedence over the white on the link titles.
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#A9FF23")), content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#A9FF23")), content.indexOf("《隐私政策》"), content.indexOf("以帮助您了解维护自"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent!!.text = ss
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent!!.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        tvDisagree?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
        tvAgree?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {}

    fun setCanBack(canBack: Boolean): DisclaimerDialog {
        this.canBack = canBack
        return this
    }

    /**
     * Returns this for chaining; with no listener set, the buttons only dismiss.
     */
    fun setListener(listener: OppositeListener): DisclaimerDialog {
        this.listener = listener
        return this
    }
}
