/*
 * Exercises AI creation under Robolectric: the creation tab's type tabs and template grid, the
 * template form and its field checks, the screen that streams and types out the text, that
 * screen's actions, rejection in review, and the list of my creations. The helpers chain: form()
 * opens CreateDetailActivity for an id and title and waits for its confirm button. generate() taps
 * confirm, first loading the lexicon if it is missing, and builds CreateDetailShowActivity from
 * the started intent. finished() then waits until the typing and the server check end and returns
 * the text. setUp clears the shares recorded by ShareAction, so each test sees only its own.
 */
package com.sw.chatgpt

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.AppTest.dialog
import com.sw.chatgpt.AppTest.server
import com.sw.chatgpt.AppTest.toasts
import com.sw.chatgpt.AppTest.waitForStart
import com.sw.chatgpt.AppTest.waitUntil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateDetailShowActivity
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateRecordDetailActivity
import com.sw.chatgpt.core.create.adapter.CreateRecordAdapter
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.dialog.CreateShareDialog
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.core.subscription.dialog.SeeTomorrowDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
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

/** J21-J24: AI creation — templates, the form, the streamed text and its actions, my creations. */
@RunWith(RobolectricTestRunner::class)
class CreateTest {

    @Before
    fun setUp() {
        AppTest.device()
        AppTest.visitor()
        ShareAction.getTestShared().clear()
    }

