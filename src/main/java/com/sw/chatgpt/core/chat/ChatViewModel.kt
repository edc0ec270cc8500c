/*
 * Holds the chat screen's state: it stores and reads chat messages in the local chat database,
 * calls the chat and assistant web services, opens a server-sent-event stream for AI replies, and
 * starts background loads of word lists. Each public method starts one job, either a
 * viewModelScope coroutine, a launchOnlyResultBody or launchNoResultBody call from BaseViewModel,
 * a new thread or an event source. The job hands off to a private helper, and the outcome lands in
 * one of the MutableLiveData fields the view observes. Most remote calls send a Gson-serialized
 * map passed through CryptoOffsiteUtils.encryptMap, with the token from SpUser. Shared state is
 * the SpUser store, which several success paths write, and the ChatAdapter's data list, which the
 * stream and sensitivity paths read and change in place.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.http.BodyResult
import com.sw.basiclib.http.NoBodyResult
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.bean.ChatInfoBean
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.core.chat.bean.CountLimitBean
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import com.sw.chatgpt.core.main.assistant.AssistantService
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.http.RetrofitUtils
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Observers of most result fields below get null when a call fails or finds no database.
 * deleteChatInfoResult gets false instead, and thirdPartySensitiveCheckResult is never set to null
 * by this class.
 */
class ChatViewModel:BaseViewModel() {
    /**
     * Filled by getAllChatAIInfoNoThinkingByType through the same DAO query, getAllChatInfo(type,
     * wxId), that fills allChatAIInfoResult. Only the target LiveData differs, so two screens can
     * load the list independently.
     */
    val allChatAIInfoNoThinkingResult = MutableLiveData<MutableList<ChatAIInfoBean>?>()

    /**
     * Gets the inserted bean from insertAutoUserChat on success. Its id is left as the caller set
     * it, unlike the AI variants.
     */
    val addUserAutoInfoResult= MutableLiveData<ChatAIInfoBean>()

    /**
     * Gets the bean with id set to the new row id, after insertAutoAiChat's 100 ms pause.
     */
    val addAiAutoInfoResult= MutableLiveData<ChatAIInfoBean>()

    /**
     * Gets a ChatInfoBean that pairs the updated bean with the adapter position passed to
     * updateAiAutoInfo, or null if no row was updated.
     */
    val updateAiAutoInfoResult= MutableLiveData<ChatInfoBean>()

    /**
     * Filled by getAllChatAIInfoByType for the current user's wxId and the given type.
     */
    val allChatAIInfoResult = MutableLiveData<MutableList<ChatAIInfoBean>?>()

    /**
     * Gets the inserted bean from insertUserChat on success; its id is not overwritten.
     */
    val addUserInfoResult= MutableLiveData<ChatAIInfoBean>()

    /**
     * Gets the bean with id set to the new row id from insertAiChat, without any delay.
     */
    val addAiInfoResult= MutableLiveData<ChatAIInfoBean>()

    val sendStreamMsgResult = MutableLiveData<StreamTextBean?>()

    val sendStreamMsgFinalResult = MutableLiveData<StreamTextBean?>()

    /**
     * Becomes true whenever the DAO delete call returns without throwing; the number of rows
     * deleted is not checked.
     */
    val deleteChatInfoResult = MutableLiveData<Boolean>()

    /**
     * Gets the hot word bean after the channel-based title filtering in getHotWords.
     */
    val getHotWordsResult = MutableLiveData<HotWordBean?>()

    /**
     * Gets the violation bean with the request's type and word copied onto it by onViolationInfo.
     */
    val sendViolationInfoResult = MutableLiveData<ViolationInfoBean?>()

    val getChatMarqueeResult = MutableLiveData<ChatMarqueeBean?>()

    /**
     * Set only after the three limits are saved to SpUser and LimitCountEvent is posted.
     */
    val getLimitCountResult = MutableLiveData<CountLimitBean?>()
    /**
     * Gets the same bean on both success and failure; the observer tells them apart by
     * isSensitive, which only the failure path sets to true.
     */
    val thirdPartySensitiveCheckResult = MutableLiveData<ChatAIInfoBean>()

    /**
     * Gets the unpaid order result from getUnPayOrder, or null on error.
     */
    val getUnPayOrderResult = MutableLiveData<UnPayBean?>()

    /**
     * Gets the latest feedback reply from getLastFeedBackReply, or null on error.
     */
    val getLastFeedBackReplyResult= MutableLiveData<LastFeedBackReplyBean?>()

