/*
 * Form for a new role. The confirm button checks that the name and requirement fields are filled,
 * then asks CharacterViewModel to add the role. When addUserRoleResult delivers the new item, the
 * screen opens a chat with its title, id and question and an empty answer. It then closes itself.
 */
package com.sw.chatgpt.core.character

import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.databinding.ActivityCreateCharacterBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 创建角色，成功后直接与该角色对话
 */
class CreateCharacterActivity : BaseMvvmActivity<ActivityCreateCharacterBinding, CharacterViewModel>() {

    override fun initResume() {

    }

    override fun initIntentData() {

    }

    override fun initData() {

    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "创建角色"
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.tvCreateCharacterConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (check()) {
                    viewModel.addUserRole(binding.etInputName.text.toString(), binding.etInputAsk.text.toString())
                }
            }
        })
    }

    /**
     * Checks the name before the requirement and shows a toast only for the first empty field.
     * Input made only of spaces counts as filled and passes.
     */
    private fun check(): Boolean {
        if (TextUtils.isEmpty(binding.etInputName.text.toString())) {
            ToastUtil.show("角色名称不能为空")
            return false
        }
        if (TextUtils.isEmpty(binding.etInputAsk.text.toString())) {
            ToastUtil.show("角色要求不能为空")
            return false
        }
        return true
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.addUserRoleResult.observe(this) {
            // A null result is ignored, which leaves the form open for another try.
            if (it != null) {
                ChatActivity.start(this, it.title, it.id, it.question, "")
                finish()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_character
    }
}