    @Test
    fun theCreationTabListsTemplatesByTypeAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTest.tap(main.binding.ivAiCreate)
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFragment>().single()
        // The creation types arrive as four tabs, with tab 1 named "职场办公".
        waitUntil("the creation types as tabs") { create.binding.tabLayout.tabCount == 4 }
        assertEquals("职场办公", create.binding.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tab_name).text)
        lateinit var grid: RecyclerView
        // Waits for a CreateListFragment whose grid has data and a bound holder at position 1, and
        // keeps that grid in the lateinit.
        waitUntil("the hot templates") {
            main.supportFragmentManager.fragments.filterIsInstance<CreateListFragment>().map { it.binding.rvCreateContent }
                .firstOrNull { (it.adapter as CreateAdapter).data.isNotEmpty() && it.findViewHolderForAdapterPosition(1) != null }
                ?.also { grid = it } != null
        }
        assertEquals(listOf("工作周报", "小红书文案", "作文助手"), (grid.adapter as CreateAdapter).data.map { it.title })
        // The tap opens CreateDetailActivity with the tapped row's CreateItem as a serializable
        // extra, whose id must be 18.
        AppTest.tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        val opened = waitForStart(main, CreateDetailActivity::class.java)
        assertEquals(18, (opened.getSerializableExtra("key_create_item_bean") as CreateItem).id)

        // Setting the type result directly to a single type must rebuild the tabs down to one.
        create.viewModel.getAICreateTypeResult.value = CreateTypeBean().apply { list.add(CreateTypeBean.Item().apply { id = 1; title = "热门" }) }
        waitUntil("a single type as one tab") { create.binding.tabLayout.tabCount == 1 }
    }

    @Test
    fun aFilledFormIsStreamedTypedOutCountedAndVerified() {
        val form = form(19, "朋友圈文案")
        // Template 19 shows five free uses and a guide text; tapping the guide copies it into the
        // form's only field.
        assertEquals("免费次数剩余5次", form.binding.tvConfirm.text)
        assertEquals("周末和朋友去爬山", form.binding.tvCreateGuide.text)
        AppTest.tap(form.binding.tvCreateGuide)
        assertEquals("周末和朋友去爬山", fields(form).single().text.toString())
        val show = generate(form)
        // The title echoes each field's label and value, and this template hides the output-type
        // switch.
        assertEquals("输入关键词：\n心情或事件: 周末和朋友去爬山; ", show.binding.tvCreateShowTitleContent.text)
        assertEquals(View.GONE, show.binding.tvCreateChangeOutputType.visibility)
        waitUntil("the typing to start") { show.binding.tvCreateShowRebuild.text == "生成中..." }
        // The text is captured while the button reads "生成中..."; the final text must be longer and
        // begin with it, which shows that the text is typed out progressively.
        val typed = show.binding.tvCreateShowContent.text.toString()
        val text = finished(show)
        assertTrue(text, typed.length < text.length && text.startsWith(typed) && text.startsWith("# 朋友圈文案：周末和朋友去爬山") && text.endsWith("由测试替身服务计算得出。"))
        // The count label is getMSWordsCount of the final text followed by "字", and one generation
        // lowers getAiLimit from 5 to 4.
        assertEquals("${com.sw.chatgpt.util.WordUtil.getMSWordsCount(text)}字", show.binding.tvCreateShowNum.text)
        assertEquals(4, SpUser.getAiLimit())
    }

    @Test
    fun theFormChecksTheLexiconTheBanAndEachRequiredField() {
        val form = form(16, "工作周报")
        // Takes the first and third EditText of template 16; the second is left empty.
        val (work, _, words) = fields(form)
        // The first tap only loads the lexicon and starts nothing. Each later tap adds one toast,
        // in order: the empty field, the sensitive word, 2000 over the limit, and the very large
        // number also over it.
        AppTest.tap(form.binding.tvConfirm)
        waitUntil("the lexicon") { SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init() }
        assertNull(shadowOf(form).nextStartedActivity)
        AppTest.tap(form.binding.tvConfirm)
        work.setText("帮同事代考")
        AppTest.tap(form.binding.tvConfirm)
        work.setText("写代码")
        words.setText("2000")
        AppTest.tap(form.binding.tvConfirm)
        words.setText("99999999999")
        AppTest.tap(form.binding.tvConfirm)
        assertEquals(listOf("本周工作内容不能为空", "\"本周工作内容\"可能包含敏感词汇\n请修改后重新提问", "字数字数超过了限制", "字数字数超过了限制"), toasts().takeLast(4))
        words.setText("100")
        // While the alert status is set, confirm shows BannedAlertDialog and starts nothing.
        SpUser.setAlertStatus(true)
        AppTest.tap(form.binding.tvConfirm)
        assertNotNull(dialog<BannedAlertDialog>(form))
        assertNull(shadowOf(form).nextStartedActivity)
        SpUser.setAlertStatus(false)
        AppTest.tap(form.binding.tvConfirm)
        val filled = waitForStart(form, CreateDetailShowActivity::class.java).getSerializableExtra("key_create_detail_bean") as CreateDetailBean
        // The third result, "简洁", is never typed by the test, and the empty second field is passed
        // as an empty string.
        assertEquals(listOf("写代码", "", "简洁", "100"), filled.list.map { it.result })
    }

    @Test
    fun aTextIsReformattedCopiedSelectedSharedAndRegeneratedUntilTheFreeCountsEnd() {
        // With these counts set on AppTest.server, the regeneration near the end is refused with
        // text starting "免费次数已用完".
        server.setFreeCounts(SpUser.getUserInfo().wxId, 10, 5, 1)
        val form = form(16, "工作周报")
        val (work, _, words) = fields(form)
        work.setText("写代码")
        words.setText("100")
        val show = generate(form)
        val b = show.binding
        assertEquals(View.VISIBLE, b.tvCreateChangeOutputType.visibility)
        val text = finished(show)
        // The switch swaps the plain view for rtvCreateShowContent with the same text, and a
        // second tap swaps back.
        AppTest.tap(b.tvCreateChangeOutputType)
        assertEquals(View.VISIBLE, b.rtvCreateShowContent.visibility)
        assertEquals(View.GONE, b.tvCreateShowContent.visibility)
        assertEquals(text, b.rtvCreateShowContent.text.toString())
        AppTest.tap(b.tvCreateChangeOutputType)
        assertEquals(View.VISIBLE, b.tvCreateShowContent.visibility)
        AppTest.tap(b.tvCreateShowCopy)
        val clip = (show.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())
        assertTrue(toasts().contains("已复制到粘贴板~"))
        // A long press leaves the content selectable.
        b.tvCreateShowContent.performLongClick()
        assertTrue(b.tvCreateShowContent.isTextSelectable)
        // The toolbar's right button opens CreateShareDialog with the full text; sharing to QQ
        // records one QQ share.
        AppTest.tap(b.toolbar.toolbarRight)
        val share = dialog<CreateShareDialog>(show)!!
        assertEquals(text, share.requireView().findViewById<TextView>(R.id.tv_article_content).text)
        AppTest.tap(share, R.id.tv_share_qq)
        waitUntil("the QQ share") { ShareAction.getTestShared().isNotEmpty() }
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getTestShared().single().platform)
        AppTest.tap(b.tvCreateShowRebuild)
        waitUntil("the refusal") { b.tvCreateShowContent.text.startsWith("免费次数已用完") }
        waitUntil("the VIP dialog") { dialog<OpenVipDialog>(show) != null || dialog<SeeTomorrowDialog>(show) != null }
    }

    @Test
    fun anAnswerRejectedInReviewShowsDataErrorAndItsRecordIsDeleted() {
        // Questions containing "爬山" are rejected, so within 60 s the content reads "数据错误" and the
        // record is deleted, which leaves my creations empty.
        server.rejectInReview("爬山")
        val form = form(19, "朋友圈文案")
        AppTest.tap(form.binding.tvCreateGuide)
        val show = generate(form)
        waitUntil("the review's rejection and the deletion", 60000) {
            show.binding.tvCreateShowContent.text == "数据错误" && show.viewModel.getDeleteAICreateResult.value == true
        }
        assertTrue((records().adapter as CreateRecordAdapter).hasEmptyView())
    }

    @Test
    fun myCreationsListOpenAndDeleteSomeOrAll() {
        // The list starts empty, then two templates are generated and finished, so it holds
        // exactly two records.
        val none = records()
        assertTrue((none.adapter as CreateRecordAdapter).hasEmptyView())
        val forms = listOf(form(19, "朋友圈文案"), form(21, "读书笔记"))
        forms.forEach { AppTest.tap(it.binding.tvCreateGuide) }
        forms.map { generate(it) }.forEach { finished(it) }
        val activity = Robolectric.buildActivity(CreateRecordActivity::class.java).setup().get()
        val list = activity.binding.rvCreateRecord
        val adapter = list.adapter as CreateRecordAdapter
        waitUntil("my creations") { adapter.data.size == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(setOf("读书笔记", "朋友圈文案"), adapter.data.map { it.title }.toSet())
        // Row 1's title is kept aside because row 0 is opened and then deleted.
        val kept = adapter.data[1].title
        AppTest.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = Robolectric.buildActivity(CreateRecordDetailActivity::class.java,
            waitForStart(activity, CreateRecordDetailActivity::class.java)).setup().get()
        assertEquals(adapter.data[0].content, detail.binding.tvCreateRecordDetailContent.text.toString())

        // The toolbar's right button enters edit mode with the bottom bar shown; deleting one
        // selected row leaves the kept title and hides the bar, and select-all then empties the
        // list.
        AppTest.tap(activity.binding.toolbar.toolbarRight)
        assertEquals(View.VISIBLE, activity.binding.clBottomEdit.visibility)
        AppTest.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppTest.tap(activity.binding.tvDelete)
        waitUntil("one creation left") { adapter.data.map { it.title } == listOf(kept) }
        assertEquals(View.GONE, activity.binding.clBottomEdit.visibility)
        AppTest.tap(activity.binding.toolbar.toolbarRight)
        AppTest.tap(activity.binding.tvSelectAll)
        AppTest.tap(activity.binding.tvDelete)
        waitUntil("no creation left") { adapter.data.isEmpty() && adapter.hasEmptyView() }
    }

    /** The template's form as the user opens it, loaded from the server, with the lexicon ready or not. */
    private fun form(id: Int, title: String): CreateDetailActivity {
        // The intent carries a CreateItem with only an id and a title; the form loads everything
        // else.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateDetailActivity::class.java)
            .putExtra("key_create_item_bean", CreateItem().apply { this.id = id; this.title = title })
        val form = Robolectric.buildActivity(CreateDetailActivity::class.java, intent).setup().get()
        // A visible confirm button marks the form as loaded.
        waitUntil("the form of $title") { form.binding.tvConfirm.visibility == View.VISIBLE }
        return form
    }

    /**
     * Only direct EditText children of llCreateDetailEdit are returned, in layout order; other
     * child views are skipped.
     */
    private fun fields(form: CreateDetailActivity): List<EditText> =
        (0 until form.binding.llCreateDetailEdit.childCount).map { form.binding.llCreateDetailEdit.getChildAt(it) }.filterIsInstance<EditText>()

    /** Taps 生成 (loading the lexicon first if needed) and opens the screen that streams the text. */
    private fun generate(form: CreateDetailActivity): CreateDetailShowActivity {
        // When the lexicon is not loaded yet, the first tap only loads it, so a second tap is
        // needed to start the text.
        if (!SpSensitiveWord.getWordsInit() || !SpSensitiveWord.getWordsType2Init()) {
            AppTest.tap(form.binding.tvConfirm)
            waitUntil("the lexicon") { SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init() }
        }
        AppTest.tap(form.binding.tvConfirm)
        return Robolectric.buildActivity(CreateDetailShowActivity::class.java, waitForStart(form, CreateDetailShowActivity::class.java)).setup().get()
    }

    /** Waits for the text to be typed out and checked by the server; returns it. */
    private fun finished(show: CreateDetailShowActivity): String {
        waitUntil("the text typed out and verified", 60000) {
            // The text is done when regenerate is enabled and reads "重新生成" and the word count is
            // visible.
            show.binding.tvCreateShowRebuild.isEnabled && show.binding.tvCreateShowRebuild.text == "重新生成"
                    && show.binding.tvCreateShowNum.visibility == View.VISIBLE
        }
        return show.binding.tvCreateShowContent.text.toString()
    }

    private fun records(): RecyclerView {
        // Each call builds a new CreateRecordActivity and waits for its list result, so the
        // returned list reflects what is stored at that moment.
        val activity = Robolectric.buildActivity(CreateRecordActivity::class.java).setup().get()
        waitUntil("my creations") { activity.viewModel.getUserAICreateListsResult.value != null }
        return activity.binding.rvCreateRecord
    }
}
