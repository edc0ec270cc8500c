/*
 * Listens to a server-sent-event stream that carries a chat answer and reveals it in the chat item
 * at position one character at a time. onEvent collects message fragments in pendingText until a
 * fragment passes WordUtil.isChineseSymbol or the end flag is set. It then checks the joined
 * sentence against the sensitive-word levels. Clean sentences are queued in sentences, while a hit
 * replaces the answer and sets stopAll. The first event also starts a thread that drains the
 * queue, posting progress to sendStreamMsgResult and a final bean to sendStreamMsgFinalResult.
 * onClosed and onFailure set isStop, so the thread ends once the queue is empty.
 */
package com.sw.chatgpt.core.chat

import android.text.TextUtils
import com.google.gson.Gson
import com.lanrotro.log.KLog
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.util.WordUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Its state is held in references supplied by the caller, so the listener, the reveal thread and
 * the creator all share it.
 */
class ChatViewModelSendStreamMsgClosure(
    private val isStart: AtomicReference<Boolean?>,
    private val viewModel: ChatViewModel,
    private val position: Int,
    private val adapter: ChatAdapter,
    private val answer: AtomicReference<String>,
    private val resultCode: AtomicReference<Int?>,
    private val stopAll: AtomicReference<Boolean?>,
    private val pendingText: AtomicReference<String?>,
    private val sentences: MutableList<String>,
    private val isStop: AtomicReference<Boolean?>
) : EventSourceListener() {

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        super.onEvent(eventSource, id, type, data)
        KLog.e("Event - onEvent:" + data)
        val streamTextBean = Gson().fromJson(data, StreamTextBean::class.java)
        // The thread and the limit refresh start only on an event that finds isStart not yet true,
        // and that event sets it to true.
        if (isStart.get() != true) {
            isStart.set(true)
            //刷新剩余次数
            if (SpUser.getStatus() == 1 && SpUser.getCountLimit() > 0) {
                viewModel.getLimitCount()
            }
            //逐字显示回复内容
            thread {
                // Each pass either stops, reveals the head sentence, finishes, or sleeps 100 ms to
                // wait for more sentences.
                for (i in 0 until 100000000) {
                    // When stopAll is set, the item's content is replaced with answer in one step
                    // rather than revealed, and speaking stays disabled.
                    if (stopAll.get() == true) {
                        val streamTextBean = StreamTextBean()
                        streamTextBean.resultMsg = "不第三方校验"
                        streamTextBean.resultCode = resultCode.get()!!
                        streamTextBean.position = position
                        adapter.data[position].canSpeaking = false
                        adapter.data[position].content = answer.get()
                        viewModel.sendStreamMsgFinalResult.postValue(streamTextBean)
                        break
                    }
                    if (sentences.size > 0) {
                        val sentence = sentences[0]
                        // Sleeping before each append makes a three-character sentence take about
                        // 240 ms and three progress posts. Each post reuses the bean from the
                        // event that started the thread.
                        for (c in sentence.toCharArray()) {
                            if (stopAll.get() == true) {
                                val streamTextBean = StreamTextBean()
                                streamTextBean.resultMsg = "不第三方校验"
                                streamTextBean.resultCode = resultCode.get()!!
                                streamTextBean.position = position
                                adapter.data[position].canSpeaking = false
                                adapter.data[position].content = answer.get()
                                viewModel.sendStreamMsgFinalResult.postValue(streamTextBean)
                                return@thread
                            }
                            Thread.sleep(80)
                            adapter.data[position].content += c
                            viewModel.sendStreamMsgResult.postValue(streamTextBean)
                        }
                        // The head is removed only after it has been fully shown, so index 0
                        // always refers to the sentence in progress.
                        sentences.removeAt(0)
                    } else if (isStop.get() == true) {
                        val streamTextBean = StreamTextBean()
                        streamTextBean.position = position
                        adapter.data[position].canSpeaking = true
                        viewModel.sendStreamMsgFinalResult.postValue(streamTextBean)
                        break
                    } else {
                        Thread.sleep(100)
                    }
                }
            }
        }
        streamTextBean.position = position
        // Every event clears the thinking state and disables speaking until the reveal ends.
        adapter.data[position].isThinking = false
        adapter.data[position].canSpeaking = false
        // A start event carries the chat id in message and has no answer text.
        if (streamTextBean.start) {
            adapter.data[position].chatId = streamTextBean.message
        } else if (!TextUtils.isEmpty(streamTextBean.resultMsg)) {
            answer.set(streamTextBean.resultMsg)
            resultCode.set(streamTextBean.resultCode)
            stopAll.set(true)
        } else if (!WordUtil.isChineseSymbol(streamTextBean.message) && !streamTextBean.end) {
            pendingText.set(pendingText.get() + streamTextBean.message)
        } else {
            // Only the match test uses trimmed, lowercased text. The level lookups, the report and
            // the queue use the raw joined text.
            val trim = (pendingText.get() + streamTextBean.message).trim()
            val sensitiveWordInfoBean = SensitiveWordUtil.contains(trim.lowercase(Locale.ROOT))
            // A flagged sentence is never queued, and pendingText is not cleared.
            if (sensitiveWordInfoBean.isFlag) {
                adapter.data[position].isSensitive =
                    sensitiveWordInfoBean.isFlag
                // Only levels "1" to "3" stop the reveal. Any other level marks the item sensitive
                // and does nothing more.
                when (sensitiveWordInfoBean.level) {
                    "1" -> {
                        adapter.data[position].sensitiveType = 1
                        val set =
                            SensitiveWordUtil.getSensitiveWordLevel1(pendingText.get() + streamTextBean.message)
                        val setToString = StringUtil.set2String(set)
                        adapter.data[position].sensitiveWord = setToString
                        // Reports the raw sentence, the matched words and the item's question.
                        viewModel.sendReturnViolationInfo(
                            pendingText.get() + streamTextBean.message,
                            setToString,
                            adapter.data[position].question
                        )
                        answer.set("可能涉及敏感问题，需要人工审核")
                        stopAll.set(true)
                    }

                    "2" -> {
                        adapter.data[position].sensitiveType = 2
                        val set =
                            SensitiveWordUtil.getSensitiveWordLevel2(pendingText.get() + streamTextBean.message)
                        // If several words match, the last one iterated decides the replacement
                        // answer.
                        for (s in set) {
                            answer.set(SensitiveWordUtil.wordTypeMap[s] as String)
                        }
                        val setToString = StringUtil.set2String(set)
                        adapter.data[position].sensitiveWord = setToString
                        viewModel.sendReturnViolationInfo(
                            pendingText.get() + streamTextBean.message,
                            setToString,
                            adapter.data[position].question
                        )
                        stopAll.set(true)
                    }

                    "3" -> {
                        adapter.data[position].sensitiveType = 3
                        val set =
                            SensitiveWordUtil.getSensitiveWordLevel3(pendingText.get() + streamTextBean.message)
                        val setToString = StringUtil.set2String(set)
                        adapter.data[position].sensitiveWord = setToString
                        viewModel.sendReturnViolationInfo(
                            pendingText.get() + streamTextBean.message,
                            setToString,
                            adapter.data[position].question
                        )
                        answer.set("可能涉及敏感问题，需要人工审核")
                        stopAll.set(true)
                    }
                }
            } else {
                // A clean sentence is handed to the reveal thread, and the buffer restarts empty.
                sentences.add(pendingText.get() + streamTextBean.message)
                pendingText.set("")
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        KLog.e("Close - onClosed:")
        // Closing does not cut the reveal short. The thread finishes the queued sentences first.
        isStop.set(true)
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        KLog.e("Error - Failure:" + t?.message)
        // A failure is handled like a close, so whatever was already queued is still shown.
        isStop.set(true)
    }
}
