/*
 * Lists the assistants of one category in a single-column list. start() stores the category item
 * and a position in the arguments, and initIntentData reads them back. initData creates the
 * adapter, initResume asks for the category's assistants while the adapter is empty, and the
 * observer either fills the adapter or shows emptyView, whose button opens EditWishActivity.
 * Tapping an item opens ChatActivity with that item's title, id, question and answer.
 */
package com.sw.chatgpt.core.main.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatActivity
import com.sw.chatgpt.core.main.assistant.adapter.AssistantAdapter
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.databinding.FragmentAssistantListBinding
import com.sw.chatgpt.listener.OnFastClickListener

class AssistantListFragment :
    BaseMvvmFragment<FragmentAssistantListBinding, AssistantViewModel>() {
    /**
     * Category item from the arguments; its id is the key for the assistants request.
     */
    private var bean: AssistantTypeBean.Item? = null
    /**
     * Null until initData runs; initResume and initListener reach it through ?., so before then
     * they do nothing.
     */
    private var adapter: AssistantAdapter? = null
    var emptyView: View? = null
    /**
     * Set from arguments, or -1 when the argument is missing.
     */
    private var position = 0

    override fun getLayout(): Int {
        return R.layout.fragment_assistant_list
    }

    override fun initResume() {
        // Requests data only while the adapter is empty, so returning to a filled list does not
        // fetch again.
        adapter?.let {
            if (it.data == null || (it.data.size == 0)) {
                viewModel.getAssistantsByType(bean?.id!!)
            }
        }
    }

    override fun initIntentData() {
        bean = arguments?.getSerializable("assistant_bean") as AssistantTypeBean.Item
        // Keys are written as literals here but have the same text as the ASSISTANT_BEAN and
        // ASSISTANT_POSITION constants used in start().
        position = arguments?.getInt("assistant_position", -1)!!
    }

    override fun initView() {
        // Inflated against the RecyclerView with attachToRoot false, so it is not added there; the
        // adapter shows it only through setEmptyView.
        emptyView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_create_empty_view, binding.rvAssistantContent, false)

        emptyView?.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(object :
            OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(EditWishActivity::class.java)
            }
        })
    }

    override fun initData() {
        adapter = AssistantAdapter(requireActivity() as BaseActivity, false)
        // A span count of 1 gives one item per row.
        binding.rvAssistantContent.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvAssistantContent.adapter = adapter
    }

    override fun initListener() {
        // This position is the tapped index and shadows the field of the same name.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AssistantItem
            ChatActivity.start(requireActivity(), item.title, item.id, item.question, item.answer)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAssistantsByTypeResult.observe(this, Observer {
            it?.let {
                if (it.list.size > 0) {
                    // A non-empty list replaces the adapter data, an empty one shows emptyView,
                    // and a null result is ignored.
                    adapter?.setNewInstance(it.list)
                } else {
                    adapter?.setEmptyView(emptyView!!)
                }
            }
        })
    }

    override fun useEventBus(): Boolean {
        return false
    }

    companion object {
        private const val ASSISTANT_BEAN = "assistant_bean"
        private const val ASSISTANT_POSITION = "assistant_position"
        @JvmStatic
        fun start(assistantTypeBean: AssistantTypeBean.Item, position: Int): AssistantListFragment {
            val fragment = AssistantListFragment()
            val bundle = Bundle()
            bundle.putSerializable(ASSISTANT_BEAN, assistantTypeBean)
            bundle.putInt(ASSISTANT_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
