/*
 * Shows the reply to a user's feedback in a dialog, with the question and answer taken from the
 * bean. Opening the dialog asks FeedBackViewModel to mark the reply as read by its id. Back
 * presses, outside touches and cancel are all disabled, so the close icon is the only way to
 * leave. It calls the optional listener and then dismisses. A copy button puts the answer on the
 * clipboard. Call setListener, which returns the dialog for chaining, before the user can tap
 * close.
 */
package com.sw.chatgpt.core.main.chat.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.feedback.FeedBackViewModel
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener

class FeedBackReplyDialog(var bean: LastFeedBackReplyBean.Data) :
    BaseDialogFragment() {

    private var tvQuestionContent: TextView? = null
    private var tvAdviceContent: TextView? = null
    private var tvAdviceCopy: TextView? = null
    private var ivClose: ImageView? = null

    private var listener: SingleListener? = null

    lateinit var viewModel: FeedBackViewModel

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.8f
    }

    override fun getLayout(): Int {
        return R.layout.dialog_feed_back_reply
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun initView() {
        // The ViewModel is scoped to this dialog fragment, so it lasts only as long as the dialog.
        viewModel = ViewModelProvider(this).get(FeedBackViewModel::class.java)
        tvQuestionContent = view?.findViewById(R.id.tv_question_content)
        tvAdviceContent = view?.findViewById(R.id.tv_advice_content)
        tvAdviceCopy = view?.findViewById(R.id.tv_advice_copy)
        ivClose = view?.findViewById(R.id.iv_close)

        tvQuestionContent?.text = bean.content
        tvAdviceContent?.text = bean.answer

        viewModel.readFeedBackReply(bean.id)
    }

    override fun initResponseListener() {
    }

    override fun initListener() {

        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                // dismissAllowingStateLoss avoids an exception if the dialog is closed after the
                // host's state has been saved.
                dismissAllowingStateLoss()
            }
        })

        tvAdviceCopy?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", tvAdviceContent?.text.toString())
                cm.setPrimaryClip(mClipData)
                ToastUtil.show("已复制到粘贴板~")
            }
        })
    }

    fun setListener(listener: SingleListener): FeedBackReplyDialog {
        this.listener = listener
        return this
    }
}
