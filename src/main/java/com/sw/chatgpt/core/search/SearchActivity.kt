/*
 * Runs the content search screen. It fills three lists, shows the saved history from SpSearch and
 * asks the view model for hot terms. A query can be typed, picked from a history chip or picked
 * from a hot item, and all three routes end in viewModel.search. Only typed queries pass through
 * search(), which also saves and redraws the history. The searchResult observer sets which result
 * sections show and then swaps the pre-search panel for the result panel. A back press swaps the
 * panels back before it closes the screen.
 */
package com.sw.chatgpt.core.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.search.adapter.HotAdapter
import com.sw.chatgpt.core.search.adapter.SearchAssistantAdapter
import com.sw.chatgpt.core.search.adapter.SearchCreateAdapter
import com.sw.chatgpt.databinding.ActivitySearchBinding
import com.sw.chatgpt.listener.OnFastClickListener

class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * The adapters are created in initData, and initListener reaches them with ?. calls, so
     * listeners attach only if initData has already run.
     */
    private var createAdapter: SearchCreateAdapter? = null
    private var assistantAdapter: SearchAssistantAdapter? = null
    private var hotAdapter: HotAdapter? = null

    override fun initIntentData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        createAdapter = SearchCreateAdapter()
        assistantAdapter = SearchAssistantAdapter(this,false)
        hotAdapter = HotAdapter()
        binding.rvCreate.adapter = createAdapter
        binding.rvCreate.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.rvAssistant.adapter = assistantAdapter
        // A grid with a span of 1 lays out as a single vertical list, while the hot terms use five
        // columns.
        binding.rvAssistant.layoutManager = GridLayoutManager(this, 1)
        binding.rvHot.adapter = hotAdapter
        binding.rvHot.layoutManager = GridLayoutManager(this, 5)

        initHistoryUI()

        viewModel.getSearchHotData()

    }

    /**
     * Rebuilds the history chips from scratch on each call; removeAllViews comes first so repeated
     * calls never stack duplicate chips.
     */
    private fun initHistoryUI() {
        try {
            val historyList = SpSearch.getSearchHistoryList()
            binding.searchHistoryFlowLayout.removeAllViews()
            // A null or empty history hides the whole history container instead of showing an
            // empty block.
            if (historyList.isNullOrEmpty()) {
                binding.clHistoryLayout.visibility = View.GONE
            } else {
                binding.clHistoryLayout.visibility = View.VISIBLE
                for (str in historyList) {
                    binding.searchHistoryFlowLayout.addView(getHistoryFlowItem(str))
                }
            }
        } catch (e: Exception) {
            binding.searchHistoryFlowLayout.removeAllViews()
            binding.clHistoryLayout.visibility = View.GONE
        }
    }

    /**
     * Builds one history chip. Tapping it fills the search field and calls viewModel.search
     * directly, so it skips the channel check and the history save that search() does.
     */
    private fun getHistoryFlowItem(str: String): View {
        val inflate = layoutInflater.inflate(R.layout.item_search_flow, null, false)
        val textView = inflate.findViewById<TextView>(R.id.tv_tag_text)
        textView.text = str
        textView.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.etSearch.apply {
                    setText(str)
                    // Puts the cursor after the filled-in text, e.g. position 4 for a
                    // four-character entry.
                    setSelection(str.length)
                }
                viewModel.search(str)
            }

        })
        return inflate
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "内容搜索"
    }

    override fun initResume() {
    }

    override fun initListener() {
        binding.ivSearchHistoryDelete.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // After clearing, initHistoryUI reads an empty list and hides the history section.
                SpSearch.clearSearchHistory()
                initHistoryUI()
            }

        })
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Goes through the overridden onBackPressed, so the toolbar arrow also leaves the
                // result panel before it closes the screen.
                onBackPressed()
            }
        })
        binding.etSearch.apply {
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The keyboard's search action; trimming every char up to ' ' strips spaces
                    // and control characters, so "  cat\n" becomes "cat".
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search(binding.etSearch.text.toString().trim { it <= ' ' })
                        return true
                    }
                    // Hardware Enter fallback; only ACTION_DOWN counts, so the matching key-up
                    // does not start a second search, and returning true consumes the key.
                    if (event != null) {
                        if (KeyEvent.KEYCODE_ENTER == event.keyCode) {
                            if (event.action == KeyEvent.ACTION_DOWN) {
                                val search = binding.etSearch.text.toString().trim { it <= ' ' }
                                search(search)
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        }
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // trim() here removes Unicode whitespace, which is slightly different from the
                // char-code trim used by the keyboard paths.
                val search = binding.etSearch.text.toString().trim()
                search(search)
            }

        })

        createAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CreateItem
            CreateDetailActivity.start(this, item)
        }
        // A hot item fills the field and searches at once without saving history; item.title!!
        // throws if the title is null.
        hotAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CreateHotBean.Item
            binding.etSearch.setText(item.title)
            viewModel.search(item.title!!)
        }
        createAdapter?.setOnItemClickListener { adapter, view, pos ->
            val item = adapter.data[pos] as CreateItem
            CreateDetailActivity.start(this, item)
        }

        // Opens a chat prefilled with the tapped assistant's title, id, question and answer.
        assistantAdapter?.setOnItemClickListener { adapter, view, pos ->
            val assistantItem = adapter.data[pos] as AssistantItem
            ChatActivity.start(
                this,
                assistantItem.title,
                assistantItem.id,
                assistantItem.question,
                assistantItem.answer
            )
        }
    }

    /**
     * An empty query only shows a toast. Otherwise the query is saved, the chips are redrawn and
     * the request starts, and the results arrive later through searchResult.
     */
    private fun search(search: String) {
        if (TextUtils.isEmpty(search)) {
            ToastUtil.show("请输入您要搜索的内容")
            return
        } else {
            // On the oppo channel this keyword always shows an empty result
            if (TextUtils.equals("oppo", ChannelHelper.getChannel())
                && TextUtils.equals("论文", search)
            ) {
                // Shows the same view state as the observer's both-lists-empty branch, without a
                // request or a history save.
                binding.apply {
                    rvAssistant.visibility = View.GONE
                    rvCreate.visibility = View.GONE
                    tvSearchAssistantTip.visibility = View.GONE
                    tvSearchCreateTip.visibility = View.GONE
                    emptySearchData.visibility = View.VISIBLE
                    setListVisible(true)
                }
                return
            }
            SpSearch.saveSearchHistory(search)
            initHistoryUI()
            viewModel.search(search)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.apply {
            // A null result is ignored. For example, two create items and no assistants show the
            // create row with its tip, hide the assistant list and hide the empty view.
            searchResult.observe(this@SearchActivity) {
                it?.let { searchBean ->
                    if (searchBean.createList.size <= 0 && searchBean.assistList.size <= 0) {
                        binding.apply {
                            rvAssistant.visibility = View.GONE
                            rvCreate.visibility = View.GONE
                            tvSearchAssistantTip.visibility = View.GONE
                            tvSearchCreateTip.visibility = View.GONE
                            emptySearchData.visibility = View.VISIBLE
                        }
                    } else {
                        binding.emptySearchData.visibility = View.GONE
                        if (searchBean.createList.size > 0) {
                            binding.rvCreate.visibility = View.VISIBLE
                            binding.tvSearchCreateTip.visibility = View.VISIBLE
                            // setNewInstance replaces the adapter's whole data set instead of
                            // appending to it.
                            createAdapter?.setNewInstance(searchBean.createList)
                        } else {
                            binding.rvCreate.visibility = View.GONE
                            binding.tvSearchCreateTip.visibility = View.GONE
                        }
                        if (searchBean.assistList.size > 0) {
                            binding.rvAssistant.visibility = View.VISIBLE
                            binding.tvSearchAssistantTip.visibility = View.VISIBLE
                            assistantAdapter?.setNewInstance(searchBean.assistList)
                        } else {
                            binding.rvAssistant.visibility = View.GONE
                            binding.tvSearchAssistantTip.visibility = View.GONE
                        }
                    }
                    // The result panel is shown after every non-null result, empty or not.
                    setListVisible(true)
                }
            }
            searchHotResult.observe(this@SearchActivity) {
                it?.let { bean ->
                    if (!bean.list.isNullOrEmpty()) {
                        hotAdapter?.setNewInstance(bean.list)
                    }
                }
            }
        }
    }

    /**
     * Keeps the pre-search panel and the result panel mutually exclusive.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            binding.svSearchBeforeLayout.visibility = View.GONE
            binding.clSearchResult.visibility = View.VISIBLE
        } else {
            binding.svSearchBeforeLayout.visibility = View.VISIBLE
            binding.clSearchResult.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result panel's visibility serves as the screen state: the first back clears the
        // query and returns to the pre-search panel, and only the next back closes the activity.
        if (binding.clSearchResult.visibility == View.VISIBLE) {
            binding.etSearch.setText("")
            setListVisible(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun updatePic(list: ArrayList<CreateItem>): MutableList<CreateItem> {
        val createPic = SpCreatePic.getCreatePictures()
        if (createPic.ai?.size!! > 0) {
            for (i in 0..list.size) {
                try {
                    val newUrl: String = createPic.ai!![list[i].id.toString()] as String
                    if (!newUrl.isNullOrEmpty()) {
                        list[i].img = newUrl
                    }
                } catch (e: Exception) {
                }
            }
        }
        return list
    }
}
