/*
 * Shows the result of an AI writing request built from a list of titled inputs. On view setup it
 * joins those inputs into one keyword string. It then does one of four things: blocks a flagged
 * account, reports a sensitive-word match to the view model, starts generation, or reloads the
 * word lists when they are not ready. The rebuild button repeats the same checks. Streamed text
 * arrives through view-model LiveData and locks the buttons while it grows; the final result
 * unlocks them, counts words and checks the output, and a failed check deletes the saved article
 * by its id.
 */
package com.sw.chatgpt.core.create

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.lanrotro.log.KLog
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.VIPDialogHelper
import com.sw.chatgpt.core.chat.bean.StreamTextBean
import com.sw.chatgpt.core.chat.bean.ViolationInfoBean
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.dialog.CreateShareDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.databinding.ActivityCreateDetailShowBinding
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.WordUtil
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创作内容界面
 */
class CreateDetailShowActivity :
    BaseMvvmActivity<ActivityCreateDetailShowBinding, CreateViewModel>() {
    override fun getLayout(): Int = R.layout.activity_create_detail_show

    /**
     * Read from the intent, defaulting to 0. It is passed to sendAiCreate, and the value 16 is the
     * only one that shows the output-format toggle.
     */
    private var id = 0
    private var bean: CreateDetailBean? = null
    private var title: String? = null
    /**
     * Joined keyword string, built once in initView. Rebuild, share and violation reports all
     * reuse it, so it is the text that gets checked and sent each time.
     */
    private var content = ""
    /**
     * Set only when a final result arrives with end true. It stays 0 until then, and
     * streamSensitiveCheckResult passes it to getDeleteAICreate.
     */
    private var articleId = 0

    override fun initIntentData() {
        id = intent.getIntExtra(
            KEY_CREATE_DETAIL_BEAN_ID, 0
        )
        // The cast is to a non-null type, so the screen needs the bean extra; start always puts
        // one.
        bean = intent.getSerializableExtra(KEY_CREATE_DETAIL_BEAN) as CreateDetailBean
        title = intent.getStringExtra(KEY_CREATE_DETAIL_TITLE)
    }

    override fun initData() {}
    override fun initResume() {}
    override fun initView() {
        // If the title extra is absent, toString on the null value makes the title the text
        // "null".
        initTitle(title.toString())
        // For id 16 the toggle is shown but disabled; it is only enabled after a non-null final
        // result arrives.
        if (id == 16) {
            binding.tvCreateChangeOutputType.isEnabled = false
            binding.tvCreateChangeOutputType.visibility = View.VISIBLE
        } else {
            binding.tvCreateChangeOutputType.visibility = View.GONE
        }
        binding.toolbar.toolbarRight.text = "分享"
        binding.toolbar.toolbarRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.ic_chat_share,
            0,
            0,
            0
        )
        // Each item adds "title: result; ". For example, items (A, x) and (B, y) give "A: x; B: y;
        // ", trailing space included.
        for (item in bean!!.list) {
            content += item.title + ": " + item.result + "; "
        }
        binding.tvCreateShowTitleContent.text = "输入关键词：\n" + content
        // The checks run in order: banned account first, then whether both word lists are loaded,
        // and only then sensitive-word matching. A banned account therefore never reaches
        // generation.
        if (SpUser.getAlertStatus()) {
            DialogHelper.show(
                this,
                BannedAlertDialog("您的账号存在违规，请联系客服解封！", "我已知晓")
            )
        } else if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()) {
            // The input is normalized before matching: characters up to space are trimmed, the
            // text is lowercased with Locale.ROOT and then passed through changeT_S. The
            // level-specific lookups below repeat the same normalization, so they match against
            // the same text.
            val sensitiveWordBean =
                SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(content.trim { it <= ' ' }
                    .lowercase(Locale.ROOT)))
            if (sensitiveWordBean.isFlag) {
                // Level is compared as a string. If isFlag is true but the level is not "1", "2"
                // or "3", nothing is reported, nothing is sent and the content text is left
                // unchanged.
                when (sensitiveWordBean.level) {
                    "1" -> {
                        // Reports the raw, unnormalized content, the matched words of this level
                        // joined by set2String, and the level. The result comes back through
                        // sendViolationInfoResult.
                        viewModel.sendViolationInfo(
                            content, StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel1(
                                    WordsTypeUtil.changeT_S(content.trim { it <= ' ' }
                                        .lowercase(Locale.ROOT))
                                )
                            ), "1"
                        )
                        binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                    }

                    "2" -> {
                        viewModel.sendViolationInfo(
                            content, StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel2(
                                    WordsTypeUtil.changeT_S(content.trim {
                                        it <= ' '
                                    }
                                        .lowercase(Locale.ROOT))
                                )
                            ), "2"
                        )
                        binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                    }

                    "3" -> {
                        viewModel.sendViolationInfo(
                            content, StringUtil.set2String(
                                SensitiveWordUtil.getSensitiveWordLevel3(
                                    WordsTypeUtil.changeT_S(content.trim {
                                        it <= ' '
                                    }
                                        .lowercase(Locale.ROOT))
                                )
                            ), "3"
                        )
                        binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                    }
                }
            } else {
                // Only input with no match starts generation. Its output arrives through the
                // sendStreamMsgResult and sendStreamFinalResult observers.
                viewModel.sendAiCreate(content, id)
            }
        } else {
            // Reached when either word list is not marked as loaded. Both are requested again, and
            // the user has to press rebuild to retry.
            ToastUtil.showAtCenter("网络异常，请重试")
            viewModel.getWord(this)
            viewModel.getType2Word(this)
        }
    }

    override fun initListener() {
        // Repeats the initView checks on the same content string. The banned dialog here offers
        // customer service, and old output is cleared before a new request.
        binding.tvCreateShowRebuild.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (SpUser.getAlertStatus()) {
                    DialogHelper.show(
                        this@CreateDetailShowActivity,
                        BannedAlertDialog(
                            "您的账号存在违规，请联系客服解封",
                            "联系客服"
                        ).setListener(
                            // 确认后启动客服会话
                            object : SingleListener {
                                override fun onConfirm() {
                                    // Opens a customer-service session identified by app name,
                                    // user name, membership label and user id joined with colons.
                                    // Status 1 maps to 非会员, 2 to 会员 and any other value to 终身会员;
                                    // for example, status 2 and id 42 give "App:name:会员:42".
                                    ChatCustomerServerHelper()
                                        .startServer(
                                            ConfigManager.getInstance().KF_ACCESS_ID,
                                            AppInfoUtils.getAppName(this@CreateDetailShowActivity) + ":" + SpUser.getUserInfo().name + ":" +
                                                    (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                                                            SpUser.getUserInfo().userId, SpUser.getUserInfo().userId.toString())
                                }

                            }
                        )
                    )
                } else if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()) {
                    val sensitiveWordBean =
                        SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(content.trim { it <= ' ' }
                            .lowercase(Locale.ROOT)))
                    if (sensitiveWordBean.isFlag) {
                        when (sensitiveWordBean.level) {
                            "1" -> {
                                viewModel.sendViolationInfo(
                                    content,
                                    StringUtil.set2String(
                                        SensitiveWordUtil.getSensitiveWordLevel1(
                                            WordsTypeUtil.changeT_S(
                                                content.trim { it <= ' ' }
                                                    .lowercase(Locale.ROOT)
                                            )
                                        )
                                    ),
                                    "1"
                                )
                                binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                            }

                            "2" -> {
                                viewModel.sendViolationInfo(
                                    content, StringUtil.set2String(
                                        SensitiveWordUtil.getSensitiveWordLevel2(
                                            WordsTypeUtil.changeT_S(
                                                content.trim { it <= ' ' }
                                                    .lowercase(Locale.ROOT)
                                            )
                                        )
                                    ), "2"
                                )
                                binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                            }

                            "3" -> {
                                viewModel.sendViolationInfo(
                                    content, StringUtil.set2String(
                                        SensitiveWordUtil.getSensitiveWordLevel3(
                                            WordsTypeUtil.changeT_S(
                                                content.trim { it <= ' ' }
                                                    .lowercase(Locale.ROOT)
                                            )
                                        )
                                    ), "3"
                                )
                                binding.tvCreateShowContent.text = "存在敏感词，请检查后重试"
                            }
                        }
                    } else {
                        // Clears the previous output so stale text is not shown before the first
                        // streamed chunk replaces it.
                        binding.tvCreateShowContent.text = ""
                        viewModel.sendAiCreate(content, id)
                    }
                } else {
                    ToastUtil.showAtCenter("网络异常，请重试")
                    viewModel.getWord(this@CreateDetailShowActivity)
                    viewModel.getType2Word(this@CreateDetailShowActivity)
                }
            }
        })

        binding.tvCreateShowCopy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Copies whatever the plain text view currently shows, which may be an error
                // message rather than generated text.
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        binding.tvCreateShowContent.text.toString()
                    )
                )
                ToastUtil.show("已复制到粘贴板~")
            }
        })
        // A long press makes the text selectable and selects all of it on focus. Returning true
        // consumes the event.
        binding.tvCreateShowContent.setOnLongClickListener { v ->
            binding.tvCreateShowContent.setTextIsSelectable(true)
            binding.tvCreateShowContent.requestFocus()
            binding.tvCreateShowContent.setSelectAllOnFocus(true)
            true
        }
        binding.toolbar.toolbarRight.setOnClickListener(object :
            OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Sharing is offered only when there is output; the dialog gets both the input
                // keywords and the generated text.
                if (!TextUtils.isEmpty(binding.tvCreateShowContent.text.toString())) {
                    DialogHelper.show(
                        this@CreateDetailShowActivity,
                        CreateShareDialog(content, binding.tvCreateShowContent.text.toString())
                    )
                }
            }
        })
        binding.tvCreateChangeOutputType.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Switches between the plain view and rtvCreateShowContent. Text is copied into
                // the rich view only when switching to it, so it shows a snapshot taken at that
                // moment.
                if (binding.tvCreateShowContent.visibility == View.VISIBLE) {
                    binding.rtvCreateShowContent.visibility = View.VISIBLE
                    binding.tvCreateShowContent.visibility = View.GONE
                    binding.rtvCreateShowContent.text =
                        binding.tvCreateShowContent.text.toString()
                } else {
                    binding.rtvCreateShowContent.visibility = View.GONE
                    binding.tvCreateShowContent.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Each chunk replaces the whole text with its message, so message holds the full text so
        // far. Rebuild and the toggle are locked and share is hidden until a final result arrives.
        viewModel.sendStreamMsgResult.observe(this) { streamTextBean: StreamTextBean? ->
            if (streamTextBean != null) {
                binding.tvCreateShowRebuild.isEnabled = false
                binding.tvCreateChangeOutputType.isEnabled = false
                binding.tvCreateChangeOutputType.text = "生成中..."
                binding.tvCreateShowRebuild.text = "生成中..."
                binding.tvCreateShowContent.text = streamTextBean.message
                binding.nsvMain.fullScroll(View.FOCUS_DOWN)
                binding.toolbar.toolbarRight.visibility = View.INVISIBLE
            }
        }
        // A null final result means failure. A sensitive flag means the output was rejected, and
        // resultCode -3 shows the message and opens the VIP dialog with argument 2.
        viewModel.sendStreamFinalResult.observe(this) { streamFinalResultBean ->
            if (streamFinalResultBean != null) {
                if (!streamFinalResultBean.sensitive) {
                    if (streamFinalResultBean.resultCode == -3) {
                        binding.tvCreateShowContent.text = streamFinalResultBean.message
                        VIPDialogHelper.openVip(
                            this@CreateDetailShowActivity,
                            2
                        )
                    } else {
                        // When end is true, message carries the article id as digits, and the
                        // shown text stays the last streamed chunk. Otherwise message replaces the
                        // text.
                        if (streamFinalResultBean.end) {
                            articleId = streamFinalResultBean.message.toInt()
                        } else {
                            binding.tvCreateShowContent.text = streamFinalResultBean.message
                        }
                        // Counts the words in whatever text is now shown, including a message that
                        // replaced the stream.
                        binding.tvCreateShowNum.text =
                            WordUtil.getMSWordsCount(binding.tvCreateShowContent.text.toString())
                                .toString() + "字"
                        binding.tvCreateShowNum.visibility = View.VISIBLE
                        // The output check runs only when resultMsg is empty. Rebuild is
                        // re-enabled in the streamSensitiveCheckResult observer, not here, so
                        // after a non-empty resultMsg or a -3 code it stays disabled.
                        if (TextUtils.isEmpty(streamFinalResultBean.resultMsg)) {
                            viewModel.streamSensitiveCheck(binding.tvCreateShowContent.text.toString())
                        }
                    }
                } else {
                    KLog.e("关键词检测")
                    binding.tvCreateShowContent.text = "数据错误"
                    binding.tvCreateShowRebuild.visibility = View.VISIBLE
                    binding.tvCreateShowRebuild.isEnabled = true
                    binding.tvCreateShowRebuild.text = "重新生成"
                }
                // Runs for every non-null final result, including sensitive ones: the toggle is
                // enabled again with its label restored, and share is shown.
                binding.tvCreateChangeOutputType.isEnabled = true
                binding.tvCreateChangeOutputType.text = "切换输出格式"
                binding.toolbar.toolbarRight.visibility = View.VISIBLE
            } else {
                // The null case resets rebuild and share but not the toggle, which keeps its
                // "生成中..." label and stays disabled.
                binding.tvCreateShowContent.text = "哎呀，出错了，重试看看吧"
                binding.tvCreateShowRebuild.visibility = View.VISIBLE
                binding.tvCreateShowRebuild.isEnabled = true
                binding.tvCreateShowRebuild.text = "重新生成"
                binding.toolbar.toolbarRight.visibility = View.VISIBLE
            }
        }
        // Only type "1" shows the banned dialog; any other result, or null, is ignored.
        viewModel.sendViolationInfoResult.observe(this) { violationInfoBean: ViolationInfoBean? ->
            if (violationInfoBean != null && violationInfoBean.type == "1") {
                DialogHelper.show(
                    this,
                    BannedAlertDialog("您的账号存在违规，请联系客服解封", "联系客服")
                        .setListener(
                            // 确认后启动客服会话
                            object : SingleListener {
                                override fun onConfirm() {
                                    ChatCustomerServerHelper()
                                        .startServer(
                                            ConfigManager.getInstance().KF_ACCESS_ID,
                                            AppInfoUtils.getAppName(this@CreateDetailShowActivity) + ":" + SpUser.getUserInfo().name + ":" +
                                                    (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" +
                                                            SpUser.getUserInfo().userId, SpUser.getUserInfo().userId.toString()
                                        )
                                }

                            }
                        )
                )
            }
        }
        // Rebuild is re-enabled whether or not the output passed. A failed output is replaced with
        // an error text, and the article is deleted using articleId, which is 0 if no end result
        // arrived.
        viewModel.streamSensitiveCheckResult.observe(this) { passed ->
            binding.tvCreateShowRebuild.isEnabled = true
            binding.tvCreateShowRebuild.text = "重新生成"
            if (!passed) {
                binding.tvCreateShowContent.text = "数据错误"
                val ids = intArrayOf(articleId)
                viewModel.getDeleteAICreate(ids)
            }
        }
    }

    /**
     * Must return true so that onSwitchPage is registered and receives events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Any SwitchPageEvent closes this screen; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event: SwitchPageEvent) {
        finish()
    }

    companion object {
        private const val KEY_CREATE_DETAIL_BEAN_ID = "key_create_detail_bean_id"
        private const val KEY_CREATE_DETAIL_BEAN = "key_create_detail_bean"
        private const val KEY_CREATE_DETAIL_TITLE = "key_create_detail_title"


        /**
         * 跳转
         */
        @JvmStatic
        fun start(
            context: Context, id: Int,
            item: CreateDetailBean,
            title: String
        ) {
            // The three extras use the keys that initIntentData reads, so this is the way to open
            // the screen with the bean it requires.
            context.startActivity(
                Intent(
                    context,
                    CreateDetailShowActivity::class.java
                )
                    .putExtra(KEY_CREATE_DETAIL_BEAN_ID, id)
                    .putExtra(KEY_CREATE_DETAIL_BEAN, item)
                    .putExtra(KEY_CREATE_DETAIL_TITLE, title)
            )
        }
    }
}
