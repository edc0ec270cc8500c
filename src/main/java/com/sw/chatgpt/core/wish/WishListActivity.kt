/*
 * Shows the user's wishes in a single-column list backed by WishListAdapter, with an empty view
 * that sends the user to EditWishActivity. The list is requested from WishListViewModel in
 * initResume and on pull-to-refresh. The getWishesListResult observer fills the adapter and ends
 * the refresh.
 */
package com.sw.chatgpt.core.wish

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.wish.adapter.WishListAdapter
import com.sw.chatgpt.core.wish.entity.WishListBean
import com.sw.chatgpt.databinding.ActivityWishListBinding
import com.sw.chatgpt.listener.OnFastClickListener

class WishListActivity : BaseMvvmActivity<ActivityWishListBinding, WishListViewModel>() {

    private var mAdapter: WishListAdapter? = null

    override fun initResume() {
        viewModel.getWishList()
    }

    override fun getLayout(): Int {
        return R.layout.activity_wish_list
    }

    override fun initData() {
    }

    override fun initIntentData() {
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "我的心愿单"
        mAdapter = WishListAdapter()
        binding.rvWishList.adapter = mAdapter
        // A span count of 1 makes the grid lay out one item per row.
        binding.rvWishList.layoutManager = GridLayoutManager(this, 1)

        // attachToRoot is false because the RecyclerView only supplies layout params; the adapter
        // takes the view as its empty view.
        val view = LayoutInflater.from(this).inflate(R.layout.empty_wish_list, binding.rvWishList, false)
        mAdapter?.setEmptyView(view)

        val tvEmptyAddWish = view.findViewById<TextView>(R.id.tv_empty_add_wish)
        tvEmptyAddWish.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Opens the editor without the wish_content extra, so it starts blank, and closes
                // this list.
                startActivity(EditWishActivity::class.java)
                finish()
            }
        })
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getWishList()
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getWishesListResult.observe(this) {
            // Only a non-empty list replaces the adapter data; null (posted on failure) or an
            // empty list leaves the items already shown in place.
            if (!it.isNullOrEmpty()) {
                mAdapter?.setNewInstance(it as MutableList<WishListBean.Item>)
            }
            // Runs for every result, including the null one, so a failed refresh also stops the
            // spinner.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

}
