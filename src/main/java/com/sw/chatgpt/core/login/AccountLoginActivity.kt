/*
 * Login screen that checks the account, the password and the agreement checkbox in turn, showing a
 * toast for the first one that fails. Only one fixed account and password pair is accepted. That
 * pair builds a user entity for the view model's login. When isLogin later turns true, the screen
 * closes with a result. Two text links open the user rules page and the configured privacy policy
 * in H5Activity.
 */
package com.sw.chatgpt.core.login

import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivityAccountLoginBinding
import com.sw.chatgpt.listener.OnFastClickListener

class AccountLoginActivity : BaseMvvmActivity<ActivityAccountLoginBinding, UserCenterViewModel>() {
    override fun getLayout(): Int {
        return R.layout.activity_account_login
    }

    override fun initIntentData() {

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initResume() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true value acts; false leaves the screen open for another attempt.
        viewModel!!.isLogin.observe(this) {
            if (it) {
                // result code reported to the caller after a successful login
                setResult(33)
                finish()
            }
        }

    }

    override fun initListener() {
        binding.rlLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The order sets which message shows: an empty account is reported before an empty
                // password or an unchecked agreement.
                if (TextUtils.isEmpty(binding.etAccount.text)) {
                    ToastUtil.show("请输入账户")
                } else if (TextUtils.isEmpty(binding.etPassword.text)) {
                    ToastUtil.show("请输入密码")
                } else if (!binding.cbInfoAgree.isChecked) {
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                } else if (TextUtils.equals(binding.etAccount.text,"sw123456") && TextUtils.equals(binding.etPassword.text, "sw123456")) {
                    val entity = ThreePlatformUserInfoEntity("sw123456", "测试号", "http://www.sample-host.example/static/head/head_mini.png", 1)
                    viewModel!!.login(this@AccountLoginActivity, entity,"")
                } else {
                    ToastUtil.show("账户或密码错误，请重试")
                }
            }
        })

        binding.tvUserRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                H5Activity.start(this@AccountLoginActivity, "http://www.sample-host.example/static/html/ai_mzsm.html")
            }
        })

        binding.tvPrivacyRule.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                // The privacy address is read from ConfigManager on each click instead of being
                // fixed here.
                H5Activity.start(this@AccountLoginActivity, ConfigManager.getInstance().PRIVACY_POLICY_URL)
            }

        })
    }
}
