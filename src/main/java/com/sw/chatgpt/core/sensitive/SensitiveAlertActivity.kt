/*
 * Shows how many sensitive-question alerts the user has, read from SpUser. Apart from setting the
 * layout and title, every lifecycle hook is left empty.
 */
package com.sw.chatgpt.core.sensitive

import android.text.Html
import android.widget.TextView

import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R

class SensitiveAlertActivity : BaseActivity() {
    override fun initView() {
        initTitle("违规警告")
        // Html.fromHtml renders the number inside a colored font tag. The count is read only in
        // initView, so it shows the value from when the view was built.
        findViewById<TextView>(R.id.tv_sensitive_count).text =
            Html.fromHtml("您当前存在违规提问:<font color=\"#FF7368\">${SpUser.getAlertCount()}</font>次")
    }

    override fun getLayout(): Int {
        return R.layout.activity_sensitive_alert
    }

    override fun initIntentData() {

    }

    override fun initResume() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initResponseListener() {

    }
}
