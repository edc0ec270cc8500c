/*
 * Hosts the main chat screen. It wires the message list, text and voice input, OCR scanning,
 * subscription, customer-service and settings entry points, an unpaid-order countdown banner and a
 * feedback-reply badge. initData creates the speech synthesizer and adapter, and initListener
 * builds the helper objects from them. ViewModel results then drive the view through the observers
 * registered in initResponseListener. onResume re-fetches the unpaid order and last feedback
 * reply, and EventBus events refresh the chat list or the free-count label.
 */
package com.sw.chatgpt.core.main.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.ocr.ui.camera.CameraActivity
import com.google.gson.Gson
import com.iflytek.cloud.SpeechSynthesizer
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpOcr
import com.sw.chatgpt.chache.SpPermission
import com.sw.chatgpt.config.APP
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.ChatListenerHelper
import com.sw.chatgpt.core.chat.ChatViewModel
import com.sw.chatgpt.core.chat.ChatViewModelHelper
import com.sw.chatgpt.core.chat.ChatVoiceHelper
import com.sw.chatgpt.core.chat.OCRHelper
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.chat.bean.ScanBean
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.feedback.AnswerFeedbackListActivity
import com.sw.chatgpt.core.feedback.bean.AnswerFeedBackListBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.chat.bean.HotWordBean
import com.sw.chatgpt.core.pay.PayActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.databinding.FragmentChatBinding
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.AnimationUtil
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.FileUtil
import com.sw.chatgpt.util.MarqueeHelper
import com.sw.chatgpt.util.PermissionPageManagement
import com.sw.chatgpt.util.SoftKeyboardHelper
import com.sw.chatgpt.view.edittext.LimitInputTextWatcher

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseMvvmFragment<FragmentChatBinding, ChatViewModel>() {

    /**
     * Created in initData and handed to both helpers in initListener, so it must be set before
     * initListener runs.
     */
    lateinit var adapter: ChatAdapter

    /**
     * Created in initData; initListener unwraps it with !!, so a failed creation would stop
     * listener setup.
     */
    private var speecher: SpeechSynthesizer? = null

    /**
     * Index of the message being read aloud, or -1 for none; onPause refreshes it from
     * listenerHelper before stopping speech.
     */
    private var speakingPosition = -1

    private var viewModelHelper: ChatViewModelHelper? = null
    private var listenerHelper: ChatListenerHelper? = null

    /**
     * Request code used both to launch the camera and to recognise its result in onActivityResult.
     */
    private val REQUEST_CODE_GENERAL_BASIC = 106

    /**
     * Holds at most one live countdown; each new unpaid order stops the previous timer before
     * replacing it.
     */
    private var timer: CountDownTimerSupport? = null

    /**
     * Latest unpaid order from the view model; the banner click opens payment with it, or
     * re-fetches when it is still null.
     */
    private var payBean: UnPayBean? = null

    private var feedBackBean: LastFeedBackReplyBean? = null

    /**
     * Cached feedback list; while it holds items, a missing last reply does not trigger another
     * getFeedBackReply call.
     */
    private var answerFeedBackListBean: AnswerFeedBackListBean? = null

    /**
     * Runs on every resume, so the label, free count, unpaid order and feedback badge reflect
     * changes made on other screens.
     */
    override fun initResume() {
        if (SpUser.getStatus() == 1) {
            binding.tvChatSubscribe.text = "订阅"
        } else {
            binding.tvChatSubscribe.text = "会员中心"
        }
        initShowFreeCount()
        viewModel.getUnPayOrder()
        viewModel.getLastFeedBackReply()
    }

    override fun initIntentData() {

    }

    override fun initData() {
        // The init callback is left empty, so an initialisation error code is ignored here.
        speecher = SpeechSynthesizer.createSynthesizer(requireContext()) {
            // 不需要添加处理
        }
        ChatVoiceHelper().setVoice(speecher, false)
        // 获取通用数据
        viewModel.getAllChatAIInfoNoThinkingByType(requireContext(), -1)

        viewModel.getAssistantsByType(-1)

        adapter = ChatAdapter(requireContext(), false)
        // A one-column grid lays the messages out as a plain vertical list.
        binding.rvChatMain.layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.rvChatMain.adapter = adapter
    }

    override fun initView() {
        if (!AdConfig.OPEN_WECHAT_AND_AD) {
            binding.tvChatSubscribe.visibility = View.GONE
        }
        if (ConfigManager.app == APP.AICreativeMaster) {
            binding.tvChatTitle.text = "智能协创大师"
        } else {
            binding.tvChatTitle.text = AppInfoUtils.getAppNameUpper(MyApplication.getInstance())
        }

    }

    override fun initListener() {
        // This button and ivChatAddFunctionVoice toggle the same panel, so it can be opened from
        // either input mode.
        binding.ivChatAddFunction.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (binding.clChatAddFunction.visibility == View.GONE) {
                    binding.clChatAddFunction.visibility = View.VISIBLE
                } else {
                    binding.clChatAddFunction.visibility = View.GONE
                }
            }
        })
        binding.ivChatAddFunctionVoice.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (binding.clChatAddFunction.visibility == View.GONE) {
                    binding.clChatAddFunction.visibility = View.VISIBLE
                } else {
                    binding.clChatAddFunction.visibility = View.GONE
                }
            }
        })
        // Both mode switches close the extra-function panel first, so it never stays open over the
        // other input layout.
        binding.ivChatEditChangeInput.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                hideFunction()
                initNewBottomView(voice = false)
                //滚动到底部
                viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
            }
        })
        binding.ivChatEditChangeVoice.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                hideFunction()
                initNewBottomView(voice = true)
                //滚动到底部
                viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
            }
        })
        binding.etChatInfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE rather than GONE keeps the send button's space, so the input row does
                // not shift as text appears or is cleared.
                if (s?.length!! > 0) {
                    binding.ivChatSend.visibility = View.VISIBLE
                } else {
                    binding.ivChatSend.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        // Needs adapter and the bound views, so it is built here after initData and before
        // listenerHelper, which takes it non-null.
        viewModelHelper = ChatViewModelHelper(
            requireActivity(),
            this,
            adapter,
            viewModel,
            -1,
            binding.svMain,
            binding.rvChatMain,
            binding.etChatInfo,
            "",
            ""
        )
        // speakingPosition is passed as an Int value, so this fragment later reads the current
        // index back from listenerHelper.speakingPosition instead of its own field.
        listenerHelper = ChatListenerHelper(
            requireActivity() as BaseActivity,
            viewModel,
            viewModelHelper!!,
            adapter,
            speecher!!,
            speakingPosition,
            -1
        )
        binding.ivChatScan.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                //OCR未初始化时不处理
                if (!SpOcr.getInit()) return
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The first denial path asks the system directly and saves a flag, so later
                    // taps can tell a fresh request from a repeat.
                    if (!SpPermission.isShowPermissionCamera()) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            1010
                        )
                        SpPermission.saveShowPermissionCamera(true)
                    } else {
                        // On a repeat request, a false rationale result means the system will not
                        // show the prompt again, so the user is sent to the settings page instead.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(), Manifest.permission.CAMERA
                            )
                        ) {
                            DialogHelper.show(
                                this@ChatFragment, PermissionAlertDialog("使用文字识别功能需要相机权限")
                                    .setListener(object : SingleListener {
                                        override fun onConfirm() {
                                            PermissionPageManagement.goToSetting(requireActivity())
                                        }
                                    })
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(Manifest.permission.CAMERA),
                                1010
                            )
                        }
                    }
                } else {
                    // The camera writes its picture to the same file that onActivityResult later
                    // passes to OCR.
                    val intent = Intent(requireActivity(), CameraActivity::class.java).apply {
                        putExtra(
                            "outputFilePath",
                            FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath
                        )
                        putExtra(
                            "contentType",
                            "general"
                        )
                    }
                    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC)
                }
            }
        })
        binding.tvChatSubscribe.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
        binding.ivChatService.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // The second argument joins app name, user name, status label and user id with
                // colons; status 1 and 2 each get their own label, and any other value falls to
                // the third label.
                ChatCustomerServerHelper().startServer(
                    ConfigManager.getInstance().KF_ACCESS_ID,
                    "${AppInfoUtils.getAppName(requireContext())}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员"}:${SpUser.getUserInfo().userId}",
                    SpUser.getUserInfo().userId.toString()
                )
            }
        })
        binding.ivChatSetting.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(SettingActivity::class.java)
            }
        })
        binding.ivChatRefresh.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Only the rotation animation runs; the toast is shown from its completion
                // callback.
                binding.ivChatRefresh.startAnimation(
                    AnimationUtil.rotate(object : SingleListener {
                        override fun onConfirm() {
                            ToastUtil.showAtCenter("刷新成功")
                        }
                    })
                )
            }
        })
        binding.llUnPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (payBean != null) {
                    PayActivity.start(requireActivity(), payBean!!)
                } else {
                    viewModel.getUnPayOrder()
                }
            }
        })
        // Scrolling to the bottom when the keyboard opens keeps the newest message visible above
        // it.
        SoftKeyboardHelper(requireContext()).setKeyboardListener(
            view,
            object : SoftKeyboardHelper.SoftKeyboardListener {
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    //滚动到底部
                    viewModelHelper?.scrollBottom(binding.svMain, binding.rvChatMain)
                }

                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {

                }
            })
        binding.etChatInfo.addTextChangedListener(
            LimitInputTextWatcher(
                binding.etChatInfo
            )
        )
        binding.ivReply.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(AnswerFeedbackListActivity::class.java)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // An empty or null assistant list leaves the header untouched.
        viewModel.getAssistantsByTypeResult.observe(this, Observer {
            if (it != null && it.list.size > 0) {
                initHeadDate(it)
            }
        })
        viewModel.getHotWordsResult.observe(this, Observer {
            // The list is unwrapped with !!, so a non-null result with a null list would throw
            // here rather than be skipped.
            if (it != null && it.list?.size!! > 0) {
                ChatHeadHelper().initHotQuestionHeadView(this, it.list!!)
            }
        })
        viewModel.getChatMarqueeResult.observe(this, Observer {
            if (it != null) {
                MarqueeHelper.initMarquee(
                    it,
                    binding.clChatMarquee,
                    binding.tvMarquee
                )
            }
        })
        // The count itself is read back from SpUser, so the value in the result only acts as a
        // trigger.
        viewModel.getLimitCountResult.observe(this, Observer {
            if (it != null) {
                initShowFreeCount()
            }
        })
        // A null result hides the banner; a non-null one replaces payBean and restarts the
        // countdown from outDate in one-second ticks.
        viewModel.getUnPayOrderResult.observe(this, Observer {
            if (it != null) {
                payBean = it
                binding.llUnPay.visibility = View.VISIBLE
                timer?.stop()
                timer = CountDownTimerSupport(it.outDate, 1000)
                timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                    override fun onTick(millisUntilFinished: Long) {
                        // Converts milliseconds to mm:ss; for example 125000 ms is 125 s, which
                        // gives 2 minutes and 5 seconds and displays "02:05".
                        binding.tvUnPayCountTime.text =
                            String.format(
                                "%02d:%02d",
                                millisUntilFinished / 1000 % 3600 / 60,
                                millisUntilFinished / 1000 % 3600 % 60
                            )
                    }

                    // The banner hides itself when the countdown ends, but payBean keeps the old
                    // order.
                    override fun onFinish() {
                        binding.llUnPay.visibility = View.GONE
                    }

                    override fun onCancel() {

                    }
                })
                timer?.start()
            } else {
                binding.llUnPay.visibility = View.GONE
            }
        })
        // A recent reply shows the message animation; without one, the fragment falls back to
        // fetching the general feedback list unless it already holds items.
        viewModel.getLastFeedBackReplyResult.observe(this, Observer {
            if (it != null) {
                feedBackBean = it
                SvgaHelper(requireContext()).setSimpleSvga(binding.ivReply, "message.svga", 0)
                binding.ivReply.visibility = View.VISIBLE
            } else {
                feedBackBean = null
                if (answerFeedBackListBean == null || answerFeedBackListBean?.list?.size == 0) {
                    viewModel.getFeedBackReply()
                }
            }
        })
        // A non-empty list shows the badge with the blank-message animation; anything else hides
        // the badge.
        viewModel.getFeedBackReplyResult.observe(this, Observer {
            if (it != null && it.list?.size!! > 0) {
                answerFeedBackListBean = it
                binding.ivReply.visibility = View.VISIBLE
                SvgaHelper(requireContext()).setSimpleSvga(binding.ivReply, "message_blank.svga", 0)
            } else {
                binding.ivReply.visibility = View.GONE
            }
        })
    }

    /**
     * position indexes adapter.data, which excludes header rows, so the notify call adds
     * headerLayoutCount; for example data index 3 with one header updates adapter row 4. The
     * payload limits the rebind to the speech indicator.
     */
    private fun stopSpeech(position: Int) {
        speecher?.stopSpeaking()
        adapter.data[position].speaking = false
        adapter.notifyItemChanged(position + adapter.headerLayoutCount, R.id.svga_speech)
    }


    @SuppressLint("SetTextI18n")
    private fun initShowFreeCount() {
        if (SpUser.getStatus() == 1) {
            if (SpUser.getCountLimit() > 0 && TextUtils.isEmpty(SpUser.getOutDate())) {
                binding.tvFreeCount.visibility = View.VISIBLE
                binding.tvFreeCount.text = "免费次数" + SpUser.getCountLimit()
            } else {
                binding.tvFreeCount.visibility = View.GONE
            }
        } else {
            binding.tvFreeCount.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The helper's index is read first because the value passed to it at construction is not
        // updated by the helper.
        speakingPosition = listenerHelper?.speakingPosition ?: -1
        speecher?.let {
            // Stops only when something is actually speaking and the index is valid, so stopSpeech
            // never touches adapter.data at -1.
            if (it.isSpeaking && speakingPosition > -1) {
                stopSpeech(speakingPosition)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here ends further onTick calls once the fragment is destroyed.
        timer?.stop()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_chat
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChatEvent(event: RefreshChatEvent) {
        // Refresh events reload through getAllChatAIInfoByType, while initData uses
        // getAllChatAIInfoNoThinkingByType.
        viewModel.getAllChatAIInfoByType(requireContext(), -1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitCountEvent(event: LimitCountEvent) {
        initShowFreeCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled captures and other request codes are ignored.
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            OCRHelper.recGeneralBasic(
                MyApplication.getInstance(),
                FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath,
                object : OCRHelper.SingleListener {
                    @SuppressLint("SetTextI18n")
                    override fun onResult(result: String?) {
                        // Gson returns null for null or empty JSON, so the size check below treats
                        // those like an empty result.
                        val bean: ScanBean? = Gson().fromJson(result, ScanBean::class.java)
                        if ((bean?.words_result?.size ?: 0) > 0) {
                            val tvInfo = StringBuilder()
                            // Each recognised line is followed by a newline; for example entries
                            // "a" and "b" become "a\nb\n" in the input box.
                            bean?.words_result?.forEach {
                                tvInfo.append(it.words).append("\n")
                            }
                            binding.etChatInfo.setText(tvInfo.toString())
                        } else {
                            ToastUtil.show("图片模糊，识别失败，请重新拍照")
                        }
                    }
                })
        }
    }

    private fun initNewBottomView(voice: Boolean = false) {
        // Voice mode hides the text row with INVISIBLE, so the speech button takes the same space
        // without a layout jump.
        if (voice) {
            binding.clChatEdit.visibility = View.INVISIBLE
            binding.tvChatSpeech.visibility = View.VISIBLE
            binding.ivChatAddFunctionVoice.visibility = View.VISIBLE

        } else {
            binding.clChatEdit.visibility = View.VISIBLE
            binding.tvChatSpeech.visibility = View.INVISIBLE
            binding.ivChatAddFunctionVoice.visibility = View.INVISIBLE
        }
    }

    private fun hideFunction() {
        // Called before every input-mode switch, and it only acts when the panel is open.
        if (binding.clChatAddFunction.visibility == View.VISIBLE) {
            binding.clChatAddFunction.visibility = View.GONE
        }
    }

    /**
     * Keeps only assistants whose titles match the six fixed ones and gives each its own header
     * icon, in the order the list returns them. Other titles are dropped, so the else branch below
     * is never reached.
     */
    private fun initHeadDate(assistantBean: AssistantBean) {
        val realHotQuestionList = mutableListOf<HotWordBean.Item>()
        assistantBean.list.forEach {
            if (it.title == "语言翻译" || it.title == "AI编程" || it.title == "私人厨房" || it.title == "营销策划" || it.title == "旅游出行" || it.title == "讲故事") {
                val icon = when (it.title) {
                    "语言翻译" -> R.mipmap.ic_chat_head_tip1
                    "AI编程" -> R.mipmap.ic_chat_head_tip2
                    "私人厨房" -> R.mipmap.ic_chat_head_tip3
                    "营销策划" -> R.mipmap.ic_chat_head_tip4
                    "旅游出行" -> R.mipmap.ic_chat_head_tip5
                    "讲故事" -> R.mipmap.ic_chat_head_tip6
                    else -> 0
                }
                // The second field is passed as an empty string, and answer and question come
                // straight from the assistant item.
                realHotQuestionList.add(
                    HotWordBean.Item(
                        it.id, "", it.title, it.answer, it.question, icon
                    )
                )
            }
        }
        ChatHeadHelper().initHotQuestionHeadView(this, realHotQuestionList)
    }

}
