/*
 * Builds the about screen from the app's name, its version and the configured logo. A tap counter
 * on the logo shows a toast with the channel and sub-channel. All other lifecycle hooks are empty.
 */
package com.sw.chatgpt.core.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.listener.OnFastClickListener

class AboutUsActivity : BaseActivity() {
    /**
     * Counts logo taps since the last toast and exists only for the lifetime of this activity.
     */
    private var clickNum = 0

    override fun initView() {
        initTitle("关于我们")
        // The name comes from the application instance, while the version comes from this
        // activity.
        findViewById<TextView>(R.id.tv_app_name).text = AppInfoUtils.getAppName(MyApplication.getInstance())
        findViewById<TextView>(R.id.tv_version).text = AppInfoUtils.getVersionName(this)
        findViewById<ImageView>(R.id.iv_app_logo).setImageResource(ConfigManager.getInstance().LOGO_RES_ID)
    }

    override fun initIntentData() {

    }

    override fun initResume() {

    }

    override fun initData() {

    }

    override fun initListener() {
        // Tapping the logo ten times shows the channel info
        findViewById<ImageView>(R.id.iv_app_logo).setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                clickNum++
                if(clickNum == 10){
                    // The counter is reset before the toast is shown, so the channel text appears
                    // again on taps 20, 30 and so on.
                    clickNum = 0
                    ToastUtil.show(ChannelHelper.getChannel() + " " + ChannelHelper.getSubChannel(this@AboutUsActivity))
                }
            }
        })
    }

    override fun initResponseListener() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_about_us
    }
}
