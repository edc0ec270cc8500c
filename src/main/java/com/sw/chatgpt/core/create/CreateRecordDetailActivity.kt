/*
 * Shows one creation record with its character count, title, creation time and content, and lets
 * the user copy the content to the clipboard. The record arrives as a Serializable intent extra
 * put there by start. initIntentData reads that extra, initView fills the views from it or
 * finishes the screen if it is absent, and initListener wires the copy button.
 */
package com.sw.chatgpt.core.create

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.databinding.ActivityCreateRecordDetailBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 创作记录详情
 */
class CreateRecordDetailActivity : BaseMvvmActivity<ActivityCreateRecordDetailBinding, CreateViewModel>() {
    companion object {
        /**
         * Key shared by start and initIntentData; the item goes through putExtra as a
         * Serializable.
         */
        private const val KEY_CREATE_RECORD_INFO = "key_create_record_info"

        @JvmStatic
        fun start(context: Context, recordBean: CreateRecordBean.Item) {
            context.startActivity(
                Intent(context, CreateRecordDetailActivity::class.java).putExtra(KEY_CREATE_RECORD_INFO, recordBean)
            )
        }
    }

    private var recordBean: CreateRecordBean.Item? = null
    override fun getLayout(): Int {
        return R.layout.activity_create_record_detail
    }

    override fun initIntentData() {
        recordBean = intent.getSerializableExtra(KEY_CREATE_RECORD_INFO) as CreateRecordBean.Item
    }

    override fun initView() {
        if (recordBean != null) {
            // Length counts the characters of content, so a 120-character text shows "120字".
            binding.tvCreateRecordDetailMaxNum.text = "${recordBean?.content?.length}字"
            binding.tvCreateRecordDetailType.text = recordBean?.title
            binding.tvCreateRecordDetailDate.text =
                recordBean?.createDate?.replace("T", " ")?.replace(".000+00:00", " ")
            binding.tvCreateRecordDetailContent.text = recordBean?.content

            // The screen title is "我的" followed by the record's title.
            initTitle("我的" + recordBean?.title)
        } else {
            ToastUtil.show("创作记录获取异常，请稍后重试")
            finish()
        }
    }

    override fun initData() {}

    override fun initResume() {

    }

    override fun initListener() {
        binding.tvCreateRecordDetailCopy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                val textContent: CharSequence = binding.tvCreateRecordDetailContent.text
                // Copies only when the shown content is non-empty; otherwise the tap does nothing
                // and no toast appears.
                if (textContent.isNotEmpty()) {
                    val contentTV = binding.tvCreateRecordDetailContent.text
                    //获取剪贴板管理器：
                    val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("Label", contentTV)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    // The label "Label" is only the clip's description; the pasted text is the
                    // record's content.
                    ToastUtil.show("已复制到粘贴板~")
                }
            }
        })
    }

}
