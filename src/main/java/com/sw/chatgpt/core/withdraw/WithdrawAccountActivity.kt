/*
 * Lets the user request cancellation of their account through a single button, tvSend. The view
 * model's status query, started in initView, sets the button either enabled with the submit label
 * or disabled and grey with the submitted label. A tap opens a confirmation dialog, and only its
 * confirm callback sends the request, whose outcome reuses the same two button states.
 */
package com.sw.chatgpt.core.withdraw

import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.withdraw.dialog.WithdrawAccountDialog
import com.sw.chatgpt.databinding.ActivityWithdrawBinding
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper

class WithdrawAccountActivity :BaseMvvmActivity<ActivityWithdrawBinding,WithdrawViewModel> (){

    override fun initData() {
        initTitle("注销账户")
    }

    override fun initResume() {

    }

    override fun getLayout(): Int = R.layout.activity_withdraw
    override fun initView() {
        viewModel.getLogoutAccountInfo()
    }

    override fun initListener() {
        binding.tvSend.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(this@WithdrawAccountActivity, WithdrawAccountDialog().setListener(object : SingleListener {
                    override fun onConfirm() {
                        viewModel.getLogoutAccountTo()
                    }
                }))
            }
        })
    }

    override fun initIntentData() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A true status value enables submitting; a false one locks the button as though a request
        // were already submitted.
        viewModel.getLogoutAccount.observe(this){
            if (it){
                binding.tvSend.isEnabled = true
                binding.tvSend.text ="提交申请"
                binding.tvSend.setBackgroundResource(R.drawable.shape_6ae6ff_to_4131ff_radius_0dp)
            }else{
                binding.tvSend.isEnabled = false
                binding.tvSend.text = "已提交注销申请"
                binding.tvSend.setBackgroundResource(R.drawable.shape_ffdedede_radius_0dp)
            }
        }
        // The request outcome maps the other way round from the status query: true locks the
        // button as submitted, false re-enables it so the user can try again.
        viewModel.getLogoutAccountTo.observe(this){
            if (it){
                binding.tvSend.isEnabled = false
                binding.tvSend.text = "已提交注销申请"
                binding.tvSend.setBackgroundResource(R.drawable.shape_ffdedede_radius_0dp)
            }else{
                binding.tvSend.isEnabled = true
                binding.tvSend.text ="提交申请"
                binding.tvSend.setBackgroundResource(R.drawable.shape_6ae6ff_to_4131ff_radius_0dp)
            }
        }
    }
}
