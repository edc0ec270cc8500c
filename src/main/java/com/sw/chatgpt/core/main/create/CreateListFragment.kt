/*
 * Shows the items of one creation category in a two-column grid. start puts the category item and
 * its position into the fragment arguments, and initIntentData reads them back. initData creates
 * the adapter, initResume requests the category's items while the adapter holds none, and the
 * observer fills the grid with a footer or shows an empty view. Tapping an item opens its detail
 * screen, while the footer and empty-view buttons open the wish editor.
 */
package com.sw.chatgpt.core.main.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.databinding.FragmentCreateListBinding
import com.sw.chatgpt.listener.OnFastClickListener

class CreateListFragment : BaseMvvmFragment<FragmentCreateListBinding, CreateViewModel>() {


    companion object {
        private const val CREATE_BEAN = "create_bean"
        private const val CREATE_POSITION = "create_position"
        @JvmStatic
        fun start(
                       createTypeBean: CreateTypeBean.Item,
                       position: Int
        ) = CreateListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CREATE_BEAN, createTypeBean)
                putInt(CREATE_POSITION, position)
            }
        }
    }

    var emptyView: View? = null
    override fun getLayout(): Int {
        return R.layout.fragment_create_list
    }

    private var bean: CreateTypeBean.Item? = null
    private var adapter: CreateAdapter? = null


    private var position: Int = -1
    override fun initIntentData() {
        // The non-null cast throws if the arguments are missing or hold no CreateTypeBean.Item.
        bean =
            arguments?.getSerializable(CREATE_BEAN) as CreateTypeBean.Item
        // The position falls back to -1 if the key is absent, but the call throws when the
        // arguments themselves are null.
        position = arguments?.getInt(CREATE_POSITION, -1)!!
    }

    private var footView:View? = null

    override fun initData() {
        adapter = CreateAdapter()
        binding.rvCreateContent.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCreateContent.adapter = adapter
    }

    override fun initResume() {
        // Fetches only while the adapter exists and has no items, so resuming after a successful
        // load does not refetch. A category that loaded empty is requested again on every resume.
        if (adapter != null && (adapter?.data == null || adapter?.data?.size == 0)){
            viewModel.getAICreateListsByType(bean?.id!!)
        }
    }

    override fun initView() {
        // The footer is inflated without a parent. The empty view is inflated against the
        // RecyclerView for its layout params but is not attached to it.
        footView = View.inflate(requireContext(), R.layout.layout_create_foot_view, null)
        emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_create_empty_view, binding.rvCreateContent, false)

        // This requires the empty layout to contain tv_confirm, or the call throws.
        emptyView?.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(EditWishActivity::class.java)
            }
        })
    }

    override fun initListener() {
        // This depends on initData having already created the adapter, since otherwise the safe
        // call registers nothing. The lambda's adapter parameter shadows the field, and its data
        // at index i is cast to CreateItem.
        adapter?.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as CreateItem
            CreateDetailActivity.start(requireContext(), data)
        }
    }


    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.getAICreateListsByTypeResult.observe(this) {
            if (it != null) {
                if (it.list.isNotEmpty()) {
                    // On each non-empty result the items replace the adapter's data, and the
                    // footer button's listener is set again before the footer is added.
                    adapter?.setNewInstance(it.list)

                    footView?.findViewById<ImageView>(R.id.iv_add_function)!!.setOnClickListener(object : OnFastClickListener(){
                        override fun onViewClick(view: View) {
                            startActivity(EditWishActivity::class.java)
                        }
                    })
                    adapter?.addFooterView(footView!!)
                }else{
                    // An empty result removes the footer and shows the empty view instead.
                    adapter?.removeAllFooterView()
                    adapter?.setEmptyView(emptyView!!)
                }
            }
        }
    }

    /**
     * Changes the list in place, swapping in any non-empty cached picture keyed by the item id as
     * a string, such as "12" for id 12. Exceptions on one item are ignored, and the same list is
     * returned.
     */
    private fun updatePic(list: ArrayList<CreateItem>): List<CreateItem>? {
        val createPic = SpCreatePic.getCreatePictures()
        if (createPic.ai.size > 0) {
            list.indices.forEach { index ->
                try {
                    val pic = createPic.ai[list[index].id.toString()]
                    if (!pic.isNullOrEmpty()) {
                        list[index].img = pic
                    }
                } catch (e: Exception) {
                }
            }
        }
        return list
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
