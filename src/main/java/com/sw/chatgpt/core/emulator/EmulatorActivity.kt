/*
 * Opens EmulatorDialog as soon as the view is set up and finishes the activity when the dialog is
 * confirmed. The other lifecycle hooks are empty.
 */
package com.sw.chatgpt.core.emulator

import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.util.DialogHelper

/**
 *模拟器
 */
class EmulatorActivity : BaseActivity() {


    override fun getLayout(): Int {
        return R.layout.activity_emulator
    }

    override fun initResume() {

    }

    override fun initIntentData() {

    }

    override fun initData() {

    }

    override fun initView() {
        // The dialog cannot be cancelled, so the confirm callback is the way this screen closes.
        val emulatorDialog = EmulatorDialog().setListener(object : EmulatorDialog.Listener {
            override fun onConfirm() {
                finish()
            }
        })
        DialogHelper.show(this, emulatorDialog)
    }

    override fun initListener() {

    }

    override fun initResponseListener() {

    }
}
