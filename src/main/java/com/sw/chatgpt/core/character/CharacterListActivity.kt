/*
 * Shows the user's own roles in a one-column grid and reloads them through CharacterViewModel each
 * time the screen resumes. The observer replaces the adapter data with the returned list. An empty
 * layout is set when the list has no items. A failed load posts null, which leaves the current
 * list in place. Tapping an item opens a chat with that role, and a child-view click opens the
 * edit screen with the item and its position. The toolbar and text buttons go back, open role
 * creation, or open search.
 */
package com.sw.chatgpt.core.character

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.assistant.adapter.AssistantAdapter
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.ActivityCharacterListBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 我的角色：点击进入对话，编辑按钮修改角色
 */
class CharacterListActivity : BaseMvvmActivity<ActivityCharacterListBinding, CharacterViewModel>() {

    private var adapter: AssistantAdapter? = null

    /**
     * Loading in initResume rather than once means roles created or edited on other screens show
     * up when the user returns here.
     */
    override fun initResume() {
        viewModel.getUserRoles()
    }

    override fun initIntentData() {

    }

    override fun initData() {

    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "我的角色"
        // The adapter is created here, and initListener attaches its click handlers through
        // adapter?. If initListener ran before this line, no item clicks would be wired.
        adapter = AssistantAdapter(this, true)
        binding.rvDefinitionCharacter.layoutManager = GridLayoutManager(this, 1)
        binding.rvDefinitionCharacter.adapter = adapter
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.tvCreateCharacter.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateCharacterActivity::class.java)
            }
        })
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AssistantItem
            ChatActivity.start(this, item.title, item.id, item.question, item.answer)
        }
        adapter?.setOnItemChildClickListener { adapter, _, position ->
            UpdateCharacterActivity.start(this, adapter.data[position] as AssistantItem, position)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getUserRolesResult.observe(this) {
            if (it != null) {
                adapter?.setNewInstance(it.list)
                if (it.list.isEmpty()) adapter?.setEmptyView(R.layout.layout_character_empty_view)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_character_list
    }
}
