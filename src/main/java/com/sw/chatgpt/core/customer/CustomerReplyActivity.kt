/*
 * Shows a customer-service conversation and lets the user reply by typing or by voice. initData
 * asks the view model to open a chat, and the record id it returns drives every fetch and send.
 * Replies arrive through customerReplyResult; they are reversed, duplicate timestamps are blanked
 * by removeDate, and the result is shown. A Timer polls for replies every six seconds once an id
 * exists, and onDestroy cancels it.
 */
package com.sw.chatgpt.core.customer

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.dialog.StartListenDialog
import com.sw.chatgpt.core.customer.adapter.CustomerReplyAdapter
import com.sw.chatgpt.core.customer.bean.CustomerReplyBean.CustomerReply
import com.sw.chatgpt.databinding.ActivityCustomerReplyBinding
import com.sw.chatgpt.event.StopListenEvent
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import java.util.Timer
import java.util.TimerTask

class CustomerReplyActivity : BaseMvvmActivity<ActivityCustomerReplyBinding, CustomerReplyViewModel>() {

    /**
     * The createChatResult observer writes this on the main thread, and the Timer thread reads it,
     * hence volatile. A value of 0 means no chat has been opened yet.
     */
    @Volatile
    var recordId = 0L

    private val mList = arrayListOf<CustomerReply>()

    private val mAdapter by lazy {
        CustomerReplyAdapter(mList)
    }

    override fun initIntentData() {
    }

    override fun initResume() {

    }

    override fun getLayout(): Int = R.layout.activity_customer_reply

    override fun initData() {
        viewModel.customerService()
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "在线客服"
        binding.rvCustomerReply.adapter = mAdapter
        binding.rvCustomerReply.layoutManager = LinearLayoutManager(this)
        if (mAppTimer == null) {
            mAppTimer = Timer()
        }

        // Runs on the Timer's own thread and skips polling until a record id has arrived.
        mAppTimerTask = object : TimerTask() {
            override fun run() {
                if (recordId != 0L) viewModel.getCustomerReply(recordId)

            }
        }
        // The first run comes after 6000 ms, then every 6000 ms until onDestroy cancels it.
        mAppTimer?.schedule(mAppTimerTask, 6000, 6000)
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.srlCustomerReply.setOnRefreshListener {
            viewModel.getCustomerReply(recordId)
        }
        binding.tvCustomerReplySend.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Trims every char up to and including a space, so input made only of whitespace
                // counts as empty.
                val content = binding.etCustomerReplySend.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入消息")
                    return
                }
                viewModel.sendMsg(recordId, content)
            }
        })

        binding.ivChatEditChange.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Both views flip together so their selected states stay in step. initBottomView
                // then reads the toggle to choose voice or text input.
                binding.ivChatEditChange.setSelected(!binding.ivChatEditChange.isSelected());
                binding.ivChatBgEditSpeech.setSelected(!binding.ivChatBgEditSpeech.isSelected());
                initBottomView();
            }
        })

        binding.tvChatInfo.setOnTouchListener(View.OnTouchListener { v, event ->
            var isConsume = false
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press shows the listening dialog, and its callback sends only non-empty
                    // returned text to the current record.
                    DialogHelper.show(
                        this,
                        StartListenDialog().setListener(object : SingleParameterListener<String> {
                            override fun onConfirm(content: String) {
                                if (!TextUtils.isEmpty(content)) {
                                    viewModel.sendMsg(recordId, content)
                                }
                            }
                        })
                    )
                    // Returning true for ACTION_DOWN is what makes Android deliver the later
                    // ACTION_UP to this listener. Other actions are not consumed.
                    isConsume = true
                }

                MotionEvent.ACTION_UP -> {
                    EventBusHelper.post(StopListenEvent())
                    isConsume = true
                }
            }
            isConsume
        })
        binding.tvCustomerReplySend.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val content = binding.etCustomerReplySend.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showAtCenter("请输入消息")
                    return
                }
                viewModel.sendMsg(recordId, content)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A null result means no chat could be opened, so the screen closes. Otherwise the id is
        // saved and the first fetch runs at once instead of waiting for the timer.
        viewModel.createChatResult.observe(this) {
            if (it != null) {
                recordId = it.id
                viewModel.getCustomerReply(recordId)
            } else {
                ToastUtil.show("啊哦~客服目前不在线，请稍后再试~")
                finish()
            }
        }
        viewModel.customerResult.observe(this) {
            // true means the send succeeded, so the field is cleared and the list is reloaded to
            // include the new message.
            if (it) {
                binding.etCustomerReplySend.setText(null)
                viewModel.getCustomerReply(recordId)
            }
        }

        viewModel.customerReplyResult.observe(this) {
            // The spinner is stopped before the empty check, so a refresh that returns nothing
            // still ends.
            if (binding.srlCustomerReply.isRefreshing) {
                binding.srlCustomerReply.finishRefresh();
            }
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // toMutableList gives a new list that holds the same reply objects, so the blanked
            // createDate values are written onto those replies.
            mAdapter.setList(removeDate(it.reversed().toMutableList()))
            binding.rvCustomerReply.smoothScrollToPosition(it.size)
        }
    }

    // Blanks the date of replies that follow the last shown date too closely
    private fun removeDate(replies: MutableList<CustomerReply>): MutableList<CustomerReply> {
        var tempDate: Long? = null
        replies.forEach {
            // Strips "T", "-" and ":" so the timestamp becomes a digit string that can be compared
            // as a Long. For example, a time part of 10:20:30 ends as ...102030.
            val date = it.createDate.replace("T", "")
                .replace("-", "").replace(":", "")
            try {
                tempDate?.let { lastDate ->
                    val nowDate = date.toLong()
                    // The gap is measured on the digit string, not in seconds. For ...102030 then
                    // ...102400 the gap is 370, so the second date is blanked and 102030 stays the
                    // reference. A later ...102600 is 570 past it and becomes the new shown date.
                    if (nowDate - lastDate > 500) {
                        tempDate = nowDate
                    } else {
                        it.createDate = ""
                    }
                } ?: run {
                    tempDate = date.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return replies
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the polling, so getCustomerReply is no longer called after the screen
        // is gone.
        mAppTimerTask?.let {
            it.cancel()
        }
        mAppTimer?.let {
            it.cancel()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CustomerReplyActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mAppTimer: Timer? = null
    private var mAppTimerTask: TimerTask? = null

    private fun initBottomView() {
        // Selected means voice mode, where the press-to-talk view replaces the text field.
        if (binding.ivChatEditChange.isSelected()) {
            binding.etCustomerReplySend.setVisibility(View.GONE);
            binding.tvChatInfo.setVisibility(View.VISIBLE);
        } else {
            binding.etCustomerReplySend.setVisibility(View.VISIBLE);
            binding.tvChatInfo.setVisibility(View.GONE);
        }
    }
}
