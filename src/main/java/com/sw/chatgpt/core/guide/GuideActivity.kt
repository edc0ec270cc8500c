/*
 * Shows a two-page introductory pager whose pages advance only through the confirm button inside
 * each page. After the last page it finishes and opens MainActivity. initData fills the guide
 * items and initView installs them in a GuideAdapter with swiping turned off. initListener wires
 * the button and replays the first page's animation through a payload. adapter is lateinit, so
 * initView must run before initListener uses it.
 */
package com.sw.chatgpt.core.guide

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.databinding.ActivityGuideBinding

/**
 * 引导页
 */
class GuideActivity : BaseMvvmActivity<ActivityGuideBinding, BaseViewModel>() {

    /**
     * Created in initView. It is also the source of the confirm-button clicks handled in
     * initListener.
     */
    private lateinit var adapter: GuideAdapter

    private var guideItems: ArrayList<GuideItem> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
        guideItems.add(
            GuideItem(
                R.mipmap.ic_guide_title_baike,
                "您可以提问任何您想问的",
                "推荐5本科幻小说",
                "guide_one.svga", R.mipmap.ic_guide_tip
            )
        )
        // title = 2 is a flag that GuideAdapter reads as the second page variant, not a drawable
        // id. The first item's title is a real drawable used as a background.
        guideItems.add(
            GuideItem(
                title = 2,
                "我将是您学习的智能辅助助手",
                "把下边这句话翻译成法语、西班牙语、日语、英语、德语我爱你",
                "guide_two.svga", R.mipmap.ic_guide_tip
            )
        )
    }

    override fun initView() {
        adapter = GuideAdapter(this)
        binding.guideViewPager.adapter = adapter
        binding.guideViewPager.setCurrentItem(0)
        // The final setting below turns swiping off, so only the confirm button changes pages.
        binding.guideViewPager.isUserInputEnabled = true
        binding.guideViewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.guideViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adapter.setNewInstance(guideItems)
        binding.guideViewPager.isUserInputEnabled = false
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (binding.guideViewPager.currentItem < 1) {
                binding.guideViewPager.currentItem = binding.guideViewPager.currentItem + 1
                adapter.notifyItemChanged(binding.guideViewPager.currentItem, R.id.svga_guide_tip)
            } else {
                finish()
                startActivity(MainActivity::class.java)
            }
        }
        // Triggers the payload overload for page 0, so its animation restarts once the listener is
        // in place.
        adapter.notifyItemChanged(0, R.id.svga_guide_tip)
    }

    /**
     * Left empty, so the back key cannot leave the guide.
     */
    override fun onBackPressed() {

    }

    override fun initIntentData() {
    }

    override fun initResume() {
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
