package com.sw.chatgpt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.chat.adapter.ChatHeadAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13 (and later J11-J16): jobs of the chat tab. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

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


    private fun laidOut(list: RecyclerView, at: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun topicCardsOpenTheirAssistant() {
        fun cards() = (0 until (chat.adapter.headerLayout?.childCount ?: 0))
            .mapNotNull { chat.adapter.headerLayout!!.getChildAt(it).findViewById<RecyclerView>(R.id.rv_chat_list_head) }
            .firstOrNull { (it.adapter as ChatHeadAdapter).data.any { c -> c.title == "讲故事" } }
        waitUntil("the topic cards") { cards() != null }
        val cards = cards()!!
        val head = cards.adapter as ChatHeadAdapter
        assertEquals(setOf("语言翻译", "AI编程", "私人厨房", "营销策划", "旅游出行", "讲故事"), head.data.map { it.title }.toSet())
        laidOut(chat.binding.rvChatMain, 0)
        tap(laidOut(cards, 0))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals(head.data[0].title, next.getStringExtra("ASSISTANT_TITLE"))
        assertEquals(head.data[0].id, next.getIntExtra("ASSISTANT_TYPE", 0))
    }
}
