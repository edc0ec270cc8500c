/*
 * Runs the login screen, where the user signs in through third-party authorization or by phone
 * number plus verification code, and every path ends in a call to UserCenterViewModel.login. Click
 * listeners switch three panels (clLoginWay, clOtherLoginWay, clPhoneLogin) by visibility, and the
 * toolbar's back button walks those panels back before it closes the screen. Results come back
 * through LiveData observers set up in initResponseListener: a successful Alipay lookup triggers a
 * login, a sent captcha starts the countdown, and isLogin closes the screen. The lateinit timer is
 * built in initData and wired in initListener, so initData must run before initListener.
 */
package com.sw.chatgpt.core.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.AliAuthListener
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.user.AliLoginInfoBean
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivityLoginBinding
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.MobileUtils

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, UserCenterViewModel>() {
    /**
     * Read from the launching intent. A successful login opens MainActivity before finishing only
     * when this is true.
     */
    var fromSplash: Boolean = false

    companion object{
        /**
         * Callers put this extra as true when they launch from the splash screen. A missing extra
         * reads as false.
         */
        const val KEY_FROM_SPLASH ="KEY_FROM_SPLASH"
    }

    override fun initIntentData() {
        fromSplash = intent.getBooleanExtra(KEY_FROM_SPLASH,false)
    }

    /**
     * It is created in initData and used by initListener, the captcha observer and onDestroy, so
     * any earlier access throws.
     */
    lateinit var timer : CountDownTimerSupport
    override fun initData() {
        //倒计时
        timer = CountDownTimerSupport(60000, 1000)
    }


    override fun initView() {
        binding.toolbar.toolbarTitle.text = "登录方式"
        findViewById<ImageView>(R.id.iv_app_logo).setImageResource(ConfigManager.getInstance().LOGO_RES_ID)
        // The account-login entry appears only when ads are off and AppStoreHelper.isAppStore() is
        // true.
        if (!AdConfig.OPEN_AD && AppStoreHelper.isAppStore())
        {
            binding.toolbar.tvRight.visibility = View.VISIBLE
            binding.toolbar.tvRight.text = "账号登录"
            binding.toolbar.tvRight.setOnClickListener(object :OnFastClickListener(){
                override fun onViewClick(view: View) {
                    // Request code 33 pairs with the check in onActivityResult.
                    startActivityForResult(Intent(this@LoginActivity,AccountLoginActivity::class.java),33)
                }

            })
        }

        // With no WeChat app id configured, the main third-party button and the close icon are
        // hidden, and the other-ways panel is shown with no way to close it.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)){
            binding.rlWxLogin.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
            binding.clOtherLoginWay.visibility = View.VISIBLE
        }

    }


    override fun initListener() {
        binding.rlWxLogin.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                // This repeats checkRule inline and shows the same toast when the agreement box is
                // unchecked.
                if (binding.cbInfoAgree.isChecked){
                    // A new manager is built on each click. On success the entity goes straight to
                    // viewModel.login with an empty captcha.
                    UmThreePlatformAuthManager(this@LoginActivity).login(1, object : ThreePlatformAuthListener {
                        override fun onAuthComplete(userInfoEntity: ThreePlatformUserInfoEntity) {
                            //授权成功
                            viewModel.login(this@LoginActivity, userInfoEntity, "")
                        }

                        override fun onAuthError() {
                            ToastUtil.showAtCenter("授权失败，请稍后再试")
                        }

                        override fun onAuthCancel() {
                            ToastUtil.showAtCenter("授权取消，请重试")
                        }
                    })
                }else{
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                }

            }

        })
        binding.tvQqLogin.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                if (binding.cbInfoAgree.isChecked){
                    // This follows the same flow as the button above, but passes platform code 2.
                    UmThreePlatformAuthManager(this@LoginActivity).login(2, object : ThreePlatformAuthListener {
                        override fun onAuthComplete(userInfoEntity: ThreePlatformUserInfoEntity) {
                            //授权成功
                            viewModel.login(this@LoginActivity, userInfoEntity, "")
                        }

                        override fun onAuthError() {
                            ToastUtil.showAtCenter("授权失败，请稍后再试")
                        }

                        override fun onAuthCancel() {
                            ToastUtil.showAtCenter("授权取消，请重试")
                        }
                    })
                }else{
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                }
            }

        })
        binding.tvOtherWayLoginTitle.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                binding.clOtherLoginWay.visibility = View.VISIBLE
            }

        })
        binding.ivClose.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                binding.clOtherLoginWay.visibility = View.GONE
            }

        })
        binding.tvPhoneLogin.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                binding.clOtherLoginWay.visibility = View.GONE
                binding.clLoginWay.visibility = View.GONE
                binding.clPhoneLogin.visibility = View.VISIBLE
            }

        })
        binding.tvAliLogin.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                // checkRule shows the agreement toast and blocks the auth when the box is
                // unchecked.
                if (checkRule()){
                    binding.clOtherLoginWay.visibility = View.GONE
                    // The state parameter carries the Base64-encoded app name. A success code is
                    // exchanged through getAlipayInfo, and its result is handled in
                    // initResponseListener.
                    UmThreePlatformAuthManager(this@LoginActivity).auth("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=${Base64Util.encodeBase64(AppInfoUtils.getAppName(this@LoginActivity))}", "ali_auth", object :
                        AliAuthListener {
                        override fun authSuccess(authCode: String?) {
                            viewModel.getAlipayInfo(authCode!!)
                        }

                        override fun authFail(errorCode: Int) {
                            // Failure shows only the numeric error code.
                            ToastUtil.showAtCenter("错误码："+errorCode)
                        }
                    })
                }
            }
        })
        binding.tvUserRule.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                H5Activity.start(this@LoginActivity,"http://www.app-site.example/static/html/ai_mzsm.html")
            }

        })

        binding.tvPrivacyRule.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                H5Activity.start(this@LoginActivity,ConfigManager.getInstance().PRIVACY_POLICY_URL)
            }

        })

        binding.tvSendCode.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                if (checkPhone()){
                    // The countdown does not start on the click itself. It starts only when
                    // sendCaptchaResult reports true.
                    viewModel.sendCaptcha(binding.etPhoneNum.text.toString())
                }
            }

        })


        binding.tvPhoneLoginConfirm.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                // && short-circuits, so only the first failing check shows its toast.
                if (checkPhone()&&checkCode()&&checkRule()){
                    // The phone number serves as the id. Its characters at index 7 to 10 form the
                    // nickname, so 13800001234 gives 1234. A fixed avatar and platform code 5 are
                    // passed, and the typed code goes as the third argument.
                    viewModel.login(this@LoginActivity,ThreePlatformUserInfoEntity(binding.etPhoneNum.text.toString(),binding.etPhoneNum.text.toString().substring(7, 11),"http://www.app-cdn.example/static/head/ai_head.png",5),binding.etPhoneCode.text.toString())
                }
            }
        })

        timer.setOnCountDownTimerListener(object :OnCountDownTimerListener{
            override fun onTick(millisUntilFinished: Long) {
                // The button is disabled on every tick so no new request can start. Integer
                // division floors the seconds, so 45300 ms shows 45.
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.text = "倒计时" + millisUntilFinished / 1000 + "S";
            }

            override fun onFinish() {
                // When the countdown ends, the button is re-enabled and its label is restored so
                // another code can be requested.
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.text = "获取验证码"
            }

            override fun onCancel() {
            }

        })

    }

    override fun initResponseListener() {
        super.initResponseListener()
        // On success, the screen launches MainActivity only if it was opened from the splash
        // screen. In every case it finishes, which otherwise returns to whatever screen opened it.
        viewModel.isLogin.observe(this, Observer { loggedIn ->
            if (loggedIn) {
                if (fromSplash) {
                    startActivity(MainActivity::class.java)
                }
                finish()
            }
        })

        viewModel.getAlipayInfoResult.observe(this) {
            // Login goes ahead only when alipayUserInfo exists. Its userId, nickName and avatar
            // become the entity with platform code 4 and an empty captcha.
            if (it?.alipayUserInfo != null) {
                viewModel.login(
                    this@LoginActivity,
                    ThreePlatformUserInfoEntity(
                        it.alipayUserInfo?.userId!!,
                        it.alipayUserInfo?.nickName!!,
                        it.alipayUserInfo?.avatar!!,
                        4
                    ),
                    ""
                )
            }
        }

        viewModel.sendCaptchaResult.observe(this) {
            if (it) {
                // A false result leaves the send button enabled.
                timer.start()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here ends the countdown, so no tick updates views after destruction.
        timer.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed to a UmThreePlatformAuthManager first, before the
        // account-login check below.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
        // The screen closes only when AccountLoginActivity returns result code 33 for request 33.
        // Any other result keeps it open.
        if (requestCode==33 &&resultCode == 33){
            finish()
        }


    }

    override fun initToolBar() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                // Back works as in-screen navigation. From the phone panel it returns to the
                // login-way panel, and it re-shows the other-ways panel when the WeChat app id is
                // empty, matching initView. From any other panel it closes the screen.
                if (binding.clPhoneLogin.visibility == View.VISIBLE){
                    binding.clLoginWay.visibility = View.VISIBLE
                    binding.clPhoneLogin.visibility = View.GONE
                    binding.toolbar.toolbarTitle.text = "登录方式"
                    if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)){
                        binding.clOtherLoginWay.visibility = View.VISIBLE
                    }
                }else{
                    finish()
                }
            }

        })
    }

    private fun checkCode(): Boolean {
        // An empty field gives one prompt and any length other than 6 gives another. "12345" fails
        // and "123456" passes; the characters themselves are not checked.
        if (TextUtils.isEmpty(binding.etPhoneCode.text.toString())){
            ToastUtil.showAtCenter("请输入验证码")
            return false
        }else{
            if (binding.etPhoneCode.text.toString().length!=6){
                ToastUtil.showAtCenter("请输入正确的验证码")
                return false
            }else{
                return true
            }
        }
    }

    private fun checkPhone(): Boolean {
        if (TextUtils.isEmpty(binding.etPhoneNum.text.toString())){
            ToastUtil.showAtCenter("请输入手机号")
            return false
        }else{
            // Format checking is left to MobileUtils.isMobile, after the empty case is handled
            // here.
            if (!MobileUtils.isMobile(binding.etPhoneNum.text.toString())){
                ToastUtil.showAtCenter("请输入正确的手机号")
                return false
            }else{
                return true
            }
        }
    }

    private fun checkRule(): Boolean {
        // This agreement check guards the Alipay and phone logins. It returns false after showing
        // the toast.
        return if (binding.cbInfoAgree.isChecked){
            true
        }else{
            ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
            false
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * Resuming the screen does nothing extra.
     */
    override fun initResume() {
    }

}
