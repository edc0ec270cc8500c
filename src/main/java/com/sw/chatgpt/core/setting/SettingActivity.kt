/*
 * Runs the settings screen: user header, bind state, logout, voice label and alert count. User
 * data is always read fresh from SpUser. initUserView runs on every resume and again whenever
 * UserCenterViewModel reports a login. Logout clears the stored user and immediately logs in again
 * as a visitor, and that login's result redraws the header.
 */
package com.sw.chatgpt.core.setting

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivitySettingBinding
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DeviceUtils
import com.sw.chatgpt.util.ImageUtils

// User type of an unbound device account
private const val LOGIN_TYPE_VISITOR = 3

class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>() {
    /**
     * A second view model next to the screen's own viewModel, created in initView. It is used for
     * the login state and for the visitor login after logout.
     */
    private lateinit var userCenterViewModel: UserCenterViewModel

    /**
     * Redrawing on resume picks up account changes made elsewhere, such as after returning from
     * LoginActivity.
     */
    override fun initResume() {
        initUserView()
    }

    private fun initUserView() {
        binding.tvUserName.text = SpUser.getUserInfo().name
        binding.tvUserId.text = "${SpUser.getUserInfo().userId}"
        // Visitors get the bundled default head image; any other type gets imgUrl loaded as a
        // round image.
        if(SpUser.getUserInfo().type == LOGIN_TYPE_VISITOR){
            binding.ivSettingHead.setImageResource(R.mipmap.ic_chat_normal_head)
        }else {
            ImageUtils.loadRound(binding.ivSettingHead, SpUser.getUserInfo().imgUrl)
        }
        // The bind text is changed only while logged in; when logged out, only the logout entry is
        // hidden.
        if(SpUser.checkLogin()){
            if(SpUser.getUserInfo().type == LOGIN_TYPE_VISITOR){
                binding.tvSettingBind.text = "点击绑定"
                binding.tvLogout.visibility = View.GONE
            }else{
                binding.tvSettingBind.text = "已绑定"
                binding.tvLogout.visibility = View.VISIBLE
            }
            // An empty WECHAT_APP_ID hides the bind entry, whatever the user type.
            if(TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)){
                binding.tvSettingBind.visibility = View.GONE
            }else{
                binding.tvSettingBind.visibility = View.VISIBLE
            }
        }else{
            binding.tvLogout.visibility = View.GONE
        }
        // The listener is set again on each redraw. A tap opens login only for visitors, so bound
        // accounts do nothing here.
        binding.clSettingTop.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                if(SpUser.getUserInfo().type == LOGIN_TYPE_VISITOR){
                    startActivity(LoginActivity::class.java)
                }
            }

        })
    }

    override fun initIntentData() {

    }

    override fun initView() {
        userCenterViewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        binding.toolbar.toolbarTitle.text = "设置"
        // A true value from SpVoice shows the male-voice label; false shows the female one.
        binding.tvVoice.text = if (SpVoice.getVoice()) "男声" else "女声"
        binding.tvSensitiveCount.text = "${SpUser.getAlertCount()}"
    }

    override fun initData() {

    }

    override fun initListener() {
        SettingListener(this)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true result reports success and posts RefreshChatEvent on the event bus; false
        // does nothing.
        viewModel.deleteAllResult.observe(this) {
            if (it) {
                ToastUtil.show("清理完成")
                EventBusHelper.post(RefreshChatEvent())
            }
        }
        // This also fires after logout's visitor login, so the header switches to the visitor
        // state.
        userCenterViewModel.isLogin.observe(this){
            if(it){
                initUserView()
            }
        }
    }

    /**
     * The WeChat authorization is removed and SpUser cleared before the new login, so no data from
     * the old account is left when isLogin redraws the view. The visitor login uses the device id,
     * a freshly generated uid and a fixed avatar, with an empty final argument.
     */
    fun logout(){
        UmThreePlatformAuthManager(this).deleteWechatOauth(this)
        SpUser.clear()
        userCenterViewModel.login(this, ThreePlatformUserInfoEntity(
            DeviceUtils.getDeviceId(this),
            DeviceUtils.genUid(),
            "http://www.avatar-host.example/static/head/ai_head.png", LOGIN_TYPE_VISITOR), "")
    }

    override fun getLayout(): Int {
        return R.layout.activity_setting
    }
}
