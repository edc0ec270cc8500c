/*
 * Drives the search screen under Robolectric and reads back what it renders. Each test builds a
 * SearchActivity directly, types into its search field, taps its search button, and then turns the
 * visible rows of the hot-word list, result lists and history flow layout into plain strings for
 * comparison. Results and hot words appear only after loading, so list checks go through waitUntil
 * before any rows are read. The history test depends on history outliving one activity: it
 * searches in order, then builds new activities to read and clear it.
 */
package com.sw.chatgpt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.AppTest.tap
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J25: search from the tabs, hot words, history, templates and assistants. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Runs before every test, so each test begins from the state that AppTest.device() and
     * AppTest.visitor() establish.
     */
    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
    }

    /**
     * setup() takes the activity through create, start and resume. Each call returns a new
     * SearchActivity, which the history test uses to show that history is stored outside the
     * activity.
     */
    private fun search() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    /**
     * Reads only attached children, so rows not laid out are missing. Every child must hold a
     * TextView with the given id, or the text lookup throws.
     */
    private fun titles(rv: RecyclerView, id: Int): List<String> =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * A history layout that is not VISIBLE counts as no history, even if the flow layout still
     * holds tags.
     */
    private fun history(activity: SearchActivity): List<String> = activity.binding.searchHistoryFlowLayout.let { flow ->
        if (activity.binding.clHistoryLayout.visibility != View.VISIBLE) emptyList()
        else (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv_tag_text).text.toString() }
    }

    /**
     * Does not wait afterwards, so callers wait for results themselves.
     */
    private fun query(activity: SearchActivity, text: String) {
        activity.binding.etSearch.setText(text)
        tap(activity.binding.tvSearch)
    }

    @Test
    fun searchFromTheTabsListsTemplatesAndAssistantsAndOpensThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both tab fragments are created asynchronously. The later .single() calls require exactly
        // one of each kind.
        waitUntil("the tabs' screens") { main.supportFragmentManager.fragments.count { it is CreateFragment || it is AssistantFragment } == 2 }
        val fragments = main.supportFragmentManager.fragments
        // Tapping either tab's search field must start SearchActivity from main. The recorded
        // intents are only checked, and the test builds its own SearchActivity below.
        tap(fragments.filterIsInstance<CreateFragment>().single().binding.tvSearch)
        waitForStart(main, SearchActivity::class.java)
        tap(fragments.filterIsInstance<AssistantFragment>().single().binding.tvSearch)
        waitForStart(main, SearchActivity::class.java)

        val activity = search()
        val b = activity.binding
        // Five hot words are expected, and row 0 holds the first one.
        waitUntil("the hot searches") { b.rvHot.childCount == 5 }
        assertEquals("工作周报", titles(b.rvHot, R.id.tv_hot)[0])

        query(activity, "文案")
        // The query matches two templates in that order, so the assistant tip stays hidden.
        waitUntil("the results") { b.clSearchResult.visibility == View.VISIBLE && b.rvCreate.childCount > 0 }
        assertEquals(listOf("小红书文案", "朋友圈文案"), titles(b.rvCreate, R.id.tv_create_type_name))
        assertEquals(View.GONE, b.tvSearchAssistantTip.visibility)
        tap(b.rvCreate.getChildAt(0))
        // The tapped template travels as the serialized CreateItem under key_create_item_bean.
        val detail = waitForStart(activity, CreateDetailActivity::class.java)
        assertEquals("小红书文案", (detail.getSerializableExtra("key_create_item_bean") as CreateItem).title)

        // Back from the results returns to the pre-search layout and does not finish the activity.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, b.svSearchBeforeLayout.visibility)
        // Row 2's word is copied into the search field and searched right away. It matches only an
        // assistant, so the template list is hidden.
        tap(b.rvHot.getChildAt(2))
        assertEquals("语言翻译", b.etSearch.text.toString())
        waitUntil("the assistant found") { b.clSearchResult.visibility == View.VISIBLE && b.rvAssistant.childCount > 0 }
        assertEquals(listOf("语言翻译"), titles(b.rvAssistant, R.id.tv_assistant_name))
        assertEquals(View.GONE, b.rvCreate.visibility)
        tap(b.rvAssistant.getChildAt(0))
        // The assistant's title reaches ChatActivity as the ASSISTANT_TITLE extra.
        val chat = waitForStart(activity, ChatActivity::class.java)
        assertEquals("语言翻译", chat.getStringExtra("ASSISTANT_TITLE"))
    }

    @Test
    fun anEmptyQueryAsksForWords() {
        val activity = search()
        // A query of only spaces counts as empty: it gets a toast and the results stay hidden.
        query(activity, "  ")
        assertEquals("请输入您要搜索的内容", toasts().last())
        assertEquals(View.GONE, activity.binding.clSearchResult.visibility)
    }

    @Test
    fun historyIsKeptAcrossOpeningsAndCanBeCleared() {
        val first = search()
        assertEquals(emptyList<String>(), history(first))
        query(first, "文案")
        query(first, "翻译")
        // History is newest first, so the second search appears first.
        assertEquals(listOf("翻译", "文案"), history(first))

        val again = search()
        assertEquals(listOf("翻译", "文案"), history(again))
        // Clearing also removes the stored copy, since a third activity shows none.
        tap(again.binding.ivSearchHistoryDelete)
        assertEquals(emptyList<String>(), history(again))
        assertEquals(emptyList<String>(), history(search()))
    }
}
