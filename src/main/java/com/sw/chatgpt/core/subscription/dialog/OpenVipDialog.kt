/*
 * Shows a closable prompt to open a membership, which can also list the free-trial uses left for
 * each feature. initView binds the views. When any limit stored locally in SpUser is above zero,
 * it also asks a ChatViewModel scoped to this dialog to fetch the limit counts.
 * initResponseListener observes that result and uses typeFrom to choose which warning rows and
 * which bottom background appear. Each row's jump button posts a SwitchPageEvent with a page index
 * and closes the dialog. Cancel and confirm forward to an optional OppositeListener that is set
 * through setListener.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatViewModel
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * typeFrom chooses which pair of rows a result can show: 3 for chat and create, 2 for chat and
 * assistant, 1 for create and assistant. Any other value, including the default 0, shows the
 * warning block but leaves each row as the layout defines it.
 */
class OpenVipDialog(var typeFrom : Int = 0) : BaseDialogFragment() {

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvOpenTitle : TextView? = null
    private var listener: OppositeListener? = null

    private var tvWarnChat : TextView? = null
    private var tvWarnCreate : TextView? = null
    private var tvWarnAssistant : TextView? = null

    private var tvWarnToChat : TextView? = null
    private var tvWarnToCreate : TextView? = null
    private var tvWarnToAssistant : TextView? = null

    private var clVipWarn : ConstraintLayout? = null
    private var ivBottom : ImageView? = null

    /**
     * Assigned in initView, so initView has to run before initResponseListener reads it, or the
     * lateinit access throws.
     */
    private lateinit var viewModel: ChatViewModel
    override fun initView() {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)

        tvWarnChat = view?.findViewById(R.id.tv_vip_warn_chat)
        tvWarnCreate = view?.findViewById(R.id.tv_vip_warn_create)
        tvWarnAssistant = view?.findViewById(R.id.tv_vip_warn_assistant)

        tvWarnToChat = view?.findViewById(R.id.tv_vip_warn_to_chat)
        tvWarnToCreate = view?.findViewById(R.id.tv_vip_warn_to_create)
        tvWarnToAssistant = view?.findViewById(R.id.tv_vip_warn_to_assistant)

        clVipWarn = view?.findViewById(R.id.cl_vip_warn)
        ivBottom = view?.findViewById(R.id.iv_bottom)

        tvOpenTitle = view?.findViewById(R.id.tv_open_vip_title)

