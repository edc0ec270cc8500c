/*
 * Routes every click on the settings screen to its action: opening another screen, showing a
 * dialog, or starting a customer service session. The constructor looks up thirteen views in the
 * given SettingActivity and registers this single object as their click listener, so each click
 * reaches onViewClick, which branches on the view id. Dialog results come back through callbacks
 * that write into the activity: a voice choice updates the voice label, a cache-clear confirmation
 * calls the activity's view model, and a logout confirmation calls the activity's logout method.
 * The activity's content view must be set before this object is built, because the lookups run in
 * init.
 */
package com.sw.chatgpt.core.setting

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.feedback.AnswerFeedbackListActivity
import com.sw.chatgpt.core.feedback.FeedbackActivity
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.sensitive.SensitiveAlertActivity
import com.sw.chatgpt.core.setting.dialog.ChangeVoiceDialog
import com.sw.chatgpt.core.setting.dialog.ClearCacheDialog
import com.sw.chatgpt.core.share.ShareDialog
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.core.user.dialog.LogoutDialog
import com.sw.chatgpt.core.withdraw.WithdrawAccountActivity
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper

/**
 * Keeps the activity for its whole life and uses it as the source of views, as the Context for
 * starting screens and showing dialogs, and as the target of dialog callbacks.
 */
class SettingListener(var context: SettingActivity) : OnFastClickListener() {
    init {
        // A lookup returns null if its id is not in the activity's layout, and the
        // setOnClickListener call on that result then throws, so the layout must contain all
        // thirteen ids.
        context.findViewById<TextView>(R.id.tv_user_center).setOnClickListener(this)
        context.findViewById<ConstraintLayout>(R.id.cl_change_voice).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_clear_cache).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_customer_server).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_about_us).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_delete_user).setOnClickListener(this)
        context.findViewById<ConstraintLayout>(R.id.cl_sensitive_alert).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_feedback).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_answer_feedback).setOnClickListener(this)
        context.findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        // The branches match exactly the thirteen ids registered in init; a view with any other id
        // falls through the when and nothing happens.
        when (view.id) {
            R.id.tv_user_center -> {
                // 去个人中心
                context.startActivity(UserCenterActivity::class.java)
            }

            R.id.cl_change_voice -> {
                // 选择声音
                DialogHelper.show(
                    context,
                    ChangeVoiceDialog()
                        .setListener(object : SingleParameterListener<Boolean> {
                            // t is true when the male option was picked and false for female; only
                            // the visible label changes here, because ChangeVoiceDialog has
                            // already stored the choice in SpVoice.
                            override fun onConfirm(t: Boolean) {
                                if (t) {
                                    context.binding.tvVoice.text = "男声"
                                } else {
                                    context.binding.tvVoice.text = "女声"
                                }
                            }
                        })
                )
            }

            R.id.tv_clear_cache -> {
                // 清除会话缓存
                DialogHelper.show(
                    context,
                    ClearCacheDialog()
                        .setListener(object : SingleListener {
                            override fun onConfirm() {
                                // Runs only after the user confirms in ClearCacheDialog; the
                                // delete is launched asynchronously by SettingViewModel, which
                                // reports success or failure through deleteAllResult rather than
                                // here.
                                context.viewModel.deleteAll(context)
                            }
                        })
                )
            }

            R.id.tv_customer_server -> {
                // 客服
                val server = ChatCustomerServerHelper()
                // The second argument joins app name, user name, membership label and user id with
                // colons. Status 1 gives the non-member label, 2 the member label, and any other
                // value the lifetime-member label, so status 2 with user id 42 ends in the member
                // label followed by ":42". The third argument is that user id again as a string.
                server.startServer(
                    ConfigManager.getInstance().KF_ACCESS_ID,
                    AppInfoUtils.getAppName(context) + ":" + SpUser.getUserInfo().name + ":" +
                            (if (SpUser.getStatus() == 1) {
                                "非会员"
                            } else if (SpUser.getStatus() == 2) {
                                "会员"
                            } else {
                                "终身会员"
                            }) + ":" + SpUser.getUserInfo().userId,
                    SpUser.getUserInfo().userId.toString()
                )
            }

            // This page address is written into the code, while the privacy policy address below
            // is read from ConfigManager each time it is clicked.
            R.id.tv_user_agreement -> {
                // 用户协议
                H5Activity.start(context, "http://www.host.example/static/html/ai_mzsm.html")
            }

            R.id.tv_privacy_policy -> {
                // 隐私协议
                H5Activity.start(
                    context, ConfigManager.getInstance().PRIVACY_POLICY_URL
                )
            }

            R.id.tv_about_us -> {
                // 关于我们
                context.startActivity(AboutUsActivity::class.java)
            }

            R.id.tv_delete_user -> {
                // 注销账户
                context.startActivity(WithdrawAccountActivity::class.java)
            }

            R.id.cl_sensitive_alert -> {
                // 敏感词汇提醒
                context.startActivity(SensitiveAlertActivity::class.java)
            }

            R.id.tv_feedback -> {
                // 意见反馈
                context.startActivity(FeedbackActivity::class.java)
            }

            R.id.tv_share -> {
                // 分享
                DialogHelper.show(
                    context,
                    ShareDialog()
                        .setListener(object : SingleListener {
                            override fun onConfirm() {
                                // This listener only shows a toast; it does nothing else when
                                // ShareDialog reports a confirmation.
                                ToastUtil.show("分享成功")
                            }
                        })
                )
            }

            R.id.tv_answer_feedback -> {
                context.startActivity(AnswerFeedbackListActivity::class.java)
            }

            R.id.tv_logout -> {
                // 退出登录
                DialogHelper.show(
                    context,
                    LogoutDialog().setListener(object : SingleListener {
                        override fun onConfirm() {
                            // Logout runs only from the dialog's confirm callback, so closing the
                            // dialog any other way leaves the user logged in.
                            context.logout()
                        }
                    })
                )
            }
        }

    }
}
