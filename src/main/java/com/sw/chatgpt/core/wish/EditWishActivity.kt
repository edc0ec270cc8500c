/*
 * Lets the user type a wish and submit it through WishListViewModel, switching between the edit
 * form (clEdit) and a success panel (llSuccess). Text from the launching intent prefills the
 * editor, and the confirm button validates and trims the text before calling addWishes. The
 * addWishResult observer then swaps the panels, and from the success panel the user can start
 * another wish or jump to WishListActivity.
 */
package com.sw.chatgpt.core.wish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityEditWishBinding
import com.sw.chatgpt.listener.OnFastClickListener

class EditWishActivity : BaseMvvmActivity<ActivityEditWishBinding, WishListViewModel>() {

    /**
     * Nullable because getStringExtra returns null when the activity is opened without the extra,
     * as the startActivity(Class) calls in this package do.
     */
    private var content: String? = ""
    private var isSuccess = false

    companion object {
        private const val WISH_CONTENT = "wish_content"

        @JvmStatic
        fun start(context: Context, content: String) {
            context.startActivity(
                Intent(
                    context, EditWishActivity::class.java
                ).putExtra(
                    WISH_CONTENT, content
                )
            )
        }
    }

    override fun initData() {
    }

    override fun initResume() {

    }

    override fun initIntentData() {
        content = intent.getStringExtra(WISH_CONTENT)
    }

    override fun getLayout(): Int {
        return R.layout.activity_edit_wish
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "心愿单"
        // TextUtils.isEmpty covers both null and an empty string, so either one leaves the editor
        // blank.
        if (!TextUtils.isEmpty(content)) {
            binding.etFunctionContent.setText(content)
        }
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })

        binding.tvWishConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkContent()) {
                    val content = binding.etFunctionContent.text
                    // Sends the trimmed text, so "  buy a bike " is posted as "buy a bike".
                    viewModel.addWishes(content.trim().toString())
                }
            }
        })

        binding.tvContinue.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // isSuccess is never reset to false, so after the first successful submit every
                // tap here clears the editor; before that, the old text is kept.
                if (isSuccess) {
                    binding.etFunctionContent.text.clear()

                    binding.clEdit.visibility = View.VISIBLE
                    binding.llSuccess.visibility = View.GONE
                } else {
                    binding.clEdit.visibility = View.VISIBLE
                    binding.llSuccess.visibility = View.GONE
                }
            }
        })

        binding.tvSeeWishList.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Closes the editor after opening the list, unlike tvWishRecord below, which
                // leaves the editor on the back stack.
                startActivity(WishListActivity::class.java)
                finish()
            }
        })

        binding.tvWishRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(WishListActivity::class.java)
            }
        })

    }

    override fun initResponseListener() {
        viewModel.addWishResult.observe(this) {
            // A false result keeps the form on screen with the typed text intact, so it can be
            // sent again.
            if (it) {
                isSuccess = true
                binding.clEdit.visibility = View.GONE
                binding.llSuccess.visibility = View.VISIBLE
            } else {
                binding.clEdit.visibility = View.VISIBLE
                binding.llSuccess.visibility = View.GONE
            }
        }
    }

    private fun checkContent(): Boolean {
        val content = binding.etFunctionContent.text
        // Whitespace-only input such as "   " trims to empty and is rejected with a toast.
        if (content.trim().isEmpty()) {
            ToastUtil.show("请输入愿望清单内容")
            return false
        }
        return true
    }

}
