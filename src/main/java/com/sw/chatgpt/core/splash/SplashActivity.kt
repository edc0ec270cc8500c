/*
 * Splash screen that decides the startup path: consent, then optional runtime permissions, then
 * the open-ad config request, and finally a login that picks the next screen. On first launch the
 * disclaimer must be accepted, and declining the follow-up tip exits the process. init reports
 * activation and requests the ad config. For one channel, the ad-config result triggers a second
 * permission request; otherwise it goes straight to toMain. toMain logs in, and the isLogin
 * observer opens the emulator, guide, main or login screen and then finishes.
 */
package com.sw.chatgpt.core.splash

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.OaidHelper
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.EmulatorUtil
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.chache.SpPermission
import com.sw.chatgpt.core.emulator.EmulatorActivity
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.splash.dialog.CancelDisclaimerTipDialog
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import com.sw.chatgpt.databinding.ActivitySplashBinding
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.DeviceUtils
import com.sw.chatgpt.util.DialogHelper
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import kotlin.system.exitProcess

class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * This flag stays true until the ad-config observer makes the second permission request. While
     * it is true, the permission callbacks run init; after that they run toMain, so the later
     * request never restarts init.
     */
    private var firstRequestPermission = true

    override fun getLayout(): Int = R.layout.activity_splash

    override fun initIntentData() {
    }

    override fun initView() {

        // Nothing else starts until the disclaimer is accepted. After that, the permission step
        // runs only when isShowPermission allows it.
        if (!SpFirst.getIsKnow()) {
            showDisclaimerDialog()
        } else {
            if (isShowPermission()) {
                preInit()
            } else {
                init()
            }
        }
    }

    override fun initData() {
        viewModel.getAIPictures()
    }


    override fun initListener() {
    }

    /**
     * This override is empty and does not call super, so back presses are ignored while the splash
     * is showing.
     */
    override fun onBackPressed() {
    }

    override fun initResume() {
    }

    /**
     * A launch-time prompt needs SpPermission to allow it, a build that is not from an app store,
     * and a channel other than the one compared here. That channel gets its prompt later, from the
     * ad-config observer.
     */
    private fun isShowPermission() =
        SpPermission.isShowPermission() && !AppStoreHelper.isAppStore()
                && !TextUtils.equals("bytedance",ChannelHelper.getChannel())

    //免责声明
    fun showDisclaimerDialog() {
        DialogHelper.show(
            this,
            DisclaimerDialog().setCanBack(false).setListener(object : OppositeListener {
                override fun onConfirm() {
                    // The saved flag makes later launches skip this dialog and go straight to the
                    // permission check.
                    SpFirst.saveIKnow(true)
                    //初始化SDK
                    MyApplication.initSDK()
                    if (isShowPermission()) {
                        preInit()
                    } else {
                        init()
                    }
                }

                override fun onCancel() {
                    //不同意就双字警告用户 给警告 还不同意 直接退出应用程序
                    DialogHelper.show(
                        this@SplashActivity,
                        CancelDisclaimerTipDialog().setCanBack(false)
                            .setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    //此时 SP 中并没有任何值 所以showDisclaimerDialog才会一直出现
                                    showDisclaimerDialog()
                                }

                                override fun onCancel() {
                                    exitProcess(0)
                                }
                            })
                    )
                }
            })
        )
    }

    /**
     * Starts the dispatcher's permission check and records through SpPermission the time the
     * prompt was shown.
     */
    private fun preInit() {
        initWithPermissionWithPermissionCheck()
        SpPermission.saveShowPermissionTime()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the dispatcher extension, which checks the request code and calls
        // one of the three permission callbacks below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun init() {
        OaidHelper.getOaid(this)
        CsjActivationAnalysisReportHelper.reportActivation(this)
        if (!SpRetained.isSaveRegisterTime()) {
            SpRetained.saveRegisterTime()
        }
        requestShowAd()
    }

    private fun requestShowAd() {
        viewModel.showAd(this)
    }

    /**
     * All three permission outcomes take the same route, so startup continues whether or not the
     * permissions are granted.
     */
    fun initWithPermission() {
        if (firstRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    fun onPermissionDenied() {
        if (firstRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    fun onPermissionNeverAskAgain() {
        if (firstRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    private fun toMain() {
        binding.flContainer.visibility = View.GONE
        // A logged-in user logs in again with the stored user info. Otherwise a guest entry is
        // built from the device id, a generated uid, a default avatar URL and type 3.
        if (SpUser.checkLogin()) {
            viewModel.login(
                this, ThreePlatformUserInfoEntity(
                    SpUser.getUserInfo().wxId,
                    SpUser.getUserInfo().name,
                    SpUser.getUserInfo().imgUrl,
                    SpUser.getUserInfo().type
                )
            )
        } else {
            viewModel.login(
                this, ThreePlatformUserInfoEntity(
                    DeviceUtils.getDeviceId(this), DeviceUtils.genUid(), "http://www.app-host.example/static/head/ai_head.png", 3
                )
            )
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // A null config or a disabled open ad goes straight to login. Otherwise, only the compared
        // channel with its prompt allowed makes a second permission request before toMain.
        viewModel.showAdResult.observe(this, Observer { bean ->
            if (bean == null || !AdConfig.OPEN_AD) {
                toMain()
            } else {
                if(TextUtils.equals("bytedance",ChannelHelper.getChannel()) && SpPermission.isShowPermission()){
                    firstRequestPermission = false
                    preInit()
                }else{
                    toMain()
                }
            }
        })


        viewModel.isLogin.observe(this, Observer {
            if (it) {
                // Emulators are sent to EmulatorActivity. Real devices see the guide once, marked
                // as seen before it opens, and the main screen on later launches.
                if (EmulatorUtil.isEmulator(this)) {
                    startActivity(EmulatorActivity::class.java)
                } else {
                    if (!SpGuide.getGuide()) {
                        SpGuide.saveGuide(true)
                        startActivity(GuideActivity::class.java)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                }
                finish()
            } else {
                // A failed login shows a toast and opens LoginActivity with the from-splash flag
                // set.
                ToastUtil.show("亲亲~请先登录哦~")
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java).putExtra(LoginActivity.KEY_FROM_SPLASH,true))
                finish()
            }
        })

        // The pictures are fetched in initData, separately from the login path. A null result
        // leaves the cached pictures unchanged.
        viewModel.getAIPictureResult.observe(this, Observer { bean ->
            if (bean != null) {
                SpCreatePic.saveCreatePictures(bean)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to a new auth manager so that third-party login callbacks landing
        // on this activity are delivered.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

}
