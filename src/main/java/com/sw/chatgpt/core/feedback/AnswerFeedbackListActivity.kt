/*
 * Lists the user's answer-feedback records in a paged, pull-to-refresh list and opens the reply
 * dialog for records that have been answered. Pages are requested through the view model's
 * getFeedBackReply, and every result arrives through one observer on getFeedBackReplyResult. The
 * isLoadMore flag, set by whichever listener made the request, tells that observer whether to
 * append or replace. The adapter is lateinit and created in initData, so initData must run before
 * initView and initListener use it.
 */
package com.sw.chatgpt.core.feedback

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.core.feedback.adapter.AnswerFeedBackAdapter
import com.sw.chatgpt.core.main.chat.dialog.FeedBackReplyDialog
import com.sw.chatgpt.databinding.ActivityAnswerFeedbackListBinding
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper

class AnswerFeedbackListActivity : BaseMvvmActivity<ActivityAnswerFeedbackListBinding, FeedBackViewModel>() {
    lateinit var adapter: AnswerFeedBackAdapter
    private var isLoadMore = false
    /**
     * One-based page index: reset to 1 on refresh and incremented before each load-more request.
     */
    private var page = 1
    /**
     * Also the end-of-data threshold: a returned page shorter than this stops further load-more.
     */
    private var pageSize = 20

    override fun getLayout(): Int {
        return R.layout.activity_answer_feedback_list
    }

    override fun initIntentData() {

    }

    override fun initData() {
        adapter = AnswerFeedBackAdapter()
        // A one-column grid lays the items out as a plain vertical list.
        binding.rvAnswerFeedback.layoutManager = GridLayoutManager(this, 1)
        binding.rvAnswerFeedback.adapter = adapter
        viewModel.getFeedBackReply(page, pageSize)
    }

    override fun initView() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.toolbar.toolbarTitle.text = "答案反馈"

        //设置空数据
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_wish_list, binding.rvAnswerFeedback, false)
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_recycle_view_data).text = "暂无反馈记录"
        emptyView.findViewById<TextView>(R.id.tv_empty_add_wish).visibility = View.GONE
    }

    override fun initListener() {
        //下来加载更多监听
        adapter.loadMoreModule.setOnLoadMoreListener {
            isLoadMore = true
            // Incremented before the request, so the first load-more asks for page 2.
            page++
            viewModel.getFeedBackReply(page, pageSize)
        }
        //下拉刷新监听
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            isLoadMore = false
            viewModel.getFeedBackReply(page, pageSize)
        }
        //item点击事件
        adapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data[i] as LastFeedBackReplyBean.Data
            if (data.status != 2) {
                ToastUtil.showAtCenter("还没回复哦，请耐心等待")
            } else {
                val replyDialog = FeedBackReplyDialog(adapter.data[i] as LastFeedBackReplyBean.Data)
                DialogHelper.show(this, replyDialog)
            }

        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getFeedBackReplyResult.observe(this) {
            it?.let {
                it.list?.let { list ->
                    if (isLoadMore) {
                        adapter.addData(list)
                        isLoadMore = false
                    } else {
                        // The first load or a refresh replaces the whole list with the returned
                        // page.
                        adapter.setNewInstance(it.list)
                    }
                    //判断加载是否结束
                    if (list.size < pageSize) {
                        // With pageSize 20, a page of 20 items keeps load-more open, while a page
                        // of 7 or 0 ends it.
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    //关闭刷新
                    if (binding.refreshLayout.isRefreshing) {
                        // Only stops the indicator when a pull-to-refresh started it, so load-more
                        // results leave it untouched.
                        binding.refreshLayout.finishRefresh()
                    }
                }
            }
        }
    }
}
