/*
 * Collects feedback text and a contact number, checks both locally, then hands them to the view
 * model's feedback call. Success is reported only through the feedbackResult observer, which shows
 * a toast and closes the screen. The toolbar's back action finishes the activity, and its
 * right-hand text opens the reply list in an H5 page keyed by the stored user's wxId.
 */
package com.sw.chatgpt.core.feedback

import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.databinding.ActivityFeedbackBinding
import com.sw.chatgpt.listener.OnFastClickListener

class FeedbackActivity : BaseMvvmActivity<ActivityFeedbackBinding, FeedBackViewModel>() {
    override fun getLayout(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                finish()
            }
        })
        binding.toolbar.toolbarTitle.text = "意见反馈"
        binding.toolbar.tvRight.text = "反馈记录"
        binding.toolbar.tvRight.visibility = View.VISIBLE
    }

    override fun initListener() {
        binding.tvOk.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                val content = binding.etContent.text.toString().trim()
                val phone = binding.etPhone.text.toString().trim()
                // Checks run in this order: content, then whether a phone was given, then its
                // length. The first failure shows its own toast and stops the submit.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入反馈内容")
                    return
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入联系方式")
                    return
                }
                // Only the trimmed length is checked: 6 characters is rejected, 7 and 13 pass, and
                // 14 is rejected.
                if (phone.length < 7 || phone.length > 13) {
                    ToastUtil.show("请输入正确的联系方式")
                    return
                }
                viewModel.feedback(this@FeedbackActivity, phone, content)
            }
        })
        binding.toolbar.tvRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startFeedbackList()
            }
        })
    }

    private fun startFeedbackList() {
        // The reply list page gets the user's wxId and type=2 as query parameters appended to the
        // fixed page address.
        H5Activity.start(this, "https://www.feedback-host.example/static/html/app/index.html#/pages/reply/list?uid=" + SpUser.getUserInfo().wxId + "&type=2")
    }

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true result is acted on. A false result leaves the form open with its input
        // intact.
        viewModel.feedbackResult.observe(this) {
            if (it) {
                ToastUtil.show("反馈成功，我们会尽快处理")
                finish()
            }
        }
    }
}
