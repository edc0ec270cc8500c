/*
 * Drives the chat tab of MainActivity under Robolectric through the jobs that sit beside a typed
 * question: speech input, photo text recognition, reading aloud, history loading, per-row appeal
 * state, copy and delete, re-answering, topic cards, picture sharing, and the appeal and reply
 * flow. Most tests seed the chat database through open(), which rebuilds the activity and waits
 * until the adapter shows as many rows as the DAO returns, so row indices line up with the seeded
 * history. Row views are reached by forcing a layout of the RecyclerView and offsetting by the
 * adapter's header count. Speech and OCR results come from static hooks that tearDown clears after
 * every test.
 */
package com.sw.chatgpt

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.ui.camera.CameraActivity
import com.iflytek.cloud.SpeechRecognizer
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.nextStarted
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpOcr
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.chat.dialog.AnswerFeedbackDialog
import com.sw.chatgpt.core.chat.dialog.ChatShareDialog
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.core.chat.dialog.StartListenDialog
import com.sw.chatgpt.core.feedback.AnswerFeedbackListActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.chat.adapter.ChatHeadAdapter
import com.sw.chatgpt.core.main.chat.dialog.FeedBackReplyDialog
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.event.RefreshChatEvent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** J8-J16: jobs of the chat tab beside the typed question. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Kept across calls so open() can tear down the previous activity before it builds a new one.
     */
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var chat: ChatFragment
    /**
     * Both are getters, so each use reads the current application and asks
     * AiInfoDatabase.getInstance for the DAO instead of caching one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AiInfoDatabase.getInstance(app).chatAiInfoDao()

    @Before
    fun setUp() {
        // Each test starts from the device and visitor state AppTest prepares, then opens its own
        // screen.
        AppTest.device()
        AppTest.visitor()
    }

    @After
    fun tearDown() {
        // Clears the static hooks so that a recognized text, an OCR token or a word list set by
        // one test never carries into the next.
        SpeechRecognizer.setTestText(null)
        OCR.setTestToken(null)
        OCR.setTestWords(null)
    }

    /** Opens the main screen on the chat tab, with this history kept from before. */
    private fun open(vararg history: ChatAIInfoBean) {
        // Rows are stored before the activity is built, so its first load already contains them;
        // runBlocking makes the inserts finish first.
        runBlocking { history.forEach { dao.insert(it) } }
        // A test that calls open() twice gets the old controller paused, stopped and destroyed
        // before a fresh MainActivity replaces it.
        if (::screen.isInitialized) screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        chat = AppTest.chatTab(main)
        // Both sensitive-word lists must be loaded before a question is checked against them.
        waitUntil("the lexicon") { SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init() }
        // The history counts as loaded when the row count equals the stored count, for example
        // three seeded beans giving three rows; with no history both are zero and the wait ends at
        // once.
        waitUntil("the history") { rows().size == kept().size }
    }

    /**
     * The two builders differ in the third argument, true for an answer, and an answer's last
     * argument is the question it belongs to; the -1 matches the -1 that kept() passes to
     * getAllChatInfo.
     */
    private fun question(text: String) = ChatAIInfoBean(false, -1, false, text, false, text)
    private fun answer(text: String, question: String) = ChatAIInfoBean(false, -1, true, text, false, question)

    private fun rows(): List<ChatAIInfoBean> = chat.adapter.data

    private fun kept() = runBlocking { dao.getAllChatInfo(-1, SpUser.getUserInfo().wxId) }

    /**
     * The last row must be an AI row that has stopped thinking and is marked canSpeaking; checking
     * isAi alone would already pass while the answer is still streaming.
     */
    private fun answered() = rows().isNotEmpty() && rows().last().isAi && !rows().last().isThinking && rows().last().canSpeaking

    /**
     * Measures the list 1080 pixels wide with unbounded height and lays it out, so that every row
     * gets a bound view holder; the !! fails the test if the position still has none.
     */
    private fun laidOut(list: RecyclerView, at: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * Adapter positions include header views, so with one header row(1) is adapter position 2.
     */
    private fun row(at: Int) = laidOut(chat.binding.rvChatMain, at + chat.adapter.headerLayoutCount)

    /**
     * The long-press menu is a PopupWindow, taken here as the latest popup recorded by the
     * application's shadow.
     */
    private fun popUp(): View = shadowOf(app).latestPopupWindow!!.contentView

    /** Long-presses an answer and taps an item of the menu that then opens over it. */
    private fun answerMenu(at: Int, item: String) {
        // After the long press, the main looper is idled for 200 ms so that the popup appears;
        // find then walks the popup depth-first to the first TextView whose text equals item, such
        // as "朗读".
        row(at).findViewById<TextView>(R.id.tv_ai_content).performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        fun find(v: View): View? = if (v is TextView && v.text == item) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(popUp())!!)
    }

    private fun touch(view: View, action: Int) {
        // Sends one synthetic event at (0,0) with time 0, then idles the main looper so its
        // handlers run before the next assertion.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSpokenQuestionIsAnsweredLikeATypedOne() {
        open()
        val speech = chat.binding.tvChatSpeech
        // The first press without permission requests RECORD_AUDIO; a second press while it is
        // still denied shows PermissionAlertDialog instead.
        touch(speech, MotionEvent.ACTION_DOWN)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        touch(speech, MotionEvent.ACTION_UP)
        touch(speech, MotionEvent.ACTION_DOWN)
        assertNotNull(dialog<PermissionAlertDialog>(main))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // With the permission granted and no recognized text set, the listen dialog shows
        // "未识别到内容", and confirming it adds no row.
        touch(speech, MotionEvent.ACTION_DOWN)
        touch(speech, MotionEvent.ACTION_UP)
        var listen = dialog<StartListenDialog>(main)!!
        assertEquals("未识别到内容", listen.requireView().findViewById<TextView>(R.id.et_listen_content).text.toString())
        tap(listen, R.id.iv_confirm)
        assertEquals(0, rows().size)

        // With a recognized text set, confirming sends it as an ordinary question, and the answer
        // must contain 11.
        SpeechRecognizer.setTestText("5+6等于几？")
        touch(speech, MotionEvent.ACTION_DOWN)
        touch(speech, MotionEvent.ACTION_UP)
        listen = dialog<StartListenDialog>(main)!!
        assertEquals("5+6等于几？", listen.requireView().findViewById<TextView>(R.id.et_listen_content).text.toString())
        tap(listen, R.id.iv_confirm)
        waitUntil("the answer") { answered() }
        assertEquals(listOf("5+6等于几？"), rows().filter { !it.isAi }.map { it.content })
        assertTrue(rows().last().content, rows().last().content.contains("11"))
    }

    @Test
    fun aPhotosWordsFillTheQuestionField() {
        open()
        tap(chat.binding.ivChatScan)
        // Without an OCR token, tapping scan starts nothing, so nextStarted returns null.
        assertNull("no OCR token: the scan does nothing", nextStarted(main))

        OCR.setTestToken("ocr-token")
        // initSDK is run again after the token is set, so that SpOcr.getInit becomes true.
        MyApplication.initSDK()
        waitUntil("the OCR token") { SpOcr.getInit() }
        tap(chat.binding.ivChatScan)
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        // Builds CameraActivity from the captured intent and feeds its result code and intent back
        // to main as the activity result.
        fun photo() {
            tap(chat.binding.ivChatScan)
            val camera = nextStarted(main)!!
            assertEquals(CameraActivity::class.java.name, camera.component!!.className)
            val shot = shadowOf(Robolectric.buildActivity(CameraActivity::class.java, camera).setup().get())
            shadowOf(main).receiveResult(camera, shot.resultCode, shot.resultIntent)
        }
        photo()
        // With no words set, recognition fails with this toast and the field stays empty; with two
        // words, each one is written followed by a newline.
        waitUntil("the blurred photo's toast") { "图片模糊，识别失败，请重新拍照" in toasts() }
        assertEquals("", chat.binding.etChatInfo.text.toString())
        OCR.setTestWords(listOf("今天天气很好", "适合出门"))
        photo()
        waitUntil("the words") { chat.binding.etChatInfo.text.toString() == "今天天气很好\n适合出门\n" }
    }

    @Test
    fun anAnswerIsReadAloudUntilItEndsOrIsTapped() {
        // The question is row 0 and the answer is row 1.
        open(question("讲个笑话"), answer("从前有座山，山里有座庙。", "讲个笑话"))
        answerMenu(1, "朗读")
        waitUntil("the reading") { rows()[1].speaking }
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.svga_speech).visibility)
        // Left alone, the reading ends by itself and speaking returns to false.
        waitUntil("the end of the reading") { !rows()[1].speaking }

        answerMenu(1, "朗读")
        waitUntil("the reading") { rows()[1].speaking }
        // Tapping the speech animation stops the reading at once and hides the animation as
        // INVISIBLE, not GONE.
        tap(row(1).findViewById(R.id.svga_speech))
        assertFalse(rows()[1].speaking)
        assertEquals(View.INVISIBLE, row(1).findViewById<View>(R.id.svga_speech).visibility)

        answerMenu(1, "朗读")
        waitUntil("the reading") { rows()[1].speaking }
        // Pausing the activity also stops a reading in progress.
        screen.pause()
        assertFalse(rows()[1].speaking)
    }

    @Test
    fun aHistoryBeginningWithAnAnswerLoadsAndReloads() {
        // The third bean is stored with an empty question, yet row 2 must show "你好", taken from
        // the question row before it.
        open(answer("欢迎回来", ""), question("你好"), answer("你好，有什么可以帮你？", ""))
        assertEquals("你好", rows()[2].question)
        val shown = rows()
        // Posting RefreshChatEvent makes the tab reload; the reload is detected by a new list
        // object (!==), and the contents keep their order.
        EventBusHelper.post(RefreshChatEvent())
        waitUntil("the reload") { rows() !== shown }
        assertEquals(listOf("欢迎回来", "你好", "你好，有什么可以帮你？"), rows().map { it.content })
    }

    @Test
    fun aReusedAnswerRowShowsItsOwnAppealState() {
        // the last answer, held for review, offers an appeal
        open(question("问"), answer("普通回答", "问"), question("再问"), answer("待审核的回答", "再问").apply { isSensitive = true; sensitiveType = 2 })
        // One holder is bound twice, first to the held answer at at+3 and then to the ordinary
        // answer at at+1. The appeal view must go from VISIBLE to GONE, so binding has to reset it
        // rather than keep the previous item's state. The view type comes from at+1, so the holder
        // fits answer rows.
        val at = chat.adapter.headerLayoutCount
        val holder = chat.adapter.createViewHolder(chat.binding.rvChatMain, chat.adapter.getItemViewType(at + 1))
        val appeal = holder.itemView.findViewById<TextView>(R.id.tv_satisfaction)
        chat.adapter.onBindViewHolder(holder, at + 3)
        assertEquals(View.VISIBLE, appeal.visibility)
        chat.adapter.onBindViewHolder(holder, at + 1)
        assertEquals(View.GONE, appeal.visibility)
    }

    @Test
    fun messagesAreCopiedDeletedAndDeletedTogether() {
        open(question("你好"), answer("你好，有什么可以帮你？", "你好"), question("再见"), answer("再见，欢迎再来", "再见"),
            question("谢谢"), answer("不客气", "谢谢"))
        // The copy icon on row 1 puts the answer's text on the clipboard and shows a toast.
        tap(row(1).findViewById(R.id.iv_copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你好，有什么可以帮你？", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue("已复制到粘贴板~" in toasts())

        // Deleting from the answer menu on row 5 leaves five rows; a long press on question row 4
        // opens a popup with tv_delete, which leaves four.
        answerMenu(5, "删除")
        waitUntil("the answer deleted") { rows().size == 5 }
        row(4).performLongClick()
        tap(popUp().findViewById(R.id.tv_delete))
        waitUntil("the question deleted") { rows().size == 4 }

        // Multi-select from row 1's menu shows the bottom bar; checking rows 0 and 1 and
        // confirming removes both from the list and from storage, and hides the bar.
        answerMenu(1, "多选")
        assertEquals(View.VISIBLE, chat.binding.clMultipleSelect.visibility)
        tap(row(0).findViewById(R.id.iv_check))
        tap(row(1).findViewById(R.id.iv_check))
        tap(chat.binding.tvMultipleSelectConfirm)
        waitUntil("the chosen two deleted") { rows().map { it.content } == listOf("再见", "再见，欢迎再来") }
        assertEquals(View.GONE, chat.binding.clMultipleSelect.visibility)
        assertEquals(listOf("再见", "再见，欢迎再来"), kept().map { it.content })
    }

    @Test
    fun aQuestionIsAnsweredAgainFromItsAnswer() {
        open(question("3*7等于多少？"), answer("不知道", "3*7等于多少？"))
        // "再次回答" appends a new answer as row 2 for the same question; it must contain 21 and is
        // also stored.
        answerMenu(1, "再次回答")
        waitUntil("the new answer") { rows().size == 3 && answered() }
        assertEquals("3*7等于多少？", rows()[2].question)
        assertTrue(rows()[2].content, rows()[2].content.contains("21"))
        waitUntil("the new answer kept") { kept().any { it.content == rows()[2].content } }
    }

    @Test
    fun topicCardsOpenTheirAssistant() {
        open()
        // Looks through the header's children for an rv_chat_list_head list whose adapter holds a
        // "讲故事" card; it is null until the topic cards load.
        fun cards() = (0 until (chat.adapter.headerLayout?.childCount ?: 0))
            .mapNotNull { chat.adapter.headerLayout!!.getChildAt(it).findViewById<RecyclerView>(R.id.rv_chat_list_head) }
            .firstOrNull { (it.adapter as ChatHeadAdapter).data.any { c -> c.title == "讲故事" } }
        waitUntil("the topic cards") { cards() != null }
        val cards = cards()!!
        val head = cards.adapter as ChatHeadAdapter
        assertEquals(setOf("语言翻译", "AI编程", "私人厨房", "营销策划", "旅游出行", "讲故事"), head.data.map { it.title }.toSet())
        // The main list is laid out first so that its header is laid out; the cards list is then
        // laid out to reach its first card.
        laidOut(chat.binding.rvChatMain, 0)
        tap(laidOut(cards, 0))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        // The ChatActivity intent carries the first card's title and id as ASSISTANT_TITLE and
        // ASSISTANT_TYPE; 0 is only the fallback if the extra is absent.
        assertEquals(head.data[0].title, next.getStringExtra("ASSISTANT_TITLE"))
        assertEquals(head.data[0].id, next.getIntExtra("ASSISTANT_TYPE", 0))
    }

    @Test
    fun anAnswerIsSavedAndSharedAsAPicture() {
        // Clears the shares ShareAction has recorded, so single() sees only this test's share.
        ShareAction.getTestShared().clear()
        val gallery = AppTest.gallery()
        open(question("你好"), answer("你好，有什么可以帮你？", "你好"))
        answerMenu(1, "分享")
        val share = dialog<ChatShareDialog>(main)!!
        assertEquals("你好", share.requireView().findViewById<TextView>(R.id.tv_question).text.toString())
        assertEquals("你好，有什么可以帮你？", share.requireView().findViewById<TextView>(R.id.tv_answer).text.toString())
        assertEquals(View.VISIBLE, share.requireView().findViewById<View>(R.id.tv_share_wx).visibility)
        // Saving shows a toast and writes exactly one picture of non-zero size to the gallery.
        tap(share, R.id.tv_save_location)
        assertTrue("图片已保存到相册" in toasts())
        assertTrue(gallery.pictures.single().size() > 0)
        // Sharing records one WEIXIN share, after which the dialog closes.
        tap(share, R.id.tv_share_wx)
        waitUntil("the share") { ShareAction.getTestShared().isNotEmpty() }
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getTestShared().single().platform())
        waitUntil("the dialog closed") { dialog<ChatShareDialog>(main) == null }
    }

    @Test
    fun aHeldAnswerIsAppealedAndTheReplyRead() {
        // AppTest.server holds back answers to questions containing "天气", so the stored answer is
        // marked isSensitive.
        AppTest.server.rejectInReview("天气")
        open()
        chat.binding.etChatInfo.setText("明天天气怎么样")
        tap(chat.binding.ivChatSend)
        waitUntil("the answer held for review") { kept().any { it.isAi && it.isSensitive } }

        // Reopening loads the held answer from storage, and row 1 offers the appeal through
        // tv_satisfaction.
        open()
        val held = row(1).findViewById<TextView>(R.id.tv_satisfaction)
        assertEquals(View.VISIBLE, held.visibility)
        tap(held)
        val appeal = dialog<AnswerFeedbackDialog>(main)!!
        assertEquals("明天天气怎么样", appeal.requireView().findViewById<TextView>(R.id.tv_question_content).text.toString())
        // Confirming the appeal shows "提交成功", relabels the row "已反馈" and stores satisfactionStatus
        // 2.
        tap(appeal, R.id.tv_confirm)
        waitUntil("the appeal sent") { "提交成功" in toasts() }
        assertEquals("已反馈", row(1).findViewById<TextView>(R.id.tv_satisfaction).text.toString())
        waitUntil("the appeal kept") { kept().single { it.isAi }.satisfactionStatus == 2 }

        // A pause and resume makes the tab fetch the last feedback reply, which shows ivReply.
        screen.pause().resume()
        waitUntil("the sign of a reply") { chat.viewModel.getLastFeedBackReplyResult.value != null }
        assertEquals(View.VISIBLE, chat.binding.ivReply.visibility)
        tap(chat.binding.ivReply)
        // The started intent is built into AnswerFeedbackListActivity, which lists one appeal with
        // status 2 that contains the question; tapping it opens FeedBackReplyDialog showing
        // item.answer.
        val list = Robolectric.buildActivity(AnswerFeedbackListActivity::class.java, nextStarted(main)).setup().get()
        waitUntil("the appeal listed") { list.adapter.data.size == 1 }
        val item = list.adapter.data.single()
        assertEquals(2, item.status)
        assertTrue(item.content, item.content.contains("明天天气怎么样"))
        tap(laidOut(list.binding.rvAnswerFeedback, 0))
        val reply = dialog<FeedBackReplyDialog>(list)!!
        assertEquals(item.answer, reply.requireView().findViewById<TextView>(R.id.tv_advice_content).text.toString())

        // After the reply has been read, another resume yields a null result, while ivReply stays
        // VISIBLE.
        screen.pause().resume()
        waitUntil("the reply read") { chat.viewModel.getLastFeedBackReplyResult.value == null }
        assertEquals(View.VISIBLE, chat.binding.ivReply.visibility)
    }

    @Test
    fun aRefreshOfAnEmptyAppealListEnds() {
        // With no appeals, the first page arrives; autoRefresh must then deliver a new result
        // object, refreshing must stop within 3000 ms, and the empty view must show.
        val list = Robolectric.buildActivity(AnswerFeedbackListActivity::class.java).setup().get()
        waitUntil("the first page") { list.viewModel.getFeedBackReplyResult.value != null }
        val first = list.viewModel.getFeedBackReplyResult.value
        list.binding.refreshLayout.autoRefresh()
        waitUntil("the refreshed page") { list.viewModel.getFeedBackReplyResult.value !== first }
        waitUntil("the refresh to end", 3000) { !list.binding.refreshLayout.isRefreshing }
        assertTrue(list.adapter.hasEmptyView())
    }
}
