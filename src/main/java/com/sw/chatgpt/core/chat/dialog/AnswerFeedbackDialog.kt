/*
 * Shows a dialog with the question and answer of one chat record and lets the user submit feedback
 * on it. initView gets the view model and fills the two text views. initListener wires the close
 * and confirm buttons, and initResponseListener watches for the submit result. The views must be
 * found in initView before initListener runs; if they are still null, the safe calls set no click
 * handlers. Confirm sends the record's chatId and sensitiveWord. A non-null result shows a toast,
 * passes its id to the listener and dismisses the dialog.
 */
package com.sw.chatgpt.core.chat.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.feedback.FeedBackViewModel
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener

class AnswerFeedbackDialog(var bean: ChatAIInfoBean) : BaseDialogFragment() {

    private var tvQuestionContent: TextView? = null
    private var tvAnswerContent: TextView? = null
    private var tvConfirm: TextView? = null
    private var ivClose: ImageView? = null

    lateinit var viewModel: FeedBackViewModel

    override fun initView() {
        // Scoped to this fragment, so the result observed below comes only from this dialog's own
        // submissions.
        viewModel = ViewModelProvider(this).get(FeedBackViewModel::class.java)
        // Looked up from the inflated root; if view is null these stay null and every later safe
        // call skips.
        tvQuestionContent = view?.findViewById(R.id.tv_question_content)
        tvAnswerContent = view?.findViewById(R.id.tv_answer_content)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        ivClose = view?.findViewById(R.id.iv_close)

        tvQuestionContent?.text = bean.question
        tvAnswerContent?.text = bean.content
    }

    override fun initListener() {
        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Feedback is keyed by the record id and flagged word of the bean passed to the
                // constructor.
                val recordId = bean.chatId
                val word = bean.sensitiveWord
                viewModel.submitUserFeedback(recordId, word)
            }
        })
    }

    override fun initResponseListener() {
        viewModel.submitUserFeedbackResult.observe(this, Observer {
            // A null result neither toasts nor dismisses, so the dialog stays open.
            if (it != null) {
                ToastUtil.showAtCenter("提交成功")
                listener?.onConfirm(it.id)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Optional. When unset, a successful submit still toasts and dismisses but notifies no one.
     */
    private var listener: SingleParameterListener<Int>? = null

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setListener(listener: SingleParameterListener<Int>): AnswerFeedbackDialog {
        this.listener = listener
        return this
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialog_answer_feedback
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    /**
     * Like setCancelable and getCanBack, this returns false, so in this class the dialog is
     * dismissed only by the close icon or a successful submit.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }
}
