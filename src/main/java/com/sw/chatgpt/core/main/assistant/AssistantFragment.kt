/*
 * Shows the assistant home screen with category tabs and shortcuts to other screens. initData asks
 * the view model for the assistant categories, and the observer registered in initResponseListener
 * builds tabs from a non-empty result through AssistantTabHelper. Four click targets each open an
 * activity, and two of them open the same list screen.
 */
package com.sw.chatgpt.core.main.assistant

import android.view.View
import androidx.lifecycle.Observer
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.character.CharacterListActivity
import com.sw.chatgpt.core.character.CreateCharacterActivity
import com.sw.chatgpt.core.main.assistant.tab.AssistantTabHelper
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.FragmentAssistantBinding
import com.sw.chatgpt.listener.OnFastClickListener

class AssistantFragment :
    BaseMvvmFragment<FragmentAssistantBinding, AssistantViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_assistant
    }

    override fun initIntentData() {}

    override fun initResume() {}

    override fun initView() {}

    override fun initData() {
        // The result arrives through getAIAssistTypesResult, observed below.
        viewModel.getAIAssistTypes()
    }

    override fun initListener() {
        binding.ivAssistAddRole.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
              startActivity(CreateCharacterActivity::class.java)
            }
        })

        binding.ivAssistMyRole.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CharacterListActivity::class.java)
            }
        })

        // Opens the same activity as ivAssistMyRole.
        binding.tvAssistantDefinitionCharacter.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CharacterListActivity::class.java)
            }
        })

        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAIAssistTypesResult.observe(this, Observer {
            // A null result or an empty list leaves the tabs untouched.
            if (it != null && it.list.size > 0) {
                // A new helper is made for each non-empty emission, so every such result sets up
                // tabLayout and viewPagerAssistant again.
                val helper = AssistantTabHelper(this, it)
                helper.init(binding.tabLayout, binding.viewPagerAssistant)
            }
        })
    }

    /**
     * Returns false so this fragment opts out of the event bus.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}
