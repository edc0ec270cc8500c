/*
 * Backs the AI creation screens by loading sensitive-word tables on background threads, running
 * server calls and streaming an AI reply. Each server call passes a request lambda built by a
 * private *Body method to a base-class launch helper, along with a success handler that writes a
 * LiveData, a failure handler that writes null or false, and an empty completion callback.
 * sendAiCreate opens a server-sent event stream. Its listener buffers fragments until a sentence
 * boundary, checks them against the tables that getWord fills in SensitiveWordUtil, and queues
 * clean chunks. A separate render thread types the queued chunks out to sendStreamMsgResult and
 * posts the final state to sendStreamFinalResult.
 */
package com.sw.chatgpt.core.create

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.chat.ChatService
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.core.main.create.bean.CreateBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.WordUtil
import com.sw.chatgpt.util.sensitive.SensitiveArrayBean
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * AI创作
 */
class CreateViewModel : BaseViewModel() {
    /**
     * Each result LiveData below holds the parsed body on success and null on failure, so
     * observers must treat null as the error case.
     */
    val getAICreateTypeResult = MutableLiveData<CreateTypeBean?>()
    val getAICreateListsByTypeResult = MutableLiveData<CreateBean?>()
    val getAICreateItemsResult = MutableLiveData<CreateDetailBean?>()
    val getUserAICreateListsResult = MutableLiveData<CreateRecordBean?>()
    /**
     * Only ever set to true or false by getDeleteAICreate.
     */
    val getDeleteAICreateResult = MutableLiveData<Boolean?>()

    /**
     * 言值复制内容
     */
    fun getWord(context: Context) {
        // A new client is built per call, and the request runs synchronously on a plain background
        // thread, keeping network I/O off the caller's thread.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://www.wordhost.example/static/word/newWord.json")
            .build()
        // The task reports nothing through LiveData; completion shows only as SensitiveWordUtil
        // being initialised and the SpSensitiveWord flag being set.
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
        // Same pattern as getWord, but it fills the word-to-type map instead of the three level
        // sets.
        thread { getType2WordTask(client, request, context) }
    }

    fun getAICreateTypes() {
        // The complete callback is an empty method, so only the success and failure lambdas have
        // an effect.
        launchOnlyResultBody(getAICreateTypesBody(), { data ->
            getAICreateTypeResult.value = data
        }, {
            getAICreateTypeResult.value = null
        }, complete = ::getAICreateTypesFinally)
    }

