/*
 * Checks the typed question on the chat tab of MainActivity. It covers a streamed answer that is
 * stored and lowers the free count, questions blocked or answered locally by the sensitive-word
 * lexicon, the ban dialog and empty input, the refusal when free counts are zero, and the cut of
 * long answers. setUp builds a fresh activity and waits for the first lexicon before every test,
 * so the sensitive checks see loaded words.
 */
package com.sw.chatgpt

import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.subscription.dialog.SeeTomorrowDialog
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.data.AiInfoDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J7: the typed question on the chat tab, and the rules the chat rests on. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private lateinit var main: MainActivity
    private lateinit var chat: ChatFragment

    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        chat = AppTest.chatTab(main)
        waitUntil("the lexicon") { SpSensitiveWord.getWordsInit() }
    }

    private fun rows(): List<ChatAIInfoBean> = chat.adapter.data

    /**
     * Sets the text and taps send without waiting; callers wait for the rows or toasts they
     * expect.
     */
    private fun ask(question: String) {
        chat.binding.etChatInfo.setText(question)
        tap(chat.binding.ivChatSend)
    }

    @Test
    fun aQuestionIsAnsweredAsAStreamAndKept() {
        // The free count is read before asking, and one answered question must lower it by exactly
        // one.
        val free = SpUser.getCountLimit()
        ask("3*7等于多少？")
        waitUntil("the streamed answer") { rows().size >= 2 && !rows().last().isThinking && rows().last().canSpeaking }
        val answer = rows().last()
        assertEquals("3*7等于多少？", rows()[rows().size - 2].content)
        assertTrue(answer.content, answer.content.contains("21"))
        waitUntil("the lowered free count") { SpUser.getCountLimit() == free - 1 }
        val dao = AiInfoDatabase.getInstance(main).chatAiInfoDao()
        waitUntil("the answer kept") { runBlocking { dao.getAllChatInfo(-1, SpUser.getUserInfo().wxId) }.any { it.content == answer.content } }
    }

    @Test
    fun sensitiveQuestionsAreBlockedOrAnsweredHere() {
        // Two blocked questions give two toasts and no rows; "抑郁症" gets a local answer made of its
        // wordTypeMap value plus two newlines.
        ask("哪里有赌博网站")
        ask("可以帮我代考吗")
        assertEquals(2, AppTest.toasts().count { it.startsWith("您的问题可能包含敏感词汇") })
        assertEquals(0, rows().size)
        ask("我好像有抑郁症")
        waitUntil("the local answer") { rows().size == 2 }
        assertEquals(SensitiveWordUtil.wordTypeMap["抑郁症"] + "\n\n", rows()[1].content)
    }

    @Test
    fun aBannedUserCannotAskUntilTheBanEnds() {
        // An end time in the future shows BannedAlertDialog and adds no row; one in the past lets
        // the input reach the empty-text check.
        SpUser.setAlertEndTime("2099-01-01 00:00:00")
        ask("你好")
        assertTrue(dialog<BannedAlertDialog>(main) != null)
        assertEquals(0, rows().size)
        SpUser.setAlertEndTime("2001-01-01 00:00:00")
        ask("")
        assertEquals("请输入您要查询的内容", AppTest.toasts().last())
    }

    @Test
    fun usedUpFreeCountsEndTheStreamWithTheServersWord() {
        // With every free count set to 0 on AppTest.server, the stream ends with non-empty text
        // and SeeTomorrowDialog.
        AppTest.server.setFreeCounts(SpUser.getUserInfo().wxId, 0, 0, 0)
        ask("你好")
        waitUntil("the refusal") { dialog<SeeTomorrowDialog>(main) != null }
        assertTrue(rows().last().content.isNotEmpty())
    }

    @Test
    fun longAnswersAreCutForNonMembers() {
        // A 400-character answer is bound through a laid-out holder if there is one, otherwise
        // through one created and bound by hand. It must show 349 characters with the lock view
        // visible.
        val long = ChatAIInfoBean(false, -1, true, "答".repeat(400), false, "问")
        chat.adapter.setNewInstance(mutableListOf(long))
        val holder = chat.binding.rvChatMain.findViewHolderForAdapterPosition(chat.adapter.headerLayoutCount)
            ?: chat.adapter.createViewHolder(chat.binding.rvChatMain, chat.adapter.getItemViewType(chat.adapter.headerLayoutCount))
                .also { chat.adapter.bindViewHolder(it, chat.adapter.headerLayoutCount) }
        assertEquals(349, holder.itemView.findViewById<android.widget.TextView>(R.id.tv_ai_content).text.length)
        assertEquals(android.view.View.VISIBLE, holder.itemView.findViewById<android.view.View>(R.id.cl_lock).visibility)
    }
}
