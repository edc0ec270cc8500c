package com.sw.chatgpt

import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpSensitiveWord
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

/** J7-J16: the chat tab. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private lateinit var main: MainActivity
    private lateinit var chat: ChatFragment

    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the chat tab and the lexicon") {
            SpSensitiveWord.getWordsInit() && main.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null }
        }
        chat = main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
    }

    private fun rows(): List<ChatAIInfoBean> = chat.adapter.data

    private fun ask(question: String) {
        chat.binding.etChatInfo.setText(question)
        tap(chat.binding.ivChatSend)
    }

    @Test
    fun aQuestionIsAnsweredAsAStreamAndKept() {
        val free = SpUser.getCountLimit()
        ask("3*7等于多少？")
        waitUntil("the streamed answer") { rows().size >= 2 && rows().last().canSpeaking }
        val answer = rows().last()
        assertEquals("3*7等于多少？", rows()[rows().size - 2].content)
        assertTrue(answer.content, answer.content.contains("21"))
        waitUntil("the lowered free count") { SpUser.getCountLimit() == free - 1 }
        val saved = runBlocking { AiInfoDatabase.getInstance(main).chatAiInfoDao().getAllChatInfo(-1, SpUser.getUserInfo().wxId) }
        assertTrue(saved.any { it.content == answer.content })
    }
}
