package com.sw.chatgpt.core.create

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.core.main.create.bean.CreateBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.event.LimitCountEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * AI创作
 */
class CreateViewModel : BaseViewModel() {
    val getAICreateTypeResult = MutableLiveData<CreateTypeBean?>()
    val getAICreateListsByTypeResult = MutableLiveData<CreateBean?>()
    val getAICreateItemsResult = MutableLiveData<CreateDetailBean?>()
    val getUserAICreateListsResult = MutableLiveData<CreateRecordBean?>()
    val getDeleteAICreateResult = MutableLiveData<Boolean?>()

    /**
     * 言值复制内容
     */
    fun getWord(context: Context) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://www.wordhost.example/static/word/newWord.json")
            .build()
        thread { getWordTask(client, request, context) }
    }

    /**
     * 闲聊 拓词
     */
    fun getType2Word(context: Context) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://www.wordhost.example/static/word/reply.json")
            .build()
        thread { getType2WordTask(client, request, context) }
    }

    fun getAICreateTypes() {
        launchOnlyResultBody(getAICreateTypesBody(), { data ->
            getAICreateTypeResult.value = data
        }, {
            getAICreateTypeResult.value = null
        }, complete = ::getAICreateTypesFinally)
    }

    fun getAICreateListsByType(id: Int) {
        launchOnlyResultBody(getAICreateListsByTypeBody(id), { data ->
            if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    for (i in data.list.size - 1 downTo 0) {
                        if (TextUtils.equals("论文", data.list[i].title) || TextUtils.equals(
                                "梦境分析",
                                data.list[i].title
                            )
                        ) {
                            data.list.removeAt(i)
                        }
                    }
                }
            } else if (!AdConfig.OPEN_AD && TextUtils.equals("bytedance", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    for (i in data.list.size - 1 downTo 0) {
                        if (TextUtils.equals("论文", data.list[i].title) || TextUtils.equals(
                                "作文",
                                data.list[i].title
                            )
                        ) {
                            data.list.removeAt(i)
                        }
                    }
                }
            } else if (TextUtils.equals("ylh", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    for (i in data.list.size - 1 downTo 0) {
                        if (TextUtils.equals(
                                "论文",
                                data.list[i].title
                            ) || TextUtils.equals("作文", data.list[i].title)
                        ) {
                            data.list.removeAt(i)
                        }
                    }
                }
            } else if (TextUtils.equals("huawei", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    for (i in data.list.size - 1 downTo 0) {
                        if (TextUtils.equals("梦境分析", data.list[i].title)) {
                            data.list.removeAt(i)
                        }
                    }
                }
            } else if (TextUtils.equals("vivo", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    for (i in data.list.size - 1 downTo 0) {
                        if (TextUtils.equals("梦境分析", data.list[i].title) || TextUtils.equals(
                                "学科出题",
                                data.list[i].title
                            )
                        ) {
                            data.list.removeAt(i)
                        }
                    }
                }
            }
            getAICreateListsByTypeResult.value = data
        }, {
            getAICreateListsByTypeResult.value = null
        }, complete = ::getAICreateListsByTypeFinally)
    }

    fun getAICreateItems(id: Int) {
        launchOnlyResultBody(getAICreateItemsBody(id), { data ->
            getAICreateItemsResult.value = data
        }, {
            getAICreateItemsResult.value = null
        }, complete = ::getAICreateItemsFinally)
    }

    fun getUserAICreateLists() {
        launchOnlyResultBody(getUserAICreateListsBody(), { data ->
            getUserAICreateListsResult.value = data
        }, {
            getUserAICreateListsResult.value = null
        }, complete = ::getUserAICreateListsFinally)
    }

    fun getDeleteAICreate(ids: IntArray) {
        launchNoResultBody(getDeleteAICreateBody(ids), {
            getDeleteAICreateResult.value = true
        }, {
            getDeleteAICreateResult.value = false
        }, complete = ::getDeleteAICreateFinally)
    }

    //违规词提交
    val sendViolationInfoResult = MutableLiveData<ViolationInfoBean?>()

    fun sendViolationInfo(content: String, word: String, type: String) {
        launchOnlyResultBody(sendViolationInfoBody(content, word, type),
            sendViolationInfoSuccess(type, word, this),
            {
                sendViolationInfoResult.value = null
            },
            complete = ::sendViolationInfoFinally
        )
    }

    // 返还被违规扣除的积分
    fun sendReturnViolationInfo(content: String, word: String, question: String) {
        launchNoResultBody(sendReturnViolationInfoBody(content, word, question),
            ::sendReturnViolationInfoSuccess,
            ::sendReturnViolationInfoFailure,
            complete = ::sendReturnViolationInfoFinally
        )
    }

    // 拓词 跑马灯
    val getChatMarqueeResult = MutableLiveData<ChatMarqueeBean?>()

    fun getChatMarquee() {
        launchOnlyResultBody(getChatMarqueeBody(), {
            getChatMarqueeResult.value = it
        }, {
            getChatMarqueeResult.value = null
        }, complete = ::getChatMarqueeFinally)
    }

    /* flow */
    // 接口回调
    val sendStreamMsgResult = MutableLiveData<StreamTextBean>()

    // 清空缓存
    val sendStreamFinalResult = MutableLiveData<StreamTextBean>()


    // 发送消息给AI
    fun sendAiCreate(content: String, id: Int) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)    //设置连接超时时间
                .readTimeout(2, TimeUnit.MINUTES)       //设置读取超时时间
                .writeTimeout(2, TimeUnit.MINUTES)      //设置写入超时时间
                .build()

            val params = HashMap<String, Any?>()
            params["content"] = content
            params["id"] = id
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val json: String = Gson().toJson(
                CryptoOffsiteUtils.getInstance()
                    .encryptMap(Gson().toJson(params))
            )
            val requestBody: RequestBody = RequestBody.create(mediaType, json)
            val request: Request = Request.Builder()
                .url("https://www.apihost.example/miniapp/chat/stream/aiCreateNew1")
                // 明确定义SSE，类似指定头
                .header("Accept", "text/event-stream")
                .addHeader("token", SpUser.getToken())
                .post(requestBody)
                .build()

            var result = ""
            val conts: MutableList<String> = Collections.synchronizedList(ArrayList())
            val bean = StreamTextBean()
            val realCont = ""
            val isReason = false

            val eventSourceFactory = EventSources.createFactory(client)
            // 等待返回示例
            eventSourceFactory.newEventSource(
                request,
                aiCreateListener(
                    bean,
                    false,
                    this@CreateViewModel,
                    realCont,
                    0,
                    false, result,
                    isReason,
                    content, conts, false
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 敏感词检测
    val streamSensitiveCheckResult = MutableLiveData<Boolean>()

    fun streamSensitiveCheck(content: String) {
        launchNoResultBody(streamSensitiveCheckBody(content),
            {
                streamSensitiveCheckResult.value = true
            },
            {
                streamSensitiveCheckResult.value = false
            },
            complete = ::streamSensitiveCheckFinally
        )
    }

    //二代首页，获取拓词，绘画，AI创作AI拍题次数限制
    val getLimitCountResult = MutableLiveData<CountLimitBean?>()

    fun getLimitCount() {
        launchOnlyResultBody(getLimitCountBody(), {
            SpUser.setCountLimit(it.countLimit)
            SpUser.setAiLimit(it.aiLimit)
            SpUser.setAssistLimit(it.assistLimit)
            EventBusHelper.post(LimitCountEvent())
            getLimitCountResult.value = it
        }, {
            getLimitCountResult.value = null
        }, ::getLimitCountFinally, false)
    }

    // 以下为各请求的具体实现，见同包下的 CreateViewModel*Closure
    private fun getWordTask(client: OkHttpClient, request: Request, context: Context) = CreateViewModelGetWordClosure(client, request, context)()
    private fun getType2WordTask(client: OkHttpClient, request: Request, context: Context) = CreateViewModelGetType2WordClosure(client, request, context)()

    private fun getAICreateTypesBody() = CreateViewModelGetAICreateTypesClosure()
    private fun getAICreateListsByTypeBody(id: Int) = CreateViewModelGetAICreateListsByTypeClosure(id)
    private fun getAICreateItemsBody(id: Int) = CreateViewModelGetAICreateItemsClosure(id)
    private fun getUserAICreateListsBody() = CreateViewModelGetUserAICreateListsClosure()
    private fun getDeleteAICreateBody(ids: IntArray) = CreateViewModelGetDeleteAICreateClosure(ids)
    private fun sendViolationInfoBody(content: String, word: String, type: String) = CreateViewModelSendViolationInfoClosure(content, word, type)
    private fun sendReturnViolationInfoBody(content: String, word: String, question: String) = CreateViewModelSendReturnViolationInfoClosure(content, word, question)
    private fun getChatMarqueeBody() = CreateViewModelGetChatMarqueeClosure()
    private fun streamSensitiveCheckBody(content: String) = CreateViewModelStreamSensitiveCheckClosure(content)
    private fun getLimitCountBody() = CreateViewModelGetLimitCountClosure()

    private fun sendViolationInfoSuccess(type: String, word: String, model: CreateViewModel) = CreateViewModelSendViolationInfoClosure2(type, word, model)
    private fun sendReturnViolationInfoSuccess() = CreateViewModelSendReturnViolationInfoClosure2()
    private fun sendReturnViolationInfoFailure(e: ResponseThrowable) = CreateViewModelSendReturnViolationInfoClosure3(e)

    private fun getAICreateTypesFinally() = CreateViewModelGetAICreateTypesClosure4()
    private fun getAICreateListsByTypeFinally() = CreateViewModelGetAICreateListsByTypeClosure4()
    private fun getAICreateItemsFinally() = CreateViewModelGetAICreateItemsClosure4()
    private fun getUserAICreateListsFinally() = CreateViewModelGetUserAICreateListsClosure4()
    private fun getDeleteAICreateFinally() = CreateViewModelGetDeleteAICreateClosure4()
    private fun sendViolationInfoFinally() = CreateViewModelSendViolationInfoClosure4()
    private fun sendReturnViolationInfoFinally() = CreateViewModelSendReturnViolationInfoClosure4()
    private fun getChatMarqueeFinally() = CreateViewModelGetChatMarqueeClosure4()
    private fun streamSensitiveCheckFinally() = CreateViewModelStreamSensitiveCheckClosure4()
    private fun getLimitCountFinally() = CreateViewModelGetLimitCountClosure4()

    // 流式回复：逐字显示、敏感词检测，见 CreateViewModelSendAiCreateClosure
    private fun aiCreateListener(
        endStreamTextBean: StreamTextBean, isStart: Boolean, viewModel: CreateViewModel, answer: String, resultCode: Int, stopAll: Boolean,
        tmpStr: String, sensitive: Boolean, content: String, strArray: MutableList<String>, isStop: Boolean
    ): EventSourceListener = CreateViewModelSendAiCreateClosure(
        endStreamTextBean, AtomicReference(isStart), viewModel, AtomicReference(answer), AtomicReference(resultCode), AtomicReference(stopAll),
        AtomicReference(tmpStr), AtomicReference(sensitive), content, strArray, AtomicReference(isStop)
    )
}
