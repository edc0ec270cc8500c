/*
 * Shows the input form for one creation template, taking a CreateItem from the launching intent
 * and asking the view model for that template's fields. When the fields arrive, the observer
 * stores them in detailBean and CreateDetailContentHelper builds input views inside the edit
 * container. Tapping the guide text makes the helper fill in default content. The confirm button
 * first makes sure the sensitive-word lists are loaded, then either shows a banned-account dialog
 * that leads to customer service, or checks the required fields and opens
 * CreateDetailShowActivity. Both listeners rely on detailBean having been set by the result
 * observer, and a SwitchPageEvent finishes the screen.
 */
package com.sw.chatgpt.core.create

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.dialog.BannedAlertDialog
import com.sw.chatgpt.core.chat.dialog.MarqueeShowDialog
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.databinding.ActivityCreateDetailBinding
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.MarqueeHelper
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateDetailActivity : BaseMvvmActivity<ActivityCreateDetailBinding, CreateViewModel>() {

    companion object {
        /**
         * Shared by start and initIntentData; both must use the same key.
         */
        private const val KEY_CREATE_ITEM_BEAN = "key_create_item_bean"

        @JvmStatic
        fun start(context: Context, item: CreateItem) {
            val intent = Intent(context, CreateDetailActivity::class.java)
            // CreateItem is stored as a Serializable extra, matching getSerializableExtra in
            // initIntentData.
            intent.putExtra(KEY_CREATE_ITEM_BEAN, item)
            context.startActivity(intent)
        }

    }

    private var bean: CreateItem? = null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_detail
    }

    /**
     * Runs on every resume, so the label follows the remaining free count; status 1 with a limit
     * of 3 shows the count label with 3, while any other status or a limit of 0 shows the plain
     * label.
     */
    override fun initResume() {
        if (SpUser.getStatus() == 1 && SpUser.getAiLimit() > 0) {
            binding.tvConfirm.text = "免费次数剩余${SpUser.getAiLimit()}次"
        } else {
            binding.tvConfirm.text = "AI生成"
        }
    }

    override fun initIntentData() {
        // The non-null cast expects the activity to be opened through start.
        bean = intent.getSerializableExtra(KEY_CREATE_ITEM_BEAN) as CreateItem
    }

    override fun initData() {
        // The result comes back through getAICreateItemsResult, observed in initResponseListener.
        viewModel.getAICreateItems(bean?.id!!)
    }

    override fun initView() {
        initTitle(bean?.title.toString())
        // The helper keeps the edit container, renders the fields into it and later fills in
        // defaults.
        helper = CreateDetailContentHelper(this, binding.llCreateDetailEdit)
    }

    override fun initListener() {
        binding.clChatMarquee.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(this@CreateDetailActivity, MarqueeShowDialog())
            }

        })
        binding.tvCreateGuide.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (helper != null) {
                    // detailBean is set only by the result observer, and the guide is made visible
                    // only there, after a default list has arrived.
                    helper?.initDefaultView(detailBean!!)
                }
            }

        })
        binding.tvConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // If either word list is not yet loaded, both fetches start and this tap ends, so
                // the user has to tap again once loading is done.
                if (!SpSensitiveWord.getWordsInit() || !SpSensitiveWord.getWordsType2Init()) {
                    viewModel.getWord(this@CreateDetailActivity)
                    viewModel.getType2Word(this@CreateDetailActivity)
                    return
                }
                if (SpUser.getAlertStatus()) {
                    DialogHelper.show(
                        this@CreateDetailActivity,
                        BannedAlertDialog(
                            "您的账号存在违规，请联系客服解封",
                            "联系客服"
                        ).setListener(object : SingleListener {
                            override fun onConfirm() {
                                // Builds app name, user name and membership label joined by
                                // colons; status 1, status 2 and any other status map to three
                                // different labels.
                                var info =
                                    AppInfoUtils.getAppName(this@CreateDetailActivity) + ":" +
                                            SpUser.getUserInfo().name + ":"
                                info += if (SpUser.getStatus() == 1) {
                                    "非会员"
                                } else if (SpUser.getStatus() == 2) {
                                    "会员"
                                } else {
                                    "终身会员"
                                }
                                ChatCustomerServerHelper().startServer(
                                    ConfigManager.getInstance().KF_ACCESS_ID,
                                    info,
                                    SpUser.getUserInfo().userId.toString()
                                )
                            }
                        })
                    )
                } else {
                    //检验必填字段
                    for (item in detailBean?.list!!) {
                        // Only required fields are checked, and the first failing field shows a
                        // message and ends the tap, so later fields are not checked.
                        if (item.requiredField) {
                            if (TextUtils.isEmpty(item.result)) {
                                ToastUtil.show("${item.title}不能为空")
                                return
                            }
                            // Trimming, lowercasing with Locale.ROOT and changeT_S are applied
                            // before the lookup, so case and surrounding spaces do not affect the
                            // match.
                            val text = item.result.trim().lowercase(Locale.ROOT)
                            val contains = SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(text))
                            if (contains.isFlag) {
                                ToastUtil.showAlert("\"${item.title}\"可能包含敏感词汇\n请修改后重新提问")
                                return
                            }
                            // For type 3 the result is read as a number and compared with
                            // wordCount; with wordCount 500, "800" fails and "300" passes, and
                            // non-numeric text becomes Int.MAX_VALUE, so it fails too.
                            if (item.type == 3 && (item.result.toIntOrNull() ?: Int.MAX_VALUE) > item.wordCount) {
                                ToastUtil.show("${item.title}字数超过了限制")
                                return
                            }
                        }
                    }
                    // Reached only when every required field passes; detailBean carries the
                    // entered results to the next screen.
                    CreateDetailShowActivity.start(
                        this@CreateDetailActivity,
                        bean?.id!!, detailBean!!, bean?.title!!
                    )
                }

            }

        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateItemsResult.observe(this) {
            // Null results are ignored; the guide and the confirm button are made visible only
            // here, each when its list is non-empty.
            if (it != null) {
                detailBean = it
                if (it.defaultList.size > 0) {
                    // Only the first default entry is shown as the guide text.
                    binding.tvCreateGuide.text = it.defaultList[0]
                    binding.tvCreateGuideTip.visibility = View.VISIBLE
                    binding.tvCreateGuide.visibility = View.VISIBLE
                }

                if (it.list.size > 0) {
                    helper?.initView(detailBean!!)
                    binding.tvConfirm.visibility = View.VISIBLE
                }
            }
        }

        viewModel.getChatMarqueeResult.observe(this) {
            if (it != null) {
                MarqueeHelper.initMarquee(it, binding.clChatMarquee, binding.tvMarquee)
            }
        }
    }

    private var helper: CreateDetailContentHelper? = null
    private var detailBean: CreateDetailBean? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event: SwitchPageEvent) {
        // Any SwitchPageEvent closes this screen.
        finish()
    }
}