    /**
     * Gets the first page of answer feedback from getFeedBackReply; on error it gets null after a
     * toast.
     */
    val getFeedBackReplyResult= MutableLiveData<AnswerFeedBackListBean?>()

    /**
     * Gets the assistant list from getAssistantsByType, after any channel filtering.
     */
    val getAssistantsByTypeResult= MutableLiveData<AssistantBean?>()

    /**
     * Builds a new OkHttpClient and request on the caller's thread, then hands both to loadWords
     * on a freshly started thread. No LiveData is set here, so any result handling lives in
     * ChatViewModelGetWordClosure.
     */
    fun getWord(context: Context) {
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url("https://cdn.example/static/word/newWord.json").build()
        thread {
            loadWords(client, request, context)
        }
    }

    /**
     * Same flow as getWord, but for the reply word list, which is handed to loadType2Words on its
     * own new thread.
     */
    fun getType2Word(context: Context) {
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url("https://cdn.example/static/word/reply.json").build()
        thread {
            loadType2Words(client, request, context)
        }
    }


    /**
     * The ?. chain gives null when getInstance or chatAiInfoDao returns null, so observers see
     * null both for a missing database and for a thrown exception. Rows are scoped to the wxId of
     * the user currently stored in SpUser.
     */
    fun getAllChatAIInfoNoThinkingByType(context: Context, type: Int) {
        viewModelScope.launch {
            try {
                allChatAIInfoNoThinkingResult.value =AiInfoDatabase.getInstance(context)?.chatAiInfoDao()?.getAllChatInfo(type,SpUser.getUserInfo().wxId)
            } catch (e: Exception) {
                allChatAIInfoNoThinkingResult.value=null
            }
        }
    }