        // ViewModelProvider(this) gives a ChatViewModel tied to this dialog, so a newly shown
        // dialog starts with no earlier value in getLimitCountResult.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // The fetch runs only when some local count is positive. When all three are zero or below,
        // no request is made, the observer receives nothing, and the warning block and background
        // keep their layout state.
        if (SpUser.getCountLimit() > 0 || SpUser.getAiLimit() > 0 || SpUser.getAssistLimit() > 0) {
            viewModel.getLimitCount()
        }
    }

    override fun initListener() {
        // The three jump rows post page indices 0, 1 and 2 in that order and then close.
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss raises
        // after the host has saved its state.
        tvWarnToChat?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                EventBusHelper.post(SwitchPageEvent(0))
                dismissAllowingStateLoss()
            }
        })

        tvWarnToCreate?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                EventBusHelper.post(SwitchPageEvent(1))
                dismissAllowingStateLoss()
            }
        })

        tvWarnToAssistant?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                EventBusHelper.post(SwitchPageEvent(2))
                dismissAllowingStateLoss()
            }
        })

        // With no listener set, cancel and confirm only close the dialog.
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initResponseListener() {
        // Each emission sets visibility again for the rows of the current typeFrom, so a later
        // result can hide rows that an earlier one showed.
        viewModel.getLimitCountResult.observe(this) {
            it?.let {
                // If all three counts in the result are zero, the warning block is hidden and the
                // short background is used. Any other combination shows the block with the long
                // background.
                if (it.countLimit == 0 && it.aiLimit == 0 && it.assistLimit == 0) {
                    clVipWarn?.visibility = View.GONE

                    ivBottom?.setBackgroundResource(R.mipmap.bg_dialog_open_vip_short)
                } else {
                    clVipWarn?.visibility = View.VISIBLE

                    ivBottom?.setBackgroundResource(R.mipmap.bg_dialog_open_vip_long)


                    when (typeFrom) {
                        3 -> {
                            // Each row is first made visible, then hidden again when its own count
                            // is zero or below. Example: typeFrom 3 with countLimit 2 and aiLimit
                            // 0 leaves only the chat row and its button showing. The assistant row
                            // is always hidden in this branch.
                            tvWarnChat?.visibility = View.VISIBLE
                            tvWarnToChat?.visibility = View.VISIBLE

                            if (it.countLimit > 0) {
                                // The label is a fixed prefix followed by the count stored in
                                // SpUser, not the count from the result just received.
                                tvWarnChat?.text = "\u514d\u8d39\u4f53\u9a8cAI\u804a\u5929\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getCountLimit()
                                tvWarnChat?.visibility = View.VISIBLE
                                tvWarnToChat?.visibility = View.VISIBLE
                            } else {
                                tvWarnChat?.visibility = View.GONE
                                tvWarnToChat?.visibility = View.GONE
                            }

                            tvWarnCreate?.visibility = View.VISIBLE
                            tvWarnToCreate?.visibility = View.VISIBLE

                            if (it.aiLimit > 0) {
                                tvWarnCreate?.text = "\u514d\u8d39\u4f53\u9a8cAI\u521b\u4f5c\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getAiLimit()
                                tvWarnCreate?.visibility = View.VISIBLE
                                tvWarnToCreate?.visibility = View.VISIBLE
                            } else {
                                tvWarnCreate?.visibility = View.GONE
                                tvWarnToCreate?.visibility = View.GONE
                            }

                            tvWarnAssistant?.visibility = View.GONE
                            tvWarnToAssistant?.visibility = View.GONE
                        }
                        // Same pattern as case 3, except that the create row is always hidden. For
                        // example, countLimit 0 with assistLimit 5 shows only the assistant row
                        // and its button.
                        2 -> {
                            tvWarnChat?.visibility = View.VISIBLE
                            tvWarnToChat?.visibility = View.VISIBLE

                            if (it.countLimit > 0) {
                                tvWarnChat?.text = "\u514d\u8d39\u4f53\u9a8cAI\u804a\u5929\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getCountLimit()
                                tvWarnChat?.visibility = View.VISIBLE
                                tvWarnToChat?.visibility = View.VISIBLE
                            } else {
                                tvWarnChat?.visibility = View.GONE
                                tvWarnToChat?.visibility = View.GONE
                            }

                            tvWarnCreate?.visibility = View.GONE
                            tvWarnToCreate?.visibility = View.GONE

                            tvWarnAssistant?.visibility = View.VISIBLE
                            tvWarnToAssistant?.visibility = View.VISIBLE

                            if (it.assistLimit > 0) {
                                tvWarnAssistant?.text = "\u514d\u8d39\u4f53\u9a8cAI\u52a9\u7406\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getAssistLimit()
                                tvWarnAssistant?.visibility = View.VISIBLE
                                tvWarnToAssistant?.visibility = View.VISIBLE
                            } else {
                                tvWarnAssistant?.visibility = View.GONE
                                tvWarnToAssistant?.visibility = View.GONE
                            }
                        }
                        // The chat row is always hidden here. The create row shows only when
                        // aiLimit is above zero, and the assistant row only when assistLimit is
                        // above zero.
                        1 -> {
                            tvWarnChat?.visibility = View.GONE
                            tvWarnToChat?.visibility = View.GONE

                            tvWarnCreate?.visibility = View.VISIBLE
                            tvWarnToCreate?.visibility = View.VISIBLE

                            if (it.aiLimit > 0) {
                                tvWarnCreate?.text = "\u514d\u8d39\u4f53\u9a8cAI\u521b\u4f5c\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getAiLimit()
                                tvWarnCreate?.visibility = View.VISIBLE
                                tvWarnToCreate?.visibility = View.VISIBLE
                            } else {
                                tvWarnCreate?.visibility = View.GONE
                                tvWarnToCreate?.visibility = View.GONE
                            }

                            tvWarnAssistant?.visibility = View.VISIBLE
                            tvWarnToAssistant?.visibility = View.VISIBLE

                            if (it.assistLimit > 0) {
                                tvWarnAssistant?.text = "\u514d\u8d39\u4f53\u9a8cAI\u52a9\u7406\u6b21\u6570\u5269\u4f59" +
                                        SpUser.getAssistLimit()
                                tvWarnAssistant?.visibility = View.VISIBLE
                                tvWarnToAssistant?.visibility = View.VISIBLE
                            } else {
                                tvWarnAssistant?.visibility = View.GONE
                                tvWarnToAssistant?.visibility = View.GONE
                            }
                        }
                    }
                }
            }?: run {
                // A null result is handled the same way as all counts being zero: no warning block
                // and the short background.
                clVipWarn?.visibility = View.GONE
                ivBottom?.setBackgroundResource(R.mipmap.bg_dialog_open_vip_short)
            }
        }
    }

    /**
     * Returns this so the call can be chained after the constructor. The click handlers read the
     * field at click time, so a listener set after showing still takes effect.
     */
    fun setListener(listener: OppositeListener) : OpenVipDialog {
        this.listener= listener
        return this
    }

    /**
     * The layout must hold every id looked up in initView. A missing id leaves that field null,
     * and its ?. calls then do nothing.
     */
    override fun getLayout(): Int {
        return R.layout.dialog_open_vip
    }

    /**
     * Together with the overrides below, this lets the dialog be closed by back and by touching
     * outside, in a window that is not full, with a width value of 1f.
     */
    override fun getCanBack(): Boolean {
        return true
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 1f
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setCancelable(): Boolean {
        return true
    }
}
