/*
 * Hosts the app's main screen. It has a tab layout and pager set up by MainTabHelper, a menu of
 * three feature entries that mirror the pager, and header shortcuts to settings, search,
 * subscription and customer service. initView wires the pager, sends activation and retention
 * reports and asks for version info. For users whose type is 3 it also shows a login dialog before
 * drawing the menu. The menu highlight and the pager stay in step only through select, which both
 * menu clicks and SwitchPageEvent call; pagePosition is the shared record of the current entry.
 * Member status read from SpUser sets the subscription label on each resume and the label sent to
 * customer service.
 */
package com.sw.chatgpt.core.main

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.tt_event.TtEventEnum
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.dialog.AlertLoginDialog
import com.sw.chatgpt.core.main.tab.MainTabHelper
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.setting.SettingActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.update.UpdateViewModel
import com.sw.chatgpt.databinding.ActivityMainBinding
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.ImageUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {

    override fun getLayout(): Int = R.layout.activity_main

    override fun initIntentData() {

    }

    override fun initView() {
        // Attaches the tab layout to the pager; select later moves both of them together.
        MainTabHelper(this).init(binding.tabLayout, binding.mainViewPager)
        //穿山甲激活上报
        initTF()

        // The view model is scoped to this activity, so repeated lookups here return the same
        // instance while the activity lives.
        ViewModelProvider(this)[UpdateViewModel::class.java].getVersionInfo(this)

        // Type 3 gets the login prompt here and the default avatar everywhere else in this class.
        if (SpUser.getUserInfo().type == 3) {
            DialogHelper.show(this, AlertLoginDialog().setListener(object : OppositeListener {
                override fun onConfirm() {
                    startActivity(LoginActivity::class.java)
                }

                // Cancelling shows a one-off guide overlay. The SpGuide flag is saved as soon as
                // the overlay appears, so later cancels skip this block, on this launch or any
                // later one.
                override fun onCancel() {
                    if (!SpGuide.getGuideLogin()) {
                        //未引导
                        if (SpUser.getUserInfo().type == 3) {
                            binding.ivGuideHead.setImageResource(R.mipmap.ic_chat_normal_head)
                        } else {
                            ImageUtils.loadRound(binding.ivGuideHead, SpUser.getUserInfo().imgUrl)
                        }
                        binding.ivGuideHead.visibility = View.VISIBLE
                        binding.clGuide.visibility = View.VISIBLE
                        SpGuide.saveGuideLogin(true)
                        // Tapping either the overlay or its avatar hides both views together, so
                        // neither is left visible alone.
                        binding.clGuide.setOnClickListener(object : OnFastClickListener() {
                            override fun onViewClick(view: View) {
                                binding.ivGuideHead.visibility = View.GONE
                                binding.clGuide.visibility = View.GONE
                            }
                        })

                        binding.ivGuideHead.setOnClickListener(object : OnFastClickListener() {
                            override fun onViewClick(view: View) {
                                binding.ivGuideHead.visibility = View.GONE
                                binding.clGuide.visibility = View.GONE
                            }
                        })


                    }

                }
            }))
        }

        initMainMenu()


    }

    /**
     * Sets the starting menu state. The chat entry is drawn selected to match the starting
     * pagePosition of 0, so the first call to select greys the right entry.
     */
    private fun initMainMenu() {
        StatusBarHelper.initFragmentStatusBar(this, binding.clMainToolBar)
        if (SpUser.getUserInfo().type == 3) {
            binding.ivMainHead.setImageResource(R.mipmap.ic_chat_normal_head)
        } else {
            ImageUtils.loadRound(binding.ivMainHead, SpUser.getUserInfo().imgUrl)
        }
        binding.tvMainTitle.text = AppInfoUtils.getAppNameUpper(MyApplication.getInstance())
        binding.ivAiChat.setImageResource(R.mipmap.ic_ai_chat_select)
        binding.tvAiChat.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Index of the highlighted menu entry: 0 chat, 1 create, 2 assistant. Within this class only
     * select writes it.
     */
    var pagePosition = 0
    /**
     * Does nothing when position equals pagePosition. Otherwise it moves the pager to one item
     * past the menu index, selects the tab at the menu index, greys the old entry, whites the new
     * one and records position. Example: from 0, select(2) sets pager item 3 and tab 2, greys
     * chat, whites assistant, and pagePosition becomes 2. A position outside 0..2 still moves the
     * pager and tab and is stored, but changes no icon.
     */
    private fun select(position: Int) {
        if (pagePosition != position) {
            binding.mainViewPager.currentItem = position + 1
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            when (pagePosition) {
                0 -> {
                    binding.ivAiChat.setImageResource(R.mipmap.ic_ai_chat_un_select)
                    binding.tvAiChat.setTextColor(ContextCompat.getColor(this, R.color.black_aaaaaa))
                }

                1 -> {
                    binding.ivAiCreate.setImageResource(R.mipmap.ic_ai_create_un_select)
                    binding.tvAiCreate.setTextColor(ContextCompat.getColor(this, R.color.black_aaaaaa))
                }

                2 -> {
                    binding.ivAiAssist.setImageResource(R.mipmap.ic_ai_assistant_un_select)
                    binding.tvAiAssist.setTextColor(ContextCompat.getColor(this, R.color.black_aaaaaa))
                }
            }
            when (position) {
                0 -> {
                    binding.ivAiChat.setImageResource(R.mipmap.ic_ai_chat_select)
                    binding.tvAiChat.setTextColor(ContextCompat.getColor(this, R.color.white))

                }

                1 -> {
                    binding.ivAiCreate.setImageResource(R.mipmap.ic_ai_create_select)
                    binding.tvAiCreate.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

                2 -> {
                    binding.ivAiAssist.setImageResource(R.mipmap.ic_ai_assistant_select)
                    binding.tvAiAssist.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
            }
            // Stored last, so the first when above greys the entry that was selected before this
            // call.
            pagePosition = position

        }
    }

    /**
     * Sends install and retention reports on every initView call. The day checks form one else-if
     * chain, so at most one day event goes out per call. The second-day check comes first: when it
     * holds, the Ks day-2 event is not sent even if getRegisterDay also returns 2. The 24-hour
     * check and the open and active events run regardless of the chain.
     */
    private fun initTF() {
        CsjActivationAnalysisReportHelper.reportActivation(this)
        AppStoreTfHelper.bindPlatform(this)
        if (SpRetained.isRegisterSecondDay()) {
            KsEventReportHelper.apiReport(this, KsEventEnum.RetainedNextDay)
            TtEventReportHelper.apiReport(this, TtEventEnum.RetainedNextDay)
            AppStoreTfHelper.reportRetainedNextDay(this)
        } else if (SpRetained.getRegisterDay() == 2) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained2Day)
        } else if (SpRetained.getRegisterDay() == 3) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained3Day)
        } else if (SpRetained.getRegisterDay() == 4) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained4Day)
        } else if (SpRetained.getRegisterDay() == 5) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained5Day)
        } else if (SpRetained.getRegisterDay() == 6) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained6Day)
        } else if (SpRetained.getRegisterDay() == 7) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained7Day)
        } else if (SpRetained.getRegisterDay() == 14) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained14Day)
        } else if (SpRetained.getRegisterDay() == 30) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained30Day)
        }
        if (SpRetained.isRegister24H()) {
            KsEventReportHelper.apiReport(this, KsEventEnum.Retained24H)
        }

        KsEventReportHelper.apiReport(this, KsEventEnum.OPEN_APP)
        TtEventReportHelper.apiReport(this, TtEventEnum.OpenApp)

        KsEventReportHelper.apiReport(this, KsEventEnum.ACTIVE)
    }

    override fun initData() {
        viewModel.getWord(this)
        viewModel.getType2Word(this)
    }

    override fun initListener() {
        binding.ivMainHead.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SettingActivity::class.java)
            }
        })

        binding.tvAiOrder.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
        binding.ivAiOrder.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
        binding.ivMainSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        // The pick and open controls are complementary. Collapsing hides the menu and shows the
        // open button, and the open button reverses it, so exactly one of the two is visible after
        // either tap.
        binding.tvMainPick.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.clMainMenu.visibility = View.GONE
                binding.ivMainOpen.visibility = View.VISIBLE
            }
        })
        binding.ivMainOpen.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.clMainMenu.visibility = View.VISIBLE
                binding.ivMainOpen.visibility = View.GONE
            }
        })
        // The image and label of each menu entry both call select with the same index, so a tap on
        // either gives the same result.
        binding.ivAiChat.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(0)
            }
        })
        binding.tvAiChat.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(0)
            }
        })
        binding.ivAiCreate.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(1)
            }
        })
        binding.tvAiCreate.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(1)
            }
        })
        binding.ivAiAssist.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(2)
            }
        })
        binding.tvAiAssist.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                select(2)
            }
        })
        binding.tvMainCustome.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The second argument joins app name, user name, a membership label and user id
                // with colons. Status 1 gives 非会员 (non-member), 2 gives 会员 (member), and any other
                // value, including 0, falls to 终身会员 (lifetime member). Example: status 2, name A
                // and id 7 give <app name>:A:会员:7.
                ChatCustomerServerHelper().startServer(
                    ConfigManager.getInstance().KF_ACCESS_ID,
                    AppInfoUtils.getAppName(this@MainActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId,
                    SpUser.getUserInfo().userId.toString()
                )
            }
        })
        binding.tvMainSetting.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SettingActivity::class.java)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * The tab area is hidden while a multiple-select mode is shown and returns when the event
     * reports isShow false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleSelectEvent(event: MultipleSelectEvent) {
        if (event.isShow) {
            binding.clTab.visibility = View.GONE
        } else {
            binding.clTab.visibility = View.VISIBLE
        }
    }

    /**
     * Goes through select so the pager, tabs, menu highlight and pagePosition change together; a
     * position equal to the current one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event: SwitchPageEvent) {
        select(event.position)
    }


    /**
     * Re-reads the stored user so the header avatar follows changes to the stored user type or
     * image without recreating the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshChatEvent) {
        if (SpUser.getUserInfo().type == 3) {
            binding.ivMainHead.setImageResource(R.mipmap.ic_chat_normal_head)
        } else {
            ImageUtils.loadRound(binding.ivMainHead, SpUser.getUserInfo().imgUrl)
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initResume() {

    }

    /**
     * Checked on every resume rather than once in initView, so the label and icon update after
     * returning from SubscriptionActivity or any other screen. Status 1 shows the subscribe
     * prompt; any other status shows the member-center label with the VIP icon.
     */
    override fun onResume() {
        super.onResume()

        if (SpUser.getStatus() == 1) {
            binding.tvAiOrder.text = "订阅"
            binding.ivAiOrder.setImageResource(R.mipmap.ic_main_tab_ai_order)

        } else {
            binding.tvAiOrder.text = "会员中心"
            binding.ivAiOrder.setImageResource(R.mipmap.ic_main_tab_ai_order_vip)
        }
    }
}