    /**
     * Fire-and-forget; the outcome arrives only through addUserAutoInfoResult.
     */
    fun addAutoUserChatInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            insertAutoUserChat(context, bean)
        }
    }

    /**
     * Fire-and-forget; the outcome arrives through addAiAutoInfoResult with the new id set.
     */
    fun addAiAutoChatInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            insertAutoAiChat(context, bean)
        }
    }

    /**
     * delay is in milliseconds. It is forwarded in a different argument order (delay, bean,
     * context, position) to updateAutoAiInfo, which waits that long before writing.
     */
    fun updateAiAutoInfo(context: Context, bean: ChatAIInfoBean, position: Int, delay: Long) {
        viewModelScope.launch {
            updateAutoAiInfo(delay,bean,context,position)
        }
    }

    /**
     * Same query as getAllChatAIInfoNoThinkingByType, but posting to allChatAIInfoResult.
     */
    fun getAllChatAIInfoByType(context: Context, type: Int) {
        viewModelScope.launch {
            try {
                allChatAIInfoResult.value =AiInfoDatabase.getInstance(context)?.chatAiInfoDao()?.getAllChatInfo(type,SpUser.getUserInfo().wxId)
            } catch (e: Exception) {
                allChatAIInfoResult.value=null
            }
        }
    }

    /**
     * Fire-and-forget insert of a user message; the outcome goes to addUserInfoResult.
     */
    fun addUserChatInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            insertUserChat(context, bean)
        }
    }

    /**
     * Fire-and-forget insert of an AI message; the outcome goes to addAiInfoResult with the row id
     * filled in.
     */
    fun addAiChatInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            insertAiChat(context, bean)
        }
    }

    /**
     * Requires position to be a valid index into adapter.data; the item there holds the text to
     * send. The method builds an encrypted JSON POST, clears that item's content and opens an SSE
     * connection. It returns as soon as the connection is started, and the reply streams in
     * asynchronously. Any exception while building the request, such as an out-of-range position,
     * is caught at the end and only printed, so no LiveData is told.
     */
    fun sendStreamMsg(position: Int, adapter: ChatAdapter, type: Int, isAssistant: Boolean) {
        try {

            var errorMessage = false

            var moreInfo = false

            var startReceivingMessage = false

            var message = ""
            // The client is created per call. The two-minute read timeout bounds each wait for the
            // next bytes of the stream, not the whole reply, so long answers survive as long as
            // data keeps arriving.
            val client = OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build()
            val request: Request


            // The plain map is turned into JSON, encrypted by encryptMap, and the encrypted result
            // is turned into JSON again. The server never receives the raw fields directly.
            val paraMap: MutableMap<String, Any?> =
                HashMap()

            // Must be read before the content is cleared further down; otherwise an empty string
            // would be sent.
            paraMap["content"] = adapter.data[position].content

            var mediaType:MediaType?
            var json:String?

            if (isAssistant) {

                // In assistant mode, the type argument is sent as the id, and the server type is
                // derived from it below.
                paraMap["id"] = type

                // ids above 5000 are sent with type 2, the rest with type 1
                if(type>5000){
                    // Worked case: type 5001 sends type 2, while exactly 5000 falls to the else
                    // branch and sends 1.
                    paraMap["type"] = 2
                }else{
                    paraMap["type"] = 1
                }

                // Both branches build the body the same way; they differ only in the URL and the
                // extra id and type fields that assistant mode adds to paraMap.
                mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val encryptedMap = CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paraMap))
                json = Gson().toJson(encryptedMap)
                val requestBody =json.toRequestBody(mediaType)

                // The Accept header asks for a server-sent event stream; the token header carries
                // the current SpUser token.
                request = Request.Builder()
                    .url(
                        "https://api.example/miniapp/chat/stream/aiAssistantNewHasId"
                    )
                    .header("Accept", "text/event-stream")
                    .addHeader("token", SpUser.getToken())
                    .post(requestBody)
                    .build()


            } else {

                mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val encryptedMap = CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paraMap))
                json = Gson().toJson(encryptedMap)
                val requestBody =json.toRequestBody(mediaType)
                request = Request.Builder()
                    .url(
                        "https://api.example/miniapp/chat/stream/sendMsgNew"
                    )
                    .header("Accept", "text/event-stream")
                    .addHeader("token", SpUser.getToken())
                    .post(requestBody)
                    .build()
            }


            // Empties the item so streamed pieces can be appended from a blank string. The text to
            // send was already captured into paraMap.
            adapter.data[position].content= ""

            var errorContent=""

            val responseTextList: MutableList<String> = ArrayList()

            val listener: EventSourceListener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)

                    if (adapter.data[position].content.equals("")&&!errorMessage){
                        moreInfo=true

                        val chatBean = ChatAIInfoBean()
                        chatBean.state = Constants.CHAT_FAIL
                        chatBean.content = Constants.BUSY_ERROR
                        chatBean.type=-2
                        chatBean.chatType =Constants.TEXT_CHAT
                        chatBean.isFinish = true
                        chatBean.messageType=Constants.REALLY_MESSAGE
                        chatBean.moreInfo="retry"
                        chatBean.isSensitive=false
                        viewModelScope.launch {

                            val streamData = StreamTextBean()
                            streamData.message = Constants.LINE_FEED
                            streamData.chatBean = adapter.data[position]
                            streamData.position = position
                            sendStreamMsgResult.postValue(streamData)
                        }
                    }
                    if (adapter.data[position].content.toString().contains("NLP")) {
                        moreInfo=true
                    }

                    if (adapter.data[position].content.toString().contains("DUEL")) {
                        moreInfo=true
                    }

                            val finalBean = ChatAIInfoBean()
                            finalBean.content = adapter.data[position].content
                            finalBean.type = -1
                            finalBean.chatType = Constants.TEXT_CHAT
                            finalBean.finish = true
                            finalBean.isFinish =true
                            finalBean.messageType = Constants.REALLY_MESSAGE

                            finalBean.errorMessage = errorContent

                            finalBean.moreInfo= message

                            finalBean.isSensitive = false
                            val finalBeanData = StreamTextBean()
                            finalBeanData.message = Constants.LINE_FEED
                            finalBeanData.chatBean = finalBean
                            finalBeanData.isError = errorMessage
                            finalBeanData.isNlpFinish = moreInfo
                            finalBeanData.position = position
                            sendStreamMsgFinalResult.postValue(finalBeanData)

                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    message = ""
                    var error = ""
                    var streamData: StreamTextBean
                    var moreData = ""
                    if (data == "[DONE]") {
                        error = "done"
                    } else {
                        var choices = "[]"
                        val responseObj = Gson().fromJson(
                            data, StreamTextResponseBean::class.java
                        )
                        if (responseObj.code.equals("0")) {
                            choices = responseObj.choices
                            choices = choices.substring(1, choices.length - 1)
                            val choiceObj = Gson().fromJson(
                                choices, ChoicesBean::class.java
                            )
                            if (choiceObj.moreInfo != null) moreData =
                                choiceObj.moreInfo
                            if (choiceObj.message != null) message =
                                choiceObj.message
                            if (choiceObj.error != null) error =
                                choiceObj.error

                            if (!TextUtils.equals("0",responseObj.code)){
                                errorMessage=true
                                errorContent= Constants.SERVER_ERROR_MESSAGE
                            }
                        } else {
                            responseObj.message?.let {
                                if (it.contains("违规")){
                                    errorMessage=true
                                    errorContent= it
                                }
                            }

                            error = responseObj.message!!
                            moreData = responseObj.moreInfo!!
                        }
                    }

                    if (!message.equals("") && !message.equals("null")) {
                        responseTextList.add(message)
                    }
                    if (!startReceivingMessage) {

                        if (!errorMessage){
                            viewModelScope.launch {
                                streamData = StreamTextBean()
                                streamData.message =Constants.LINE_FEED
                                streamData.chatBean = adapter.data[position]
                                streamData.error = error
                                streamData.moreData = moreData
                                streamData.responseCode = responseTextList
                                streamData.position = position
                                sendStreamMsgResult.postValue(streamData)
                            }
                        }

                        startReceivingMessage = true

                    }
                    if (!TextUtils.isEmpty(message) &&
                        !TextUtils.equals(message, "null") &&
                        !TextUtils.equals(error, "DUEL_COMPLETED")&&
                                !TextUtils.equals(error, "NLPFINISH")
                    ) {

                                adapter.data[position].content+=message
                                adapter.data[position].id=position.toLong()
                                val finalBean = ChatAIInfoBean()
                                finalBean.content = adapter.data[position].content
                                finalBean.id=position.toLong()
                                finalBean.position=position
                                finalBean.type = -1
                                finalBean.chatType = Constants.TEXT_CHAT
                                finalBean.finish = true
                                finalBean.isFinish =false
                                finalBean.messageType = Constants.REALLY_MESSAGE
                                finalBean.isSensitive = false
                                streamData = StreamTextBean()
                                streamData.message =Constants.LINE_FEED
                                streamData.chatBean = finalBean
                                streamData.error = error
                                streamData.moreData = moreData
                                streamData.position = position
                                sendStreamMsgResult.postValue(streamData)

                    }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    super.onFailure(eventSource, t, response)
                    error("服务器繁忙")
                }
            }
            // The factory wraps the same client, so the timeouts above apply to the event source.
            val factory = EventSources.createFactory(client)
            // newEventSource starts the connection asynchronously. Callbacks go to a new
            // ChatViewModelSendStreamMsgClosure, which gets this view model, the position, the
            // adapter, and fresh AtomicReference holders plus a synchronized list for its
            // per-stream state. OkHttp delivers events on its own threads, so these holders are
            // built anew for every call and two streams never share flags.
            factory.newEventSource(request, ChatViewModelSendStreamMsgClosure(AtomicReference(false), this, position, adapter, AtomicReference(""), AtomicReference(0), AtomicReference(false), AtomicReference(""), Collections.synchronizedList(ArrayList()), AtomicReference(false)))

        } catch (e: Exception) {
            // Only catches failures while preparing the request; errors during streaming reach the
            // event source callbacks, not this block.
            e.printStackTrace()
        }

    }

    /**
     * Fire-and-forget; updateAiChat reports nothing, and failures are swallowed.
     */
    fun updateAiInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            updateAiChat(context, bean)
        }
    }

    /**
     * Deletes by bean.id, so the bean must carry the row id assigned at insert.
     */
    fun deleteChatInfo(context: Context, bean: ChatAIInfoBean) {
        viewModelScope.launch {
            deleteChat(context, bean)
        }
    }

    /**
     * On the huawei and oppo channels, entries titled 难题破解 are removed and the list is published
     * at once through the early return. On vivo, entries titled 难题破解 or 学习工作 are removed. Other
     * channels get the list unchanged.
     */
    fun getHotWords(){
        launchOnlyResultBody(
            block = { fetchHotWords() },
            success = {
                if (TextUtils.equals("huawei", ChannelHelper.getChannel())||TextUtils.equals("oppo", ChannelHelper.getChannel()) ){
                    // If the list is null or empty on huawei or oppo, there is no early return;
                    // the vivo check fails and the bean is published unfiltered at the end.
                    if (!it.list.isNullOrEmpty()){
                        // Iterates backwards so removeAt does not shift entries not yet visited.
                        // Example: [A, 难题破解, B] visits indices 2, 1, 0, removes index 1 and leaves
                        // [A, B].
                        for (i in it.list!!.size-1 downTo 0){
                            if (TextUtils.equals(
                                    "难题破解",
                                    it.list!![i].title
                                )){
                                it.list!!.removeAt(i)
                            }
                        }
                        getHotWordsResult.value= it
                        return@launchOnlyResultBody
                    }
                }
                if (TextUtils.equals("vivo", ChannelHelper.getChannel())){
                    // The same backward removal as above, but matching either of two titles.
                    if (!it.list.isNullOrEmpty()){
                        for (i in it.list!!.size-1 downTo 0){
                            if (TextUtils.equals(
                                    "难题破解",
                                    it.list!![i].title
                                )           || TextUtils.equals(
                                    "学习工作",
                                    it.list!![i].title
                                )){
                                it.list!!.removeAt(i)
                            }
                        }
                    }
                }
                getHotWordsResult.value= it
            },
            error = {
                getHotWordsResult.value=null
            },
            complete = {
                hotWordsDone()
            },
            isShowDialog = false
        )
    }

    /**
     * The reported word and type are echoed back onto the response in onViolationInfo, so
     * observers know which request the result belongs to.
     */
    fun sendViolationInfo(content:String,word:String,type:String){
        launchOnlyResultBody(
            block = {fetchViolationInfo(content, word, type)},
            success = {
                onViolationInfo(it, type, word)
            },
            error = {
                sendViolationInfoResult.value=null
            },
            complete = {
                sendViolationInfoDone()
            },
            isShowDialog = false
        )
    }

    /**
     * No LiveData is involved; the success, error and complete callbacks used here have empty
     * bodies, so the result is ignored.
     */
    fun sendReturnViolationInfo(content:String,word:String,question:String){
        launchNoResultBody(
            block = {sendReturnViolation(content, word, question)},
            success = {
                returnViolationStarted()
            },
            error = {
                returnViolationHandled(it)
            },
            complete = {
                returnViolationFinished()
            },
            isShowDialog = false
        )
    }

    /**
     * The marquee bean is published as-is, or null on error.
     */
    fun getChatMarquee(){
        launchOnlyResultBody(
            block = {fetchChatMarquee()},
            success = {
                getChatMarqueeResult.value=it
            },
            error = {
                getChatMarqueeResult.value=null
            },
            complete = {
                chatMarqueeDone()
            },
            isShowDialog = false
        )
    }

    /**
     * The limits are written to SpUser and LimitCountEvent is posted before the LiveData is set.
     * Event subscribers that read SpUser therefore already see the new values.
     */
    fun getLimitCount(){
        launchOnlyResultBody(
            block = { fetchLimitCount() },
            success = {
                SpUser.setCountLimit(it.countLimit)
                SpUser.setAiLimit(it.aiLimit)
                SpUser.setAssistLimit(it.assistLimit)
                EventBusHelper.post(LimitCountEvent())
                getLimitCountResult.value= it
            },
            error = {
                getLimitCountResult.value=null
            },
            complete = {
                limitCountDone()
            },
            isShowDialog = false
        )
    }
    /**
     * Success means the verifyWord call passed. Any ResponseThrowable is treated as sensitive
     * content and still reported through thirdPartySensitiveCheckResult.
     */
    fun thirdPartySensitiveCheck(chatAIInfoBean:ChatAIInfoBean){
        launchNoResultBody(
            block = { checkThirdPartySensitive(chatAIInfoBean) },
            success = {
                thirdPartySensitiveCheckResult.value= chatAIInfoBean
            },
            error = {
                thirdPartySensitiveFailed(it, chatAIInfoBean)
            },
            complete = {
                thirdPartySensitiveDone()
            },
            isShowDialog = false)
    }

    /**
     * Checks the current text of the item at position. Only the error path acts: it flags the
     * item, saves it and refreshes its row.
     */
    fun streamSensitiveCheck(context: Context,adapter: ChatAdapter, position:Int){
        launchNoResultBody(
            block = { streamSensitive(adapter, position) },
            success = {
                streamSensitiveStarted()
            },
            error = {
                streamSensitiveFailed(it, adapter, position, context)
            },
            complete = {
                streamSensitiveDone()
            },
            isShowDialog = false)
    }

    /**
     * The unpaid order bean is published unchanged, or null on error.
     */
    fun getUnPayOrder(){
        launchOnlyResultBody(
            block = { fetchUnPayOrder() },
            success = {
                getUnPayOrderResult.value= it
            },
            error = {
                getUnPayOrderResult.value= null
            },
            complete = {
                unPayOrderDone()
            },
            isShowDialog = false)
    }

    /**
     * The latest feedback reply is published unchanged, or null on error.
     */
    fun getLastFeedBackReply(){
        launchOnlyResultBody(
            block = { fetchLastFeedBackReply() },
            success = {
                getLastFeedBackReplyResult.value= it
            },
            error = {
                getLastFeedBackReplyResult.value= null
            },
            complete = {
                lastFeedBackReplyDone()
            },
            isShowDialog = false)
    }

    /**
     * Unlike the other getters, a failure also shows the server's errMsg as a toast before
     * publishing null.
     */
    fun getFeedBackReply(){
        launchOnlyResultBody(
            block = { fetchFeedBackReply() },
            success = {
                getFeedBackReplyResult.value= it
            },
            error = {
                ToastUtil.show(it.errMsg)
                getFeedBackReplyResult.value= null
            },
            complete = {
                feedBackReplyDone()
            },
            isShowDialog = false)
    }

    /**
     * When ads are off and the channel is bytedance, entries titled 医疗顾问 or 星相占卜 are removed. The
     * backward loop again keeps removeAt from skipping entries. With a null list, nothing is
     * filtered.
     */
    fun getAssistantsByType(id:Int){
        launchOnlyResultBody(
            block = { fetchAssistantsByType(id) },
            success = {
                if (!AdConfig.OPEN_AD&&TextUtils.equals("bytedance", ChannelHelper.getChannel())&&it.list!=null){
                    for (i in it.list!!.size-1 downTo 0){
                        if (TextUtils.equals(
                                "医疗顾问",
                                it.list!![i].title
                            )||TextUtils.equals(
                                "星相占卜",
                                it.list!![i].title
                            )){
                            it.list!!.removeAt(i)
                        }
                    }
                }
                getAssistantsByTypeResult.value= it
            },
            error = {
                getAssistantsByTypeResult.value= null
            },
            complete = {
                assistantsByTypeDone()
            },
            isShowDialog = false)
    }

    // 以下为各请求/数据库操作的具体实现
    private fun loadWords(client: OkHttpClient, request: Request, context: Context) = ChatViewModelGetWordClosure(client, request, context)()
    /**
     * Both loaders build a closure from the client, request and context and invoke it immediately;
     * they run on the thread started by getWord or getType2Word.
     */
    private fun loadType2Words(client: OkHttpClient, request: Request, context: Context) = ChatViewModelGetType2WordClosure(client, request, context)()

    /**
     * A DAO insert id greater than 0 counts as success. A null database, a null DAO or a
     * non-positive id all publish null.
     */
    private suspend fun CoroutineScope.insertAutoUserChat(context: Context, bean: ChatAIInfoBean) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                addUserAutoInfoResult.value = bean
            } else {
                addUserAutoInfoResult.value = null
            }
        } catch (e: Exception) {
            addUserAutoInfoResult.value = null
        }
    }

    /**
     * Same success rule as insertAutoUserChat, but the new id is written back onto the bean.
     */
    private suspend fun CoroutineScope.insertAutoAiChat(context: Context, bean: ChatAIInfoBean) {
        try {
            // Suspends for 100 ms without blocking the thread. If the scope is cancelled
            // meanwhile, the CancellationException is caught by the catch below, which publishes
            // null.
            delay(100)
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                // Storing the row id lets later update and delete calls, which key on the bean,
                // target this row.
                bean.id = newId
                addAiAutoInfoResult.value = bean
            } else {
                addAiAutoInfoResult.value = null
            }
        } catch (e: Exception) {
            addAiAutoInfoResult.value = null
        }
    }

    /**
     * Waits delayMillis, clears the thinking flag and writes the bean. A positive update count
     * publishes the bean with its position; otherwise it publishes null.
     */
    private suspend fun CoroutineScope.updateAutoAiInfo(delayMillis: Long, bean: ChatAIInfoBean, context: Context, position: Int) {
        try {
            delay(delayMillis)
            // Cleared before the write, so the stored row and the published bean both show the
            // message as no longer thinking.
            bean.isThinking = false
            // 更新本地AI消息
            val autoInfo: AiInfoDatabase? = AiInfoDatabase.getInstance(context)
            val result = autoInfo?.chatAiInfoDao()?.update(bean)
            // A null database or DAO counts as 0 updated rows and publishes null.
            if ((result ?: 0) > 0) {
                val chatAutoInfo = ChatInfoBean()
                chatAutoInfo.bean = bean
                chatAutoInfo.position = position
                updateAiAutoInfoResult.value = chatAutoInfo
            } else {
                updateAiAutoInfoResult.value = null
            }
        } catch (e: Exception) {
            updateAiAutoInfoResult.value = null
        }
    }

    /**
     * Same flow as insertAutoUserChat, but publishes to addUserInfoResult.
     */
    private suspend fun CoroutineScope.insertUserChat(context: Context, bean: ChatAIInfoBean) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                addUserInfoResult.value = bean
            } else {
                addUserInfoResult.value = null
            }
        } catch (e: Exception) {
            addUserInfoResult.value = null
        }
    }

    /**
     * Same flow as insertAutoAiChat without the pause; the row id is copied onto the bean before
     * publishing.
     */
    private suspend fun CoroutineScope.insertAiChat(context: Context, bean: ChatAIInfoBean) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            val newId = ds?.chatAiInfoDao()?.insert(bean)
            if (newId != null && newId > 0) {
                bean.id = newId
                addAiInfoResult.value = bean
            } else {
                addAiInfoResult.value = null
            }
        } catch (e: Exception) {
            addAiInfoResult.value = null
        }
    }

    /**
     * Returns silently when there is no database, and any exception is discarded; callers get no
     * signal either way.
     */
    private suspend fun CoroutineScope.updateAiChat(context: Context, chatAutoInfo: ChatAIInfoBean) {
        try {
            val autoInfo: AiInfoDatabase = AiInfoDatabase.getInstance(context) ?: return
            autoInfo.chatAiInfoDao()?.update(chatAutoInfo)
        } catch (e: Exception) {
        }
    }

    /**
     * Reports true even when the database is null, because the ?. chain then skips the delete
     * without throwing.
     */
    private suspend fun CoroutineScope.deleteChat(context: Context, bean: ChatAIInfoBean) {
        try {
            val ds = AiInfoDatabase.getInstance(context)
            ds?.chatAiInfoDao()?.delete(bean.id)
            deleteChatInfoResult.value = true
        } catch (e: Exception) {
            deleteChatInfoResult.value = false
        }
    }

    /**
     * 获取热词列表
     */
    private suspend fun CoroutineScope.fetchHotWords(): BodyResult<HotWordBean> {
        // The hot word request is scoped by the app's configured STYLE_ID and sent unencrypted,
        // unlike most other requests here.
        val map = HashMap<String?, Any?>()
        map["styleId"] = Config.STYLE_ID
        return RetrofitUtils.getService(ChatService::class.java)
            .getHotWords(SpUser.getToken(), map)
    }

    /**
     * content, word and type are sent as one encrypted map along with the token.
     */
    private suspend fun CoroutineScope.fetchViolationInfo(content: String, word: String, type: String): BodyResult<ViolationInfoBean> {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["word"] = word
        map["type"] = type
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.sendViolationInfo(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
        )
    }

    /**
     * Sends content, word and question as an encrypted map; only success or failure matters, since
     * there is no body.
     */
    private suspend fun CoroutineScope.sendReturnViolation(content: String, word: String, question: String): NoBodyResult =
        RetrofitUtils.getService(ChatService::class.java)
            .sendReturnViolationInfo(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance()
                    .encryptMap(Gson().toJson(hashMapOf("content" to content, "word" to word, "question" to question)))
            )

    /**
     * 获取跑马灯数据
     */
    private suspend fun CoroutineScope.fetchChatMarquee(): BodyResult<ChatMarqueeBean> {
        // Takes only the token; no parameters.
        return RetrofitUtils.getService(ChatService::class.java)
            .getChatMarquee(SpUser.getToken())
    }

    /**
     * 获取限制次数
     */
    private suspend fun CoroutineScope.fetchLimitCount(): BodyResult<CountLimitBean> {
        // Takes only the token; the response carries countLimit, aiLimit and assistLimit.
        return RetrofitUtils.getService(ChatService::class.java)
            .getLimitCount(SpUser.getToken())
    }

    /**
     * Only the bean's content is sent for checking; the bean itself is reused as the result in
     * both callbacks.
     */
    private suspend fun CoroutineScope.checkThirdPartySensitive(chatAIInfoBean: ChatAIInfoBean): NoBodyResult {
        val map = HashMap<String, Any?>()
        map["content"] = chatAIInfoBean.content
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.verifyWord(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
        )
    }

    /**
     * Reads the item's content at the moment the block runs, so it checks whatever text the item
     * holds then.
     */
    private suspend fun CoroutineScope.streamSensitive(adapter: ChatAdapter, position: Int): NoBodyResult {
        val map = HashMap<String, Any?>()
        map["content"] = adapter.data[position].content
        val service = RetrofitUtils.getService(ChatService::class.java)
        return service.verifyWord(
            SpUser.getToken(),
            CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map))
        )
    }

    /**
     * 获取未支付订单
     */
    private suspend fun CoroutineScope.fetchUnPayOrder(): BodyResult<UnPayBean> {
        // Takes only the token.
        return RetrofitUtils.getService(ChatService::class.java)
            .getUnpayOrder(SpUser.getToken())
    }

    /**
     * 获取最新反馈
     */
    private suspend fun CoroutineScope.fetchLastFeedBackReply(): BodyResult<LastFeedBackReplyBean> {
        // Takes only the token.
        return RetrofitUtils.getService(ChatService::class.java)
            .getLastFeedBackReply(SpUser.getToken())
    }

    /**
     * 获取问答反馈数据
     */
    private suspend fun CoroutineScope.fetchFeedBackReply(): BodyResult<AnswerFeedBackListBean> {
        // Always asks for page 1 with 10 entries; no other page is requested here.
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["pageSize"] = 10
        return RetrofitUtils.getService(ChatService::class.java)
            .getFeedBackReply(SpUser.getToken(), CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(map)))
    }

    private suspend fun CoroutineScope.fetchAssistantsByType(id: Int): BodyResult<AssistantBean> {
        // The assistant type id is sent encrypted to AssistantService rather than ChatService.
        val thMap = HashMap<String, Any>()
        thMap["id"] = id
        return RetrofitUtils
            .getService(AssistantService::class.java)
            .getAssistantsByType(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(thMap))
            )
    }

    /**
     * 热词请求的空回调
     */
    private fun hotWordsDone() {}

    /**
     * Saves the violation count, the silence window start and end, and the silence status to
     * SpUser before publishing. The request's type and word are then copied onto the response
     * bean.
     */
    private fun onViolationInfo(it: ViolationInfoBean, type: String, word: String) {
        SpUser.setAlertCount(it.violationCount)
        SpUser.setAlertStartTime(it.violationStartTime)
        SpUser.setAlertEndTime(it.violationEndTime)
        SpUser.setAlertStatus(it.silence)
        it.type = type
        it.word = word

        sendViolationInfoResult.value = it
    }

    private fun sendViolationInfoDone() {}
    private fun returnViolationStarted() {}
    private fun returnViolationHandled(e: ResponseThrowable) {}
    private fun returnViolationFinished() {}

    /**
     * 跑马灯请求的空回调
     */
    private fun chatMarqueeDone() {}

    /**
     * 限制次数请求的空回调
     */
    private fun limitCountDone() {}

    /**
     * The error details in e are not used; any failure marks the bean sensitive and publishes it
     * through the success LiveData.
     */
    private fun thirdPartySensitiveFailed(e: ResponseThrowable, chatAIInfoBean: ChatAIInfoBean) {
        chatAIInfoBean.isSensitive = true
        thirdPartySensitiveCheckResult.value = chatAIInfoBean
    }

    private fun thirdPartySensitiveDone() {}
    private fun streamSensitiveStarted() {}

    /**
     * Flags the streamed item as sensitive, persists it through updateAiInfo on a new coroutine,
     * and redraws its row.
     */
    private fun streamSensitiveFailed(e: ResponseThrowable, adapter: ChatAdapter, position: Int, context: Context) {
        adapter.data[position].isSensitive = true
        updateAiInfo(
            context,
            adapter.data[position]
        )
        // Adapter positions include header views. Example: with one header, data index 3 is
        // adapter row 4.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    }

    private fun streamSensitiveDone() {}

    /**
     * 未支付订单请求的空回调
     */
    private fun unPayOrderDone() {}

    /**
     * 最新反馈请求的空回调
     */
    private fun lastFeedBackReplyDone() {}

    /**
     * 问答反馈请求的空回调
     */
    private fun feedBackReplyDone() {}
    private fun assistantsByTypeDone() {}
}