    fun getAICreateListsByType(id: Int) {
        // Depending on the channel from ChannelHelper, items whose title exactly equals one of the
        // fixed titles are removed before publishing; the else-if chain applies at most one
        // branch.
        launchOnlyResultBody(getAICreateListsByTypeBody(id), { data ->
            if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                if (data.list != null) {
                    // The loop runs from the last index down so removeAt never shifts an unvisited
                    // item: with three items where 0 and 1 match, i=2 is kept, then 1 and 0 are
                    // removed, leaving the old item 2.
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
                // A null list skips filtering and the data is published unchanged.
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
            // The same object that was filtered in place is published.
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
        // The delete call returns no body, so the result is only success (true) or failure
        // (false).
        launchNoResultBody(getDeleteAICreateBody(ids), {
            getDeleteAICreateResult.value = true
        }, {
            getDeleteAICreateResult.value = false
        }, complete = ::getDeleteAICreateFinally)
    }

    //违规词提交
    val sendViolationInfoResult = MutableLiveData<ViolationInfoBean?>()

    fun sendViolationInfo(content: String, word: String, type: String) {
        // sendViolationInfoSuccess is invoked here to build a handler that captures type and word
        // for the published bean.
        launchOnlyResultBody(sendViolationInfoBody(content, word, type),
            sendViolationInfoSuccess(type, word),
            {
                sendViolationInfoResult.value = null
            },
            complete = ::sendViolationInfoFinally
        )
    }

    // 返还被违规扣除的积分
    fun sendReturnViolationInfo(content: String, word: String, question: String) {
        // Both handlers are empty, so nothing in this class observes the outcome of the refund
        // request.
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
        // The try only covers building the client, encrypting the body and opening the stream;
        // errors during streaming arrive at the listener's onFailure instead.
        try {
            // OkHttp's read timeout applies per read, so a long stream survives as long as each
            // piece arrives within two minutes.
            val client = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)    //设置连接超时时间
                .readTimeout(2, TimeUnit.MINUTES)       //设置读取超时时间
                .writeTimeout(2, TimeUnit.MINUTES)      //设置写入超时时间
                .build()

            val params = HashMap<String, Any?>()
            params["content"] = content
            params["id"] = id
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The params JSON goes through encryptMap, and the wire body is the JSON form of what
            // encryptMap returns, not the plain params.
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
            // Filled by the listener with checked text pieces and drained from index 0 by the
            // render thread; it is synchronized because the two run on different threads.
            val chunks: MutableList<String> = Collections.synchronizedList(ArrayList())
            // Becomes the listener's end bean, whose state the render thread posts as the final
            // result.
            val bean = StreamTextBean()
            val answer = ""
            val isSensitive = false

            // Arguments map in order to isStart=false, answer="", resultCode=0, stopAll=false,
            // tmpStr="", sensitive=false, then content, chunks and isStop=false; each is a fresh
            // AtomicReference shared by the listener and render thread. newEventSource returns at
            // once, so replies arrive later on OkHttp's threads.
            val eventSourceFactory = EventSources.createFactory(client)
            // 等待返回示例
            eventSourceFactory.newEventSource(
                request,
                aiCreateListener(
                    bean,
                    AtomicReference(false),
                    AtomicReference(answer),
                    AtomicReference(0),
                    AtomicReference(false), AtomicReference(result),
                    AtomicReference(isSensitive),
                    content, chunks, AtomicReference(false)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 敏感词检测
    val streamSensitiveCheckResult = MutableLiveData<Boolean>()

    /**
     * Publishes true when the server accepts the content and false on any failure.
     */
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

    /**
     * The three limits are stored in SpUser before LimitCountEvent is posted, so subscribers that
     * read SpUser see the new values; onEvent also calls this once per stream.
     */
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

    // 以下为各请求的具体实现
    private fun getWordTask(client: OkHttpClient, request: Request, context: Context) {
        // The fetched JSON's data field is Base64-decoded, lowercased and parsed into three word
        // lists. Any exception sends control to the catch block, which repeats the steps with the
        // bundled asset. A null body loads nothing and leaves the flag unset.
        try {
            val response = client.newCall(request).execute()
            val res = response.body?.string()
            if (res != null) {
                val level1 = HashSet<String>()
                val level2 = HashSet<String>()
                val level3 = HashSet<String>()

                val bean = Gson().fromJson(res, SensitiveBean::class.java)

                // Lowercasing here keeps stored words lowercase, matching the lowercased text that
                // onEvent checks.
                val arrayBean =
                    Gson().fromJson(
                        Base64Util.decodeBase64(bean.data).lowercase(Locale.getDefault()),
                        SensitiveArrayBean::class.java
                    )
                // A missing list makes !! throw, which also routes to the bundled fallback.
                arrayBean.type_1!!.forEach { level1.add(it) }
                arrayBean.type_2!!.forEach { level2.add(it) }
                arrayBean.type_3!!.forEach { level3.add(it) }

                SensitiveWordUtil.initLevel1(level1)
                SensitiveWordUtil.initLevel2(level2)
                SensitiveWordUtil.initLevel3(level3)
                // The flag is set only after all three levels are initialised.
                SpSensitiveWord.setWordsInit(true)
            }
        } catch (e: Exception) {
            // Fall back to the word list bundled with the app
            val jsonStr = SensitiveWordUtil.readJson(context, "SensitiveWord.json")
            // If this fallback itself throws, the exception escapes the background thread
            // uncaught.
            val level1 = HashSet<String>()
            val level2 = HashSet<String>()
            val level3 = HashSet<String>()
            val bean = Gson().fromJson(jsonStr, SensitiveBean::class.java)
            val arrayBean =
                Gson().fromJson(
                    Base64Util.decodeBase64(bean.data).lowercase(Locale.getDefault()),
                    SensitiveArrayBean::class.java
                )
            arrayBean.type_1!!.forEach { level1.add(it) }
            arrayBean.type_2!!.forEach { level2.add(it) }
            arrayBean.type_3!!.forEach { level3.add(it) }
            SensitiveWordUtil.initLevel1(level1)
            SensitiveWordUtil.initLevel2(level2)
            SensitiveWordUtil.initLevel3(level3)
            SpSensitiveWord.setWordsInit(true)
            // The trace is printed after the fallback has already loaded the bundled words.
            e.printStackTrace()
        }
    }

    /**
     * The decoded data is parsed into a word-to-type map for initWordTypeMap; unlike getWord it is
     * not lowercased. Network or parse errors fall back to the bundled reply file.
     */
    private fun getType2WordTask(client: OkHttpClient, request: Request, context: Context) {
        try {
            //获取敏感词库
            val jsonData =
                client.newCall(request).execute().body?.string()
            // A null body loads nothing and sets no flag, and there is no fallback because no
            // exception is thrown.
            jsonData?.let {
                val sensitiveBean: SensitiveBean =
                    Gson().fromJson(jsonData, SensitiveBean::class.java)
                val string = Base64Util.decodeBase64(sensitiveBean.data)
                val words: HashMap<String, String> = Gson().fromJson(
                    string,
                    HashMap::class.java
                ) as HashMap<String, String>

                SensitiveWordUtil.initWordTypeMap(words)
                SpSensitiveWord.setWordsType2Init(true)
            }
        } catch (e: Exception) {
            //加载本地敏感词库
            val jsonData: String = SensitiveWordUtil.readJson(context,"SensitiveReply.json")
            val sensitiveBean: SensitiveBean = Gson().fromJson(jsonData, SensitiveBean::class.java)
            val string = Base64Util.decodeBase64(sensitiveBean.data)
            val words: HashMap<String, String> = Gson().fromJson(
                string,
                HashMap::class.java
            ) as HashMap<String, String>
            SensitiveWordUtil.initWordTypeMap(words)
            SpSensitiveWord.setWordsType2Init(true)
            e.printStackTrace()
        }
    }

    /**
     * Each *Body builder returns a suspend lambda, so the network call runs only when the launch
     * helper invokes it.
     */
    private fun getAICreateTypesBody(): suspend CoroutineScope.() -> BodyResult<CreateTypeBean> = {
        RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateTypes(SpUser.getToken())
    }

    /**
     * The id and Config.STYLE_ID are put in a map, serialised to JSON and passed through
     * encryptMap before being sent with the user token.
     */
    private fun getAICreateListsByTypeBody(id: Int): suspend CoroutineScope.() -> BodyResult<CreateBean> = {
        val map = HashMap<String,Any>()
        map["id"] = id
        map["styleId"] = Config.STYLE_ID
        RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateListsByType(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    /**
     * Sends only the id, encrypted the same way.
     */
    private fun getAICreateItemsBody(id: Int): suspend CoroutineScope.() -> BodyResult<CreateDetailBean> = {
        val map = HashMap<String,Any>()
        map["id"] = id
        RetrofitUtils
            .getService(CreateService::class.java)
            .getAICreateItems(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    /**
     * Needs only the user token; no body is sent.
     */
    private fun getUserAICreateListsBody(): suspend CoroutineScope.() -> BodyResult<CreateRecordBean> = {
        val service = RetrofitUtils.getService(CreateService::class.java)
        service.getUserAICreateLists(SpUser.getToken())
    }

    /**
     * 删除
     */
    private fun getDeleteAICreateBody(ids: IntArray): suspend CoroutineScope.() -> NoBodyResult = {
        val map = HashMap<String,Any>()
        map["ids"] = ids
        RetrofitUtils
            .getService(CreateService::class.java)
            .getDeleteAiCreate(SpUser.getToken(),CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    /**
     * Sends the flagged content, the matched word and the type, all encrypted together.
     */
    private fun sendViolationInfoBody(content: String, word: String, type: String): suspend CoroutineScope.() -> BodyResult<ViolationInfoBean> = {
        val map = hashMapOf<String, Any>()
        map["content"] = content
        map["word"] = word
        map["type"] = type
        RetrofitUtils.getService(ChatService::class.java)
            .sendViolationInfo(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    /**
     * onEvent passes the user's original prompt as question, alongside the offending text and its
     * matched words.
     */
    private fun sendReturnViolationInfoBody(content: String, word: String, question: String): suspend CoroutineScope.() -> NoBodyResult = {
        val data: MutableMap<String, String> = HashMap()
        data["content"] = content
        data["word"] = word
        data["question"] = question
        val service = RetrofitUtils.getService(ChatService::class.java)
        service.sendReturnViolationInfo(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(data))
        )
    }

    /**
     * 跑马灯
     */
    private fun getChatMarqueeBody(): suspend CoroutineScope.() -> BodyResult<ChatMarqueeBean> = {
        RetrofitUtils
            .getService(ChatService::class.java)
            .getChatMarquee(SpUser.getToken())
    }

    /**
     * Sends the text to the server's word check; getting any body back does not matter, only
     * success or failure.
     */
    private fun streamSensitiveCheckBody(content: String): suspend CoroutineScope.() -> NoBodyResult = {
        val map = hashMapOf<String, Any>()
        map["content"] = content
        RetrofitUtils.getService(ChatService::class.java)
            .verifyWord(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    /**
     * 配额
     */
    private fun getLimitCountBody(): suspend CoroutineScope.() -> BodyResult<CountLimitBean> = {
        RetrofitUtils
            .getService(ChatService::class.java)
            .getLimitCount(SpUser.getToken())
    }

    /**
     * Before publishing, this stores the violation count, period and silence status in SpUser,
     * then copies type and word onto the bean so observers get the values that were sent.
     */
    private fun sendViolationInfoSuccess(type: String, word: String): (ViolationInfoBean) -> Unit = {
        SpUser.setAlertCount(it.violationCount)
        SpUser.setAlertStartTime(it.violationStartTime)
        SpUser.setAlertEndTime(it.violationEndTime)
        SpUser.setAlertStatus(it.silence)
        it.type = type
        it.word = word
        sendViolationInfoResult.value = it
    }
    /**
     * Empty handlers: the refund call's result is ignored either way.
     */
    private fun sendReturnViolationInfoSuccess() {}
    private fun sendReturnViolationInfoFailure(e: ResponseThrowable) {}

    /**
     * Completion callbacks are all empty and exist only to fill the complete parameter.
     */
    private fun getAICreateTypesFinally() {}
    private fun getAICreateListsByTypeFinally() {}
    private fun getAICreateItemsFinally() {}
    private fun getUserAICreateListsFinally() {}
    private fun getDeleteAICreateFinally() {}
    private fun sendViolationInfoFinally() {}
    private fun sendReturnViolationInfoFinally() {}
    private fun getChatMarqueeFinally() {}
    private fun streamSensitiveCheckFinally() {}
    private fun getLimitCountFinally() {}

    // 流式回复：逐字显示、敏感词检测
    private fun aiCreateListener(
        endStreamTextBean: StreamTextBean, isStart: AtomicReference<Boolean?>, answer: AtomicReference<String>, resultCode: AtomicReference<Int?>, stopAll: AtomicReference<Boolean?>,
        tmpStr: AtomicReference<String?>, sensitive: AtomicReference<Boolean?>, content: String, strArray: MutableList<String>, isStop: AtomicReference<Boolean?>
    ): EventSourceListener = object : EventSourceListener() {

        // Each event's data is parsed as a StreamTextBean. The handler updates the end bean,
        // starts the render thread on the first event, and then either stops on a server message
        // or buffers and checks text.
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
                // While not stopped, the end bean mirrors the latest event: the end event's
                // message, or "0" and end=false otherwise; after stopAll it is left for the render
                // thread.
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
                // Setting isStart on the first event ensures one render thread and at most one
                // limit refresh per stream.
                isStart.set(true)
                // The limit is refreshed only when status is 1 and the assist limit is above zero.
                if (SpUser.getStatus() == 1 && SpUser.getAssistLimit() > 0) {
                    getLimitCount()
                }
                // Each loop pass either finishes on stopAll, types out the head chunk, or sleeps
                // 100 ms; it finishes normally once isStop is set and the queue is empty.
                thread {
                    run out@{
                        repeat(100000000) {
                            // On stop, the final bean carries the sensitive flag, resultCode (0 if
                            // null) and answer, which by now holds the server message or the local
                            // notice instead of the typed text.
                            if (stopAll.get() == true) {
                                // 返回终止并提示敏感字
                                endStreamTextBean.sensitive = sensitive.get() == true
                                endStreamTextBean.resultMsg = "\u4e0d\u7b2c\u4e09\u65b9\u6821\u9a8c"
                                endStreamTextBean.resultCode = resultCode.get() ?: 0
                                endStreamTextBean.message = answer.get()
                                sendStreamFinalResult.postValue(endStreamTextBean)
                                return@out
                            } else {
                                if (strArray.size > 0) {
                                    // For example, chunk "Hi." posts "H", "Hi" and "Hi." about 100
                                    // ms apart, each appended to all earlier chunks.
                                    for (s in strArray[0].toCharArray()) {
                                        // Checked before every character, so a stop cuts typing
                                        // off mid-chunk.
                                        if (stopAll.get() == true) {
                                            // 返回终止并提示敏感字
                                            endStreamTextBean.sensitive = sensitive.get() == true
                                            endStreamTextBean.resultMsg = "\u4e0d\u7b2c\u4e09\u65b9\u6821\u9a8c"
                                            endStreamTextBean.resultCode = resultCode.get() ?: 0
                                            endStreamTextBean.message = answer.get()
                                            sendStreamFinalResult.postValue(endStreamTextBean)
                                            return@out
                                        }
                                        Thread.sleep(100)
                                        // The posted bean is the first event's object, reused and
                                        // mutated; postValue may merge rapid posts, so observers
                                        // can skip intermediate lengths.
                                        answer.set(answer.get() + s)
                                        bean.message = answer.get()
                                        bean.sensitive = sensitive.get() == true
                                        sendStreamMsgResult.postValue(bean)
                                    }
                                    // The chunk is removed only after it is fully typed, so the
                                    // queue stays non-empty while typing.
                                    strArray.removeAt(0)
                                } else {
                                    // 等待
                                    if (isStop.get() == true) {
                                        bean.sensitive = sensitive.get() == true
                                        sendStreamFinalResult.postValue(endStreamTextBean)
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
                // A non-empty resultMsg from the server replaces the answer and stops typing at
                // once.
                answer.set(bean.resultMsg)
                resultCode.set(bean.resultCode)
                // 终止全部
                stopAll.set(true)
            } else {
                // 判断是否存在敏感字
                if (WordUtil.isChineseSymbol(bean.message) || bean.end) {
                    val tmpMsg = tmpStr.get() + bean.message
                    // Trimming and lowercasing apply only to the check; the queued text keeps its
                    // original form.
                    val lowercaseMsg = tmpMsg.trim().lowercase(Locale.ROOT)
                    val sensitiveWordInfoBean = SensitiveWordUtil.contains(lowercaseMsg)
                    // 录入敏感词记录

                    if (sensitiveWordInfoBean.isFlag) {
                        // The answer becomes a fixed notice, and the offending text, all of its
                        // matched words and the original prompt are reported.
                        answer.set("\u53ef\u80fd\u6d89\u53ca\u654f\u611f\u95ee\u9898\uff0c\u9700\u8981\u4eba\u5de5\u5ba1\u6838")
                        // 终止全部
                        stopAll.set(true)
                        sensitive.set(true)
                        // 上报敏感信息，返回系统提示，终止线程
                        sendReturnViolationInfo(
                            tmpStr.get() + bean.message,
                            StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordAll(tmpStr.get() + bean.message)
                            ),
                            content
                        )
                    } else {
                        if (bean.end) {
                            // On the end event only the buffered text is queued; the end message
                            // itself lives in the end bean.
                            strArray.add(tmpStr.get()!!)
                        } else {
                            strArray.add(tmpStr.get() + bean.message)
                        }
                    }
                    // The buffer is cleared after every check, whether the text was flagged or
                    // queued.
                    tmpStr.set("")
                } else {
                    tmpStr.set(tmpStr.get() + bean.message)
                }
            }
        }

        // Only marks the stream finished; the render thread posts the final result once its queue
        // drains.
        override fun onClosed(eventSource: EventSource) {
            KLog.e("Error - onClosed:")
            isStop.set(true)
        }

        // Posts no error itself. If no event ever arrived, no render thread exists, so no final
        // result is posted.
        override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?
        ) {
            KLog.e("Error - Failure:" + t?.message)
            isStop.set(true)
        }
    }
}
