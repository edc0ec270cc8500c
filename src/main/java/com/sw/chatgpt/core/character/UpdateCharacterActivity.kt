package com.sw.chatgpt.core.character

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.databinding.ActivityCreateCharacterBinding
import com.sw.chatgpt.listener.OnFastClickListener

class UpdateCharacterActivity : BaseMvvmActivity<ActivityCreateCharacterBinding, CharacterViewModel>() {

    private var position = -1

    private var bean: AssistantItem? = null

    companion object {
        private const val CREATE_CHARACTER_BEAN = "CREATE_CHARACTER_BEAN"
        private const val CREATE_CHARACTER_POSITION = "CREATE_CHARACTER_POSITION"

        @JvmStatic
        fun start(context: Activity, bean: AssistantItem, position: Int) {
            context.startActivity(
                    Intent(context, UpdateCharacterActivity::class.java)
                            .putExtra(CREATE_CHARACTER_BEAN, bean)
                            .putExtra(CREATE_CHARACTER_POSITION, position)
            )
        }
    }

    override fun initResume() {

    }

    override fun initIntentData() {
        bean = intent.getSerializableExtra(CREATE_CHARACTER_BEAN) as AssistantItem
        position = intent.getIntExtra(CREATE_CHARACTER_POSITION, -1)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "修改角色"
        binding.etInputName.setText(bean?.title)
        binding.etInputAsk.setText(bean?.question)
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
                    viewModel.updateUserRole(bean?.id!!, binding.etInputName.text.toString(), binding.etInputAsk.text.toString())
                }
            }
        })
    }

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
        viewModel.updateUserRoleResult.observe(this) {
            if (it != null) {
                ChatActivity.start(this, it.title!!, it.id, it.question!!, "")
                finish()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_character
    }


}
