/*
 * Wires the chat screen's controls and the message list's click, long-click, popup-menu and touch
 * callbacks to one handler object, then routes each event to the view model, dialogs, the
 * clipboard, the speech synthesizer or an event bus post. Creating the helper is enough to hook
 * everything up, because the init block registers this object with the adapter and with views that
 * must already be in the activity's layout. Per-message flags on the adapter's items (speaking,
 * showCheck, isCheck, satisfactionStatus) are changed in place, and then only the affected row is
 * redrawn using a payload view id. Playback state is kept both in each item's speaking flag and in
 * speakingPosition.
 */
package com.sw.chatgpt.core.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.dialog.AnswerFeedbackDialog
import com.sw.chatgpt.core.chat.dialog.ChatShareDialog
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.event.StopListenEvent
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper

/**
 * The speaking row index is a plain Int property, so the synthesizer callbacks update only this
 * helper's own copy: -1 after playback completes, otherwise the index being played.
 */
class ChatListenerHelper(
    var context: BaseActivity,
    var viewModel: ChatViewModel,
    var viewModelHelper: ChatViewModelHelper,
    var adapter: ChatAdapter,
    var speecher: SpeechSynthesizer,
    var speakingPosition: Int,
    var type: Int
) : OnFastClickListener(), OnItemChildClickListener, ChatAdapter.PopItemClickListener,
    OnItemLongClickListener, View.OnTouchListener {

    /**
     * Each findViewById here must find its view, or the non-null call that follows throws, so the
     * helper has to be built after the activity's content view is set.
     */
    init {
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemLongClickListener(this)
        adapter.setOnPopItemClickListener(this)
        context.findViewById<TextView>(R.id.tv_chat_speech).setOnTouchListener(this)

        context.findViewById<ImageView>(R.id.iv_chat_scan).setOnClickListener(this)
        context.findViewById<ConstraintLayout>(R.id.cl_chat_marquee).setOnClickListener(this)
        context.findViewById<ImageView>(R.id.iv_chat_edit_change).setOnClickListener(this)
        context.findViewById<ImageView>(R.id.iv_chat_send).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_multiple_select_confirm).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_multiple_select_cancel).setOnClickListener(this)
    }

    /**
     * The dispatch uses the clicked view's id, so one handler serves every control registered in
     * init.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cl_chat_marquee -> {
                DialogHelper.show(
                    context,
                    MarqueeShowDialog()
                )
            }

            R.id.iv_chat_edit_change -> {
                // The icon's selected state is the only record of input mode, and it is flipped
                // before initBottomView reads it, so swapping these two steps would show the wrong
                // panel.
                context.findViewById<ImageView>(R.id.iv_chat_edit_change).isSelected =
                    !context.findViewById<ImageView>(R.id.iv_chat_edit_change).isSelected
                initBottomView()
                viewModelHelper.scrollBottom(
                    context.findViewById(R.id.sv_main),
                    context.findViewById(R.id.rv_chat_main)
                )
            }

            R.id.iv_chat_send -> {
                // The edit box text is read twice and passed as both text arguments.
                ChatInfoCheckHelper(context, viewModel).checkEdit(type,
                    context.findViewById<EditText>(R.id.et_chat_info).text.toString(),
                    context.findViewById<EditText>(R.id.et_chat_info).text.toString()
                )
            }

            R.id.tv_multiple_select_cancel -> {
                // Cancelling clears both flags on every item, so no checkbox stays visible or
                // ticked the next time multi-select opens.
                for (bean in adapter.data) {
                    bean.showCheck = false
                    bean.isCheck = false
                }
                context.findViewById<ConstraintLayout>(R.id.cl_multiple_select).visibility =
                    View.GONE
                // The change touches every row, so a full refresh is used instead of per-item
                // payload updates.
                adapter.notifyDataSetChanged()
                viewModelHelper.scrollBottom(
                    context.findViewById(R.id.sv_main),
                    context.findViewById(R.id.rv_chat_main)
                )
                EventBusHelper.post(MultipleSelectEvent(false))
            }

            R.id.tv_multiple_select_confirm -> {
                // Each ticked item is handed to deleteChatInfo while its flags are left unchanged,
                // and each unticked item only has its checkbox hidden.
                for (bean in adapter.data) {
                    if (bean.isCheck) {
                        viewModel.deleteChatInfo(context, bean)
                    } else {
                        bean.showCheck = false
                    }
                }
                context.findViewById<ConstraintLayout>(R.id.cl_multiple_select).visibility =
                    View.GONE
                // Rows are not refreshed through the adapter here, and the list redraw is
                // requested with RefreshChatEvent instead.
                EventBusHelper.post(RefreshChatEvent())
                viewModelHelper.scrollBottom(
                    context.findViewById(R.id.sv_main),
                    context.findViewById(R.id.rv_chat_main)
                )
                EventBusHelper.post(MultipleSelectEvent(false))
            }
        }
    }

    /**
     * The adapter parameter hides the field of the same name and has wildcard types, which is why
     * each item below is cast to ChatAIInfoBean.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {

            R.id.cl_lock -> {
                context.startActivity(SubscriptionActivity::class.java)
            }

            R.id.iv_check -> {
                (adapter.data[position] as ChatAIInfoBean).isCheck =
                    !(adapter.data[position] as ChatAIInfoBean).isCheck
                // position indexes adapter.data, but notifyItemChanged takes an adapter position,
                // so header rows are added. For example, with one header, item 3 is row 4. The
                // view id payload allows a partial rebind.
                adapter.notifyItemChanged(
                    position + adapter.headerLayoutCount,
                    R.id.iv_check
                )
            }

            R.id.iv_copy -> {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(
                    "Label", (adapter.data[position] as ChatAIInfoBean).content
                )
                clipboardManager.setPrimaryClip(clipData)
                ToastUtil.show("已复制到粘贴板~")
            }

            // Tapping the speaking animation always stops playback and never starts it. Starting
            // goes through speak().
            R.id.svga_speech -> {
                stopSpeech(position)
            }

            R.id.tv_satisfaction -> {
                // A status of 2 is what onConfirm writes below, so the feedback dialog opens only
                // for answers that have not been rated yet. For example, status 0 opens the
                // dialog, and after confirming, status 2 blocks it.
                if ((adapter.data[position] as ChatAIInfoBean).satisfactionStatus != 2) {
                    DialogHelper.show(
                        context,
                        AnswerFeedbackDialog(adapter.data[position] as ChatAIInfoBean)
                            .setListener(object : SingleParameterListener<Int> {
                                // position is captured when the dialog opens, so if the list
                                // changes before confirm, the rating lands on whatever item then
                                // sits at that index.
                                override fun onConfirm(int: Int) {
                                    (adapter.data[position] as ChatAIInfoBean).satisfactionStatus =
                                        2
                                    (adapter.data[position] as ChatAIInfoBean).satisfactionId = int
                                    viewModel.updateAiInfo(
                                        context,
                                        (adapter.data[position] as ChatAIInfoBean)
                                    )
                                    adapter.notifyItemChanged(
                                        position + adapter.headerLayoutCount,
                                        R.id.tv_satisfaction
                                    )
                                }
                            })
                    )
                }
            }
        }
    }

    override fun copy(str: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", str)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtil.show("已复制到粘贴板~")
    }

    /**
     * The item's speaking flag decides what a tap does: a silent item starts speaking, and a
     * speaking item is stopped.
     */
    override fun speak(position: Int, str: String) {
        if (!adapter.data[position].speaking) {
            startSpeech(position, str)
        } else {
            stopSpeech(position)
        }
    }

    override fun delete(position: Int) {
        viewModel.deleteChatInfo(context, adapter.data[position])
    }

    /**
     * Every item shows an unticked checkbox, the selection bar appears, and other listeners learn
     * that multi-select mode is on.
     */
    override fun multipleChoice() {
        for (bean in adapter.data) {
            bean.showCheck = true
            bean.isCheck = false
        }
        adapter.notifyDataSetChanged()
        context.findViewById<ConstraintLayout>(R.id.cl_multiple_select).visibility = View.VISIBLE
        EventBusHelper.post(MultipleSelectEvent(true))
    }

    override fun askAgain(position: Int) {
        // The stored question of the item is passed for both text arguments, matching the send
        // button's call shape.
        ChatInfoCheckHelper(context, viewModel).checkAskAgain(type,
            adapter.data[position].question,
            adapter.data[position].question
        )
    }

    override fun share(position: Int) {
        DialogHelper.show(context, ChatShareDialog(adapter.data[position]))
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The cast smart-casts the parameter, so data is typed as ChatAIInfoBean without casting
        // each element.
        adapter as ChatAdapter
        // The popup opens only for items whose isAi is false.
        if (!adapter.data[position].isAi) {
            ChatPopupWindowHelper(
                context,
                viewModel,
                context.findViewById(R.id.cl_multiple_select)
            ).initPopupWindow(adapter, position)
        }
        // The long click is reported as not consumed.
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // event is nullable, so a null event matches no branch and returns false.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ChatInfoCheckHelper(context, viewModel).checkTalk(type)
                // Consuming ACTION_DOWN lets the view receive the matching UP or CANCEL. Without
                // it, StopListenEvent would never be posted.
                return true
            }
            // A gesture that is cancelled, for example when a parent takes the touch, ends
            // listening the same way as lifting the finger.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                EventBusHelper.post(StopListenEvent())
                return true
            }
        }
        return false
    }

    private fun startSpeech(position: Int, str: String) {
        speecher.startSpeaking(str, object : SynthesizerListener {
            // The flag is toggled, not set. Because speak() calls startSpeech only when speaking
            // is false, the toggle turns it to true on that path.
            override fun onSpeakBegin() {
                speakingPosition = position
                adapter.data[position].speaking =
                    !adapter.data[position].speaking
                adapter.notifyItemChanged(
                    position + adapter.headerLayoutCount,
                    R.id.svga_speech
                )
            }

            override fun onBufferProgress(p0: Int, p1: Int, p2: Int, p3: String?) {
            }

            override fun onSpeakPaused() {
                speakingPosition = position
                adapter.data[position].speaking = false
                adapter.notifyItemChanged(
                    position + adapter.headerLayoutCount,
                    R.id.svga_speech
                )
            }

            override fun onSpeakProgress(p0: Int, p1: Int, p2: Int) {
            }

            override fun onSpeakResumed() {
                speakingPosition = position
                adapter.data[position].speaking = true
                adapter.notifyItemChanged(
                    position + adapter.headerLayoutCount,
                    R.id.svga_speech
                )
            }

            // Called on success and on error alike, since the SpeechError argument is ignored.
            // Either way, the row stops animating and no position is marked as speaking.
            override fun onCompleted(p0: SpeechError?) {
                speakingPosition = -1
                adapter.data[position].speaking = false
                adapter.notifyItemChanged(
                    position + adapter.headerLayoutCount,
                    R.id.svga_speech
                )
            }

            override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
            }

        })
    }

    /**
     * Only the given row's flag is cleared, and speakingPosition is left unchanged.
     */
    private fun stopSpeech(position: Int) {
        speecher.stopSpeaking()
        adapter.data[position].speaking = false
        adapter.notifyItemChanged(
            position + adapter.headerLayoutCount,
            R.id.svga_speech
        )
    }
    private fun initBottomView() {
        if (context.findViewById<ImageView>(R.id.iv_chat_edit_change).isSelected) {
            // INVISIBLE rather than GONE keeps the hidden panel's space, so swapping between text
            // and voice input does not shift the layout.
            context.findViewById<ConstraintLayout>(R.id.cl_chat_edit).visibility = View.INVISIBLE
            context.findViewById<TextView>(R.id.tv_chat_speech).visibility = View.VISIBLE
        } else {
            context.findViewById<ConstraintLayout>(R.id.cl_chat_edit).visibility = View.VISIBLE
            context.findViewById<TextView>(R.id.tv_chat_speech).visibility = View.INVISIBLE
        }
    }
}
