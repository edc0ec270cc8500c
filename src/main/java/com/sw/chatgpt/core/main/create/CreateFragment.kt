/*
 * Loads the AI creation categories when the fragment starts and shows them as tabs. When the
 * categories arrive, CreateTabHelper builds the tabs and pages from the whole list, and items are
 * then requested for the category titled "热门". A second observer receives the item lists and
 * passes non-empty ones to the banner adapter. The header icons and texts open the wish editor,
 * the creation record screen or the search screen.
 */
package com.sw.chatgpt.core.main.create

import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.CreateBannerAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.cache.SpCreatePic
import com.sw.chatgpt.core.main.create.tab.CreateTabHelper
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.databinding.FragmentCreateBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 生成
 */

class CreateFragment : BaseMvvmFragment<FragmentCreateBinding, CreateViewModel>() {

    private var adapterBanner: CreateBannerAdapter? = null

    override fun initIntentData() {}


    override fun initData() {
        // Only starts the request; the result arrives in getAICreateTypeResult, which
        // initResponseListener observes.
        viewModel.getAICreateTypes()
    }

    override fun initView() {

    }
    override fun initResume() {}


    override fun getLayout(): Int {
        return R.layout.fragment_create
    }



    override fun initListener() {

        // The add icon opens the wish editor; both the icon and the text of the "my" entry open
        // the record screen, and both search views open search.
        binding.ivCreateMyAdd.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {

                startActivity(EditWishActivity::class.java)
            }
        })
        binding.ivCreateMyUn.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.tvSearch.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        binding.tvSearchUn.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })



    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A null result is ignored; a non-null one rebuilds the tab helper and pages from every
        // category in it.
        viewModel.getAICreateTypeResult.observe(this) {
            if (it != null) {

                val tabHelper = CreateTabHelper(this, it)
                tabHelper.init(binding.tabLayout, binding.viewPagerCreate)


                // Load the list of the "热门" tab
                for (i in it.list.indices) {
                    // The title must equal "热门" exactly. Only the first match is requested, and if
                    // no category matches, no item list is fetched here.
                    if (it.list[i].title == "热门") {
                        viewModel.getAICreateListsByType(it.list[i].id)
                        break
                    }
                }
            }


        }

        viewModel.getAICreateListsByTypeResult.observe(this) {
            if (it != null) {
                // An empty list leaves the current banner content unchanged, and any exception
                // thrown while setting the data is swallowed.
                if (it.list.size > 0) {
                    try {
                        adapterBanner?.setNewInstance(it.list)
                    } catch (e: Exception) {
                    }
                }
            }
        }

    }


    /**
     * Changes the list in place and returns that same list. Each item's img is replaced by the
     * cached picture stored under its id as a string, so id 7 looks up key "7". Items with no
     * cached picture, or an empty one, keep their image, and an exception on one item does not
     * stop the rest.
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
