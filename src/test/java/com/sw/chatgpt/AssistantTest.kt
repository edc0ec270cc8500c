/*
 * Drives the main screen's assistant tab through Robolectric against the test server from AppTest.
 * Each test starts as a visitor on the main screen with both sensitive-word lists loaded, after a
 * tap on ivAiAssist. Robolectric only records the intents the app starts. So each step waits for
 * the next intent with waitForStart, and then builds that activity itself with open. Rows are
 * tapped through tapRow, which lays out the list first. Chat content is read from the chat
 * adapter, waiting for answers that arrive later.
 */
package com.sw.chatgpt

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.character.CharacterListActivity
import com.sw.chatgpt.core.character.CreateCharacterActivity
import com.sw.chatgpt.core.character.UpdateCharacterActivity
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.assistant.AssistantListFragment
import com.sw.chatgpt.core.main.assistant.adapter.AssistantAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J17-J20: chat with an assistant; create, list and edit one's own roles. */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Text is sent only after both sensitive-word flags are set, so no test runs against a
        // half-loaded word list.
        waitUntil("the lexicon") { SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init() }
        // Every test starts here, and the helpers below that look up the AssistantFragment depend
        // on this tap.
        tap(main.binding.ivAiAssist)
    }

    private fun assistantTab() = main.supportFragmentManager.fragments.filterIsInstance<AssistantFragment>().first()

    /**
     * setup takes the started activity through create, start and resume, as a launch would.
     */
    private fun <T : FragmentActivity> open(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun tapRow(rv: RecyclerView, position: Int, id: Int = View.NO_ID) {
        // The list creates no rows until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // With the default NO_ID the whole row is tapped; otherwise the child with that id is
        // tapped.
        tap(if (id == View.NO_ID) row else row.findViewById(id))
    }

    private fun chatRows(chat: ChatActivity) = chat.adapter.data.map { it.content }

    private fun send(chat: ChatActivity, text: String) {
        chat.binding.chatMain.etChatInfo.setText(text)
        tap(chat.binding.chatMain.ivChatSend)
    }

    @Test
    fun anAssistantOfATypeTabShowsItsPresetAnswerThenAnswersAndItsFreeCountGoesDown() {
        val tabs = assistantTab().binding.tabLayout
        // The assistant types load as 4 tabs, and the one at index 1 is labelled 工作.
        waitUntil("the assistant types as tabs") { tabs.tabCount == 4 }
        assertEquals("工作", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tab_name).text.toString())
        tabs.getTabAt(1)!!.select()
        // Each tab has its own list fragment, told apart by its assistant_position argument.
        val list = main.supportFragmentManager.fragments.filterIsInstance<AssistantListFragment>()
            .first { it.arguments!!.getInt("assistant_position") == 1 }
        val rv = list.binding.rvAssistantContent
        waitUntil("the work assistants") { (rv.adapter as AssistantAdapter).data.isNotEmpty() }
        assertEquals(listOf("AI编程", "营销策划", "面试官"), (rv.adapter as AssistantAdapter).data.map { it.title })

        // Row 1 is 营销策划, the second of the three titles. Its chat is started with ASSISTANT_TYPE
        // 104; the default 0 would mean the extra is missing.
        tapRow(rv, 1)
        val intent = waitForStart(main, ChatActivity::class.java)
        assertEquals(104, intent.getIntExtra("ASSISTANT_TYPE", 0))
        val chat = open(intent, ChatActivity::class.java)
        assertEquals("营销策划", chat.binding.toolbar.toolbarTitle.text.toString())
        // Opening the chat adds two rows, the preset question and its answer, before anything is
        // typed.
        waitUntil("the preset question and answer") { chatRows(chat).size == 2 && chatRows(chat)[1].startsWith("1. 一杯好咖啡") }
        assertEquals("帮我给新开的咖啡店想三条开业宣传语", chatRows(chat)[0])
        assertEquals("免费次数5", chat.binding.chatMain.tvFreeCount.text.toString())

        send(chat, "写一句中秋祝福")
        // Sending adds a question and an answer, so the rows grow from 2 to 4. The longer timeout
        // covers the answer arriving in pieces.
        waitUntil("the assistant's streamed answer", 30000) {
            chatRows(chat).size == 4 && chatRows(chat)[3].endsWith("以上回答由测试替身服务根据问题计算得出。")
        }
        assertTrue(chatRows(chat)[3].startsWith("【营销策划】你问的是「写一句中秋祝福」"))
        // The free count shown goes from 5 to 4 once the answer is in.
        waitUntil("the free count to go down") { chat.binding.chatMain.tvFreeCount.text.toString() == "免费次数4" }
    }

    @Test
    fun aNewRoleOpensItsChatWithItsQuestionSent() {
        tap(assistantTab().binding.ivAssistAddRole)
        val create = open(waitForStart(main, CreateCharacterActivity::class.java), CreateCharacterActivity::class.java)
        create.binding.etInputName.setText("诗人")
        create.binding.etInputAsk.setText("用一首五言诗回答我")
        tap(create.binding.tvCreateCharacterConfirm)
        val intent = waitForStart(create, ChatActivity::class.java)
        // A newly created role starts its chat with ASSISTANT_TYPE 5001, and the create screen
        // closes itself.
        assertEquals(5001, intent.getIntExtra("ASSISTANT_TYPE", 0))
        assertTrue(create.isFinishing)

        val chat = open(intent, ChatActivity::class.java)
        assertEquals("诗人", chat.binding.toolbar.toolbarTitle.text.toString())
        // The role's requirement is sent as the first question, so two rows appear: that text,
        // then the answer.
        waitUntil("the role's answer", 30000) {
            chatRows(chat).size == 2 && chatRows(chat)[1].endsWith("以上回答由测试替身服务根据问题计算得出。")
        }
        assertEquals("用一首五言诗回答我", chatRows(chat)[0])
        assertTrue(chatRows(chat)[1].startsWith("【诗人】按照角色设定「用一首五言诗回答我」来回答。"))
    }

    @Test
    fun aRoleNeedsANameAndARequirement() {
        tap(assistantTab().binding.ivAssistAddRole)
        val create = open(waitForStart(main, CreateCharacterActivity::class.java), CreateCharacterActivity::class.java)
        // With both fields empty the name toast shows. After a name is filled in, the next tap
        // shows the requirement toast, so the last two toasts come in that order and no screen is
        // started.
        tap(create.binding.tvCreateCharacterConfirm)
        create.binding.etInputName.setText("诗人")
        tap(create.binding.tvCreateCharacterConfirm)
        assertEquals(listOf("角色名称不能为空", "角色要求不能为空"), toasts().takeLast(2))
        assertEquals(null, AppTest.nextStarted(create))
    }

    /**
     * Creates a role through its own create screen and returns only after that screen has started
     * the chat, so the role exists before the list is opened.
     */
    private fun createRole(title: String, question: String) {
        val create = Robolectric.buildActivity(CreateCharacterActivity::class.java).setup().get()
        create.binding.etInputName.setText(title)
        create.binding.etInputAsk.setText(question)
        tap(create.binding.tvCreateCharacterConfirm)
        waitForStart(create, ChatActivity::class.java)
    }

    private fun myRoles(): CharacterListActivity {
        tap(assistantTab().binding.ivAssistMyRole)
        return open(waitForStart(main, CharacterListActivity::class.java), CharacterListActivity::class.java)
    }

    @Test
    fun myRolesListsThemAndARoleOpensItsChatOrItsEditor() {
        createRole("诗人", "用一首五言诗回答我")
        createRole("厨师", "只回答做菜的问题")
        val roles = myRoles()
        val rv = roles.binding.rvDefinitionCharacter
        waitUntil("my roles") { (rv.adapter as AssistantAdapter).data.size == 2 }
        // The role created second, 厨师, is listed first.
        assertEquals(listOf("厨师", "诗人"), (rv.adapter as AssistantAdapter).data.map { it.title })

        // Row 1 is 诗人: tapping the row opens its chat with that title and type 5001. Tapping row
        // 0's update icon opens the editor for 厨师 with both fields filled in.
        tapRow(rv, 1)
        val chat = waitForStart(roles, ChatActivity::class.java)
        assertEquals("诗人", chat.getStringExtra("ASSISTANT_TITLE"))
        assertEquals(5001, chat.getIntExtra("ASSISTANT_TYPE", 0))
        tapRow(rv, 0, R.id.iv_assistant_update)
        val edit = open(waitForStart(roles, UpdateCharacterActivity::class.java), UpdateCharacterActivity::class.java)
        assertEquals("厨师", edit.binding.etInputName.text.toString())
        assertEquals("只回答做菜的问题", edit.binding.etInputAsk.text.toString())
    }

    @Test
    fun myRolesShowsTheEmptyViewWhenThereIsNone() {
        val rv = myRoles().binding.rvDefinitionCharacter
        // With no roles saved, the adapter shows its empty view and has no data.
        waitUntil("the empty view") { (rv.adapter as AssistantAdapter).hasEmptyView() }
        assertEquals(0, (rv.adapter as AssistantAdapter).data.size)
    }

    /**
     * Creates a single role and opens the editor from its row's update icon.
     */
    private fun editor(): UpdateCharacterActivity {
        createRole("诗人", "用一首五言诗回答我")
        val roles = myRoles()
        val rv = roles.binding.rvDefinitionCharacter
        waitUntil("my roles") { (rv.adapter as AssistantAdapter).data.size == 1 }
        tapRow(rv, 0, R.id.iv_assistant_update)
        return open(waitForStart(roles, UpdateCharacterActivity::class.java), UpdateCharacterActivity::class.java)
    }

    @Test
    fun anEditedRoleOpensItsChatWithTheNewSetting() {
        val edit = editor()
        edit.binding.etInputName.setText("词人")
        edit.binding.etInputAsk.setText("用宋词回答我")
        tap(edit.binding.tvCreateCharacterConfirm)
        // The edited role's chat gets the new title and requirement but keeps type 5001. Reopening
        // the list shows only 词人, so the edit replaced the role rather than adding one.
        val intent = waitForStart(edit, ChatActivity::class.java)
        assertEquals("词人", intent.getStringExtra("ASSISTANT_TITLE"))
        assertEquals(5001, intent.getIntExtra("ASSISTANT_TYPE", 0))
        assertEquals("用宋词回答我", intent.getStringExtra("ASSISTANT_QUESTION"))
        assertTrue(edit.isFinishing)
        val roles = myRoles().binding.rvDefinitionCharacter
        waitUntil("the edited role") { (roles.adapter as AssistantAdapter).data.map { it.title } == listOf("词人") }
    }

    @Test
    fun anEditedRoleNeedsANameAndARequirement() {
        val edit = editor()
        edit.binding.etInputName.setText("")
        // Clearing the name gives the name toast. Then clearing only the requirement gives the
        // requirement toast, and the editor starts no screen.
        tap(edit.binding.tvCreateCharacterConfirm)
        edit.binding.etInputName.setText("词人")
        edit.binding.etInputAsk.setText("")
        tap(edit.binding.tvCreateCharacterConfirm)
        assertEquals(listOf("角色名称不能为空", "角色要求不能为空"), toasts().takeLast(2))
        assertEquals(null, AppTest.nextStarted(edit))
    }
}
