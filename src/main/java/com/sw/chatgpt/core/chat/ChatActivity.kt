package com.sw.chatgpt.core.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.ocr.ui.camera.CameraActivity
import com.google.gson.Gson
import com.iflytek.cloud.SpeechSynthesizer
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpOcr
import com.sw.chatgpt.chache.SpPermission
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.core.chat.bean.ScanBean
import com.sw.chatgpt.core.chat.dialog.PermissionAlertDialog
import com.sw.chatgpt.databinding.ActivityChatBinding
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.FileUtil
import com.sw.chatgpt.util.MarqueeHelper
import com.sw.chatgpt.util.PermissionPageManagement
import com.sw.chatgpt.util.SoftKeyboardHelper
import com.sw.chatgpt.view.edittext.LimitInputTextWatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatActivity : BaseMvvmActivity<ActivityChatBinding, ChatViewModel>() {

    private var title: String? = null

    private var type: Int = 0

    private var question: String? = null

    private var answer: String? = null

    private var speecher: SpeechSynthesizer? = null

    private var listenerHelper: ChatListenerHelper? = null

    private var viewModelHelper: ChatViewModelHelper? = null

    private val REQUEST_CODE_GENERAL_BASIC: Int = 106

    private var position: Int = -1

    private var speakingPosition: Int = -1

    lateinit var adapter: ChatAdapter

    companion object {
        private const val ASSISTANT_TITLE = "ASSISTANT_TITLE"
        private const val ASSISTANT_TYPE = "ASSISTANT_TYPE"
        private const val ASSISTANT_QUESTION = "ASSISTANT_QUESTION"
        private const val ASSISTANT_ANSWER = "ASSISTANT_ANSWER"

        @JvmStatic
        fun start(context: Activity, title: String, type: Int, question: String, answer: String) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra(ASSISTANT_TITLE, title)
                    .putExtra(ASSISTANT_TYPE, type)
                    .putExtra(ASSISTANT_QUESTION, question)
                    .putExtra(ASSISTANT_ANSWER, answer)
            )
        }
    }

    override fun initResume() {
        initShowFreeCount()
    }

    override fun initIntentData() {
        title = intent.getStringExtra(ASSISTANT_TITLE)
        type = intent.getIntExtra(ASSISTANT_TYPE, 0)
        question = intent.getStringExtra(ASSISTANT_QUESTION)
        answer = intent.getStringExtra(ASSISTANT_ANSWER)

    }

    override fun initData() {
        speecher = SpeechSynthesizer.createSynthesizer(this) { }
        ChatVoiceHelper().setVoice(speecher, false)
        adapter = if (title?.contains("编程")!!) ChatAdapter(this, true) else {
            ChatAdapter(this, false)
        }
        binding.chatMain.rvChatMain.layoutManager = GridLayoutManager(this, 1)
        binding.chatMain.rvChatMain.adapter = adapter
        viewModel.getAllChatAIInfoNoThinkingByType(this, type)
    }

    override fun initView() {
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.toolbarTitle.text = title
        } else {
            binding.toolbar.toolbarTitle.text = "AI助理"
        }

    }

    override fun initListener() {
        viewModelHelper = ChatViewModelHelper(
            this,
            this,
            adapter,
            viewModel,
            type,
            binding.chatMain.svMain,
            binding.chatMain.rvChatMain,
            binding.chatMain.etChatInfo,
            question!!,
            answer!!
        )
        listenerHelper = ChatListenerHelper(
            this,
            viewModel,
            viewModelHelper!!,
            adapter,
            speecher!!,
            speakingPosition,
            type
        )
        binding.chatMain.ivChatScan.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (!SpOcr.getInit()) {
                    return
                }
                if (ContextCompat.checkSelfPermission(
                        this@ChatActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!SpPermission.isShowPermissionCamera()) {
                        ActivityCompat.requestPermissions(
                            this@ChatActivity,
                            arrayOf<String>(Manifest.permission.CAMERA),
                            1010
                        )
                        SpPermission.saveShowPermissionCamera(true)
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ChatActivity,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            DialogHelper.show(
                                this@ChatActivity,
                                PermissionAlertDialog("使用文字识别功能需要相机权限").setListener(object :
                                    SingleListener {
                                    override fun onConfirm() {
                                        PermissionPageManagement.goToSetting(this@ChatActivity)
                                    }

                                })
                            )

                        } else {
                            ActivityCompat.requestPermissions(
                                this@ChatActivity,
                                arrayOf<String>(Manifest.permission.CAMERA),
                                1010
                            )
                        }
                    }
                } else {
                    // 打开相机拍照，结果用于文字识别
                    val intent = Intent(this@ChatActivity, CameraActivity::class.java)
                    intent.putExtra(
                        "outputFilePath",
                        FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath
                    )
                    intent.putExtra(
                        "contentType",
                        "general"
                    )
                    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC)
                }
            }
        })
        SoftKeyboardHelper(this).setKeyboardListener(
            binding.clRoot,
            object : SoftKeyboardHelper.SoftKeyboardListener {
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    viewModelHelper?.scrollBottom(
                        binding.chatMain.svMain,
                        binding.chatMain.rvChatMain
                    )
                }

                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {

                }

            }
        )
        binding.chatMain.etChatInfo.addTextChangedListener(LimitInputTextWatcher(binding.chatMain.etChatInfo))
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getChatMarqueeResult.observe(this) {
            it?.let { marquee -> MarqueeHelper.initMarquee(marquee, binding.chatMain.clChatMarquee, binding.chatMain.tvMarquee) }
        }
        viewModel.getLimitCountResult.observe(this) {
            it?.let { initShowFreeCount() }
        }
    }

    override fun onPause() {
        super.onPause()
        speecher?.let {
            speecher?.stopSpeaking()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChatEvent(event: RefreshChatEvent?) {
        viewModel.getAllChatAIInfoByType(this, this.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event: SwitchPageEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitCountEvent(event: LimitCountEvent?) {
        initShowFreeCount()
    }

    private fun initShowFreeCount() {
        if (SpUser.getStatus() == 1) {
            if (SpUser.getAssistLimit() > 0) {
                binding.chatMain.tvFreeCount.visibility = View.VISIBLE
                binding.chatMain.tvFreeCount.text = "免费次数" + SpUser.getAssistLimit()
            } else {
                binding.chatMain.tvFreeCount.visibility = View.GONE
            }
        } else {
            binding.chatMain.tvFreeCount.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == RESULT_OK) {
            OCRHelper.recGeneralBasic(MyApplication.getInstance(),
                FileUtil.getSaveFile(MyApplication.getInstance()).absolutePath,
                object : OCRHelper.SingleListener {
                    override fun onResult(result: String?) {
                        val bean: ScanBean? = Gson().fromJson(result, ScanBean::class.java)
                        if ((bean?.words_result?.size ?: 0) > 0) {
                            var content = ""
                            bean?.words_result?.forEach { item ->
                                content = content + item.words + "\n"
                            }
                            binding.chatMain.etChatInfo.setText(content)
                        } else {
                            ToastUtil.show("图片模糊，识别失败，请重新拍照")
                        }
                    }
                })

        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_chat
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
