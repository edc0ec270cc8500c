package com.sw.chatgpt.core.create

import android.text.TextUtils
import com.google.gson.Gson
import com.lanrotro.log.KLog
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.util.WordUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class CreateViewModelSendAiCreateClosure internal constructor(
    private val endStreamTextBean: StreamTextBean,
    private val isStart: AtomicReference<Boolean?>,
    private val viewModel: CreateViewModel,
    private val answer: AtomicReference<String>,
    private val resultCode: AtomicReference<Int?>,
    private val stopAll: AtomicReference<Boolean?>,
    private val tmpStr: AtomicReference<String?>,
    private val sensitive: AtomicReference<Boolean?>,
    private val content: String,
    private val strArray: MutableList<String>,
    private val isStop: AtomicReference<Boolean?>
) : EventSourceListener() {

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        super.onEvent(eventSource, id, type, data)
        KLog.e("Error - onEvent:$data")
        val bean = Gson().fromJson(data, StreamTextBean::class.java)
        // 终止后终值归渲染线程填写并发出，之后的事件不再改写
        if (stopAll.get() != true) {
            if (bean.end) {
                endStreamTextBean.message = bean.message
                endStreamTextBean.end = true
            } else {
                endStreamTextBean.message = "0"
                endStreamTextBean.end = false
            }
        }

        // 开始字节渲染线程
        if (isStart.get() != true) {
            isStart.set(true)
            if (SpUser.getStatus() == 1 && SpUser.getAssistLimit() > 0) {
                viewModel.getLimitCount()
            }
            thread {
                run out@{
                    repeat(100000000) {
                        if (stopAll.get() == true) {
                            // 返回终止并提示敏感字
                            endStreamTextBean.sensitive = sensitive.get() == true
                            endStreamTextBean.resultMsg = "\u4e0d\u7b2c\u4e09\u65b9\u6821\u9a8c"
                            endStreamTextBean.resultCode = resultCode.get() ?: 0
                            endStreamTextBean.message = answer.get()
                            viewModel.sendStreamFinalResult.postValue(endStreamTextBean)
                            return@out
                        } else {
                            if (strArray.size > 0) {
                                for (s in strArray[0].toCharArray()) {
                                    if (stopAll.get() == true) {
                                        // 返回终止并提示敏感字
                                        endStreamTextBean.sensitive = sensitive.get() == true
                                        endStreamTextBean.resultMsg = "\u4e0d\u7b2c\u4e09\u65b9\u6821\u9a8c"
                                        endStreamTextBean.resultCode = resultCode.get() ?: 0
                                        endStreamTextBean.message = answer.get()
                                        viewModel.sendStreamFinalResult.postValue(endStreamTextBean)
                                        return@out
                                    }
                                    Thread.sleep(100)
                                    answer.set(answer.get() + s)
                                    bean.message = answer.get()
                                    bean.sensitive = sensitive.get() == true
                                    viewModel.sendStreamMsgResult.postValue(bean)
                                }
                                strArray.removeAt(0)
                            } else {
                                // 等待
                                if (isStop.get() == true) {
                                    bean.sensitive = sensitive.get() == true
                                    viewModel.sendStreamFinalResult.postValue(endStreamTextBean)
                                    return@out
                                }
                                Thread.sleep(100)
                            }
                        }
                    }
                }

            }
        }

        // 存在敏感字，立即打断之后的回复
        if (!TextUtils.isEmpty(bean.resultMsg)) {
            answer.set(bean.resultMsg)
            resultCode.set(bean.resultCode)
            // 终止全部
            stopAll.set(true)
        } else {
            // 判断是否存在敏感字
            if (WordUtil.isChineseSymbol(bean.message) || bean.end) {
                val tmpMsg = tmpStr.get() + bean.message
                val d = tmpMsg.trim().lowercase(Locale.ROOT)
                val r = SensitiveWordUtil.contains(d)
                // 录入敏感词记录

                if (r.isFlag) {
                    answer.set("\u53ef\u80fd\u6d89\u53ca\u654f\u611f\u95ee\u9898\uff0c\u9700\u8981\u4eba\u5de5\u5ba1\u6838")
                    // 终止全部
                    stopAll.set(true)
                    sensitive.set(true)
                    // 上报敏感信息，返回系统提示，终止线程
                    viewModel.sendReturnViolationInfo(
                        tmpStr.get() + bean.message,
                        StringUtil.set2String(
                            SensitiveWordUtil.getSensitiveWordAll(tmpStr.get() + bean.message)
                        ),
                        content
                    )
                } else {
                    if (bean.end) {
                        strArray.add(tmpStr.get()!!)
                    } else {
                        strArray.add(tmpStr.get() + bean.message)
                    }
                }
                tmpStr.set("")
            } else {
                tmpStr.set(tmpStr.get() + bean.message)
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        KLog.e("Error - onClosed:")
        isStop.set(true)
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        KLog.e("Error - Failure:" + t?.message)
        isStop.set(true)
    }
}
