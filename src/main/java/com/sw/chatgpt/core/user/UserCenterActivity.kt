/*
 * Shows the stored user's name, id and avatar, and offers binding and logout, with every value
 * read fresh from SpUser. initUserView redraws the screen on each resume and again whenever the
 * view model's isLogin emits true. A stored type of 3 gets the bundled head image, hides logout,
 * and shows a "tap to bind" row that opens LoginActivity. Logout runs only after the dialog is
 * confirmed: it drops the WeChat authorization, clears SpUser, then logs in again through the view
 * model as a device-based type-3 user. That success then triggers the observer and the redraw.
 */
package com.sw.chatgpt.core.user

import android.text.TextUtils
import android.view.View

import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.user.dialog.LogoutDialog
import com.sw.chatgpt.databinding.ActivityUserCenterBinding
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DeviceUtils
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.ImageUtils

class UserCenterActivity : BaseMvvmActivity<ActivityUserCenterBinding, UserCenterViewModel>() {
    override fun getLayout(): Int {
        return R.layout.activity_user_center
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initIntentData() {

    }

    override fun initResume() {
        // Called on every resume, so changes made in LoginActivity show up when the user comes
        // back.
        initUserView()
    }

    private fun initUserView() {
        initTitle("用户信息")
        binding.tvNickname.text = SpUser.getUserInfo().name
        binding.tvId.text = SpUser.getUserInfo().userId.toString()
        if (SpUser.getUserInfo().type == 3) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_chat_normal_head)
        } else {
            ImageUtils.loadRound(binding.ivAvatar, SpUser.getUserInfo().imgUrl)
        }
        // When not logged in, only logout is hidden; the binding row keeps its visibility and text
        // from the layout or an earlier pass.
        if (SpUser.checkLogin()) {
            if (SpUser.getUserInfo().type == 3) {
                binding.tvLogout.visibility = View.GONE
                binding.tvBinding.text = "点击绑定"
            } else {
                binding.tvLogout.visibility = View.VISIBLE
                binding.tvBinding.text = "已绑定"
            }
            // With no WeChat app id configured, binding cannot work, so the row is hidden even for
            // type-3 users.
            if(TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)){
                binding.llBinding.visibility = View.GONE
            }else{
                binding.llBinding.visibility = View.VISIBLE
            }
        } else {
            binding.tvLogout.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.llBinding.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                // Other user types are already bound, so a click does nothing for them.
                if (SpUser.getUserInfo().type == 3) {
                    startActivity(LoginActivity::class.java)
                }
            }
        })
        binding.tvLogout.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                DialogHelper.show(this@UserCenterActivity
                    ,LogoutDialog().setListener(object : SingleListener{
                        override fun onConfirm() {
                            logout()
                        }
                    })
                )
            }

        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.isLogin.observe(this) {
            if (it) {
                initUserView()
            }
        }
    }

    fun logout() {
        val mUmThreePlatformAuthManager = UmThreePlatformAuthManager(this)
        mUmThreePlatformAuthManager.deleteWechatOauth(this)
        // Stored user data is cleared first, so the following login does not start from the old
        // account's stored info.
        SpUser.clear()
        // Logs straight back in as a new device-based type-3 user; the isLogin observer redraws
        // the screen once this succeeds.
        viewModel.login(
            this,
            ThreePlatformUserInfoEntity(
                DeviceUtils.getDeviceId(this),
                DeviceUtils.genUid(),
                "http://www.app-host.example/static/head/ai_head.png",
                3
            ),
            ""
        )
    }
}
