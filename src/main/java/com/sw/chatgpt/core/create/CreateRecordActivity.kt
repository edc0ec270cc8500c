/*
 * Lists the user's AI creation records in a single-column list, lets the user switch into a manage
 * mode, mark records and delete them through CreateViewModel. initData asks the view model for the
 * list, and the observer in initResponseListener puts each result into the adapter. The selected
 * state of the toolbar's right text acts as the mode flag: the item-click, select-all and toggle
 * handlers read it. Each item's isEdit and isDelete flags tell the adapter how to draw its row. A
 * successful delete result fetches the list again and resets the mode and every flag.
 */
package com.sw.chatgpt.core.create

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.adapter.CreateRecordAdapter
import com.sw.chatgpt.core.create.bean.CreateRecordBean
import com.sw.chatgpt.databinding.ActivityCreateRecordBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 创作记录
 */
class CreateRecordActivity : BaseMvvmActivity<ActivityCreateRecordBinding, CreateViewModel>() {
    /**
     * Built on first use, when initData attaches it to the RecyclerView.
     */
    private val mAdapter by lazy { CreateRecordAdapter() }
    /**
     * Reused buffer for the items marked for deletion; the delete handler clears and refills it on
     * each tap.
     */
    private var deleteLists = ArrayList<CreateRecordBean.Item>()

    override fun getLayout(): Int {
        return R.layout.activity_create_record
    }

    override fun initIntentData() {

    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initData() {
        // A span count of 1 makes the grid a plain vertical list.
        binding.rvCreateRecord.layoutManager = GridLayoutManager(this, 1)
        binding.rvCreateRecord.adapter = mAdapter

        viewModel.getUserAICreateLists()
    }

    override fun initView() {
        binding.toolbar.toolbarRight.text = "管理"
        binding.toolbar.toolbarRight.isSelected = false
        binding.toolbar.toolbarRight.visibility = View.VISIBLE
        // Inflated with the RecyclerView as parent for layout params but not attached; the adapter
        // shows it when it has no data, and its button simply finishes this screen.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.empty_wish_list, binding.rvCreateRecord, false)
        mAdapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty_recycle_view_data).text = "暂无创作记录"
        emptyView.findViewById<TextView>(R.id.tv_empty_add_wish).text = "去创作"
        emptyView.findViewById<TextView>(R.id.tv_empty_add_wish).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                finish()
            }
        })

        initTitle("我的创作")
    }

    override fun initResume() {

    }

    override fun initListener() {
        binding.toolbar.toolbarRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Flipping the selected state switches between manage mode, where the label reads
                // "取消", and normal mode, where it reads "管理".
                binding.toolbar.toolbarRight.isSelected = !binding.toolbar.toolbarRight.isSelected
                if (binding.toolbar.toolbarRight.isSelected) {
                    binding.toolbar.toolbarRight.text = "取消"
                    binding.clBottomEdit.visibility = View.VISIBLE
                    for (datum in mAdapter.data) {
                        datum.isEdit = true
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    binding.toolbar.toolbarRight.text = "管理"
                    binding.clBottomEdit.visibility = View.GONE
                    for (datum in mAdapter.data) {
                        // Leaving manage mode also clears every mark, so no marks carry over into
                        // a later manage session.
                        datum.isEdit = false
                        datum.isDelete = false
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (binding.toolbar.toolbarRight.isSelected) {
                // In manage mode a tap flips that item's mark; the payload lets the adapter rebind
                // just the select icon instead of the whole row. Outside manage mode the tap opens
                // the detail screen.
                mAdapter.data[position].isDelete = !mAdapter.data[position].isDelete
                mAdapter.notifyItemChanged(position, R.id.iv_create_select)
            } else {
                CreateRecordDetailActivity.start(this, adapter.data[position] as CreateRecordBean.Item)
            }
        }

        binding.tvSelectAll.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Select-all acts only in manage mode, and it only sets marks; it never clears
                // them.
                if (binding.toolbar.toolbarRight.isSelected) {
                    for (datum in mAdapter.data) {
                        datum.isDelete = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        binding.tvDelete.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Collects the marked items in adapter order and copies their ids, e.g. marked
                // rows 0 and 2 with ids 5 and 9 give [5, 9].
                deleteLists.clear()
                for (datum in mAdapter.data) {
                    if (datum.isDelete) {
                        deleteLists.add(datum)
                    }
                }
                val ids = IntArray(deleteLists.size)
                for (i: Int in deleteLists.indices) {
                    ids[i] = deleteLists[i].id
                }
                viewModel.getDeleteAICreate(ids)

            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getUserAICreateListsResult.observe(this, Observer {
            // Both branches pass the same list; a null or empty list leaves the adapter without
            // items, so the empty view from initView shows.
            if (it?.list != null && it.list!!.size > 0) {
                mAdapter.setNewInstance(it.list)
            } else {
                mAdapter.setNewInstance(it?.list)
            }
        })

        viewModel.getDeleteAICreateResult.observe(this, Observer {
            // A null result is ignored; true and false choose the toast.
            if (it != null) {
                if (it) {
                    ToastUtil.showAtCenter("删除成功")
                    //服务器删除成功后,再刷新UI
                    viewModel.getUserAICreateLists()
                    // This reset runs on the current adapter data before the refreshed list
                    // arrives; the list observer then replaces that data.
                    binding.toolbar.toolbarRight.isSelected = false
                    binding.toolbar.toolbarRight.text = "管理"
                    binding.clBottomEdit.visibility = View.GONE
                    for (datum in mAdapter.data) {
                        datum.isEdit = false
                        datum.isDelete = false
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showAtCenter("删除失败,请稍后重试")
                }
            }
        })
    }
}
