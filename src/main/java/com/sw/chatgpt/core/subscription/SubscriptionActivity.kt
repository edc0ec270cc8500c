/*
 * Runs the membership purchase screen: it shows the user's current membership state, lists the
 * priced plans, and starts a WeChat or Alipay payment for the chosen plan. initData creates the
 * WeChat API, adapters and end-of-day countdown, then fires the view-model requests;
 * initResponseListener observes their results and fills the plan grid, comments and barrage. A tap
 * on unlock turns the highlighted top card or the selected grid item into an order request, and
 * the returned order goes to doWXPay or doAliPay. Payment outcomes come back through onPayEvent
 * for WeChat or mHandler for Alipay, and both show confirm dialogs that end in vipView redrawing
 * the header.
 */
package com.sw.chatgpt.core.subscription

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.subscription.adapter.CommentAdapter
import com.sw.chatgpt.core.subscription.adapter.VipAdapter
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.PayResult
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.core.subscription.dialog.ExitSubscriptionDialog
import com.sw.chatgpt.core.subscription.dialog.PayDialog
import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.core.subscription.dialog.VipOpenSuccessDialog
import com.sw.chatgpt.databinding.ActivitySubscriptionBinding
import com.sw.chatgpt.event.PayEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DateUtil
import com.sw.chatgpt.util.DialogHelper
import com.sw.chatgpt.util.ImageUtils
import com.sw.chatgpt.util.MarqueeHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class SubscriptionActivity : BaseMvvmActivity<ActivitySubscriptionBinding, SubscriptionViewModel>() {
    override fun getLayout(): Int {
        return R.layout.activity_subscription
    }

    override fun initIntentData() {
    }

    /**
     * Redraws the membership header on every resume, so a change to the cached user status shows
     * up when the user returns to this screen.
     */
    override fun initResume() {
        vipView()
    }

    override fun useEventBus() = true

    /**
     * Assigned in initData; initListener, initVipTop and the member-list observer all read it, so
     * they must not run before initData.
     */
    lateinit var vipAdapter: VipAdapter
    private var api: IWXAPI? = null

    override fun initData() {
        // Created with the configured WeChat app id; doWXPay sends its PayReq through this
        // instance and does nothing while it is null.
        api = WXAPIFactory.createWXAPI(this@SubscriptionActivity, ConfigManager.getInstance().WECHAT_APP_ID, true)
        api?.registerApp(ConfigManager.getInstance().WECHAT_APP_ID)!!

        //vip 类型
        vipAdapter = VipAdapter(this@SubscriptionActivity)
        commentAdapter = CommentAdapter()

        binding.rvSubscriptionVipType.layoutManager = GridLayoutManager(this@SubscriptionActivity, 3)

        // Counts down to 23:59:59 of the current day, ticking every 1000 ms. Calendar.MONTH is
        // zero-based, hence the +1; the duration itself is whatever DateUtil.calculateTime returns
        // for that end time.
        timer = CountDownTimerSupport(
            DateUtil.calculateTime(
                "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} 23:59:59",
                "yyyy-MM-dd HH:mm:ss"
            ), 1000
        )

        binding.rvSubscriptionVipType.adapter = vipAdapter
        binding.rvSubscriptionComment.layoutManager = GridLayoutManager(this@SubscriptionActivity, 1)
        binding.rvSubscriptionComment.adapter = commentAdapter

        // These requests only start loading; their data reaches the screen through the observers
        // registered in initResponseListener.
        viewModel.getRandomImg()
        viewModel.getAppraiseList()

        initPayWay()

        viewModel.getMemberMoneyList()

        // The Alipay option is shown only when AdConfig.OPEN_ALIPAY is set; payWay keeps its own
        // value either way.
        if(AdConfig.OPEN_ALIPAY)
            binding.tvSubscriptionAliPay.visibility = View.VISIBLE
        else
            binding.tvSubscriptionAliPay.visibility = View.GONE
    }

    override fun initView() {
        vipView()

        // Draws the original price with a line through it, next to the current price.
        binding.tvPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    @SuppressLint("SetTextI18n")
    internal fun vipView() {
        if (SpUser.getUserInfo().type == 3) {
            binding.ivSubscriptionUserIcon.setImageResource(R.mipmap.ic_chat_normal_head)
        } else {
            ImageUtils.loadRound(binding.ivSubscriptionUserIcon, SpUser.getUserInfo().imgUrl)
        }
        binding.tvSubscriptionUserName.text = SpUser.getUserInfo().name
        // Chooses the header text, colour and which purchase views are visible; a status other
        // than 1, 2 or 3 leaves the views as they were.
        when (SpUser.getStatus()) {
            1 -> {
                //普通用户
                if (TextUtils.isEmpty(SpUser.getOutDate())) {
                    binding.tvSubscriptionUserOutTime.text = "您还不是尊贵的会员"
                } else {
                    // A positive day count is shown as the number of days since expiry; zero or a
                    // negative count falls back to the "just expired" text.
                    if (DateUtil.calculateDays(SpUser.getOutDate(), "yyyy-MM-dd HH:mm:ss") > 0) {
                        binding.tvSubscriptionUserOutTime.text =
                            "您的会员已经过期" + DateUtil.calculateDays(SpUser.getOutDate(), "yyyy-MM-dd HH:mm:ss") + "天"
                    } else {
                        binding.tvSubscriptionUserOutTime.text = "您的会员已经刚刚过期了"
                    }
                }
                binding.rvSubscriptionVipType.visibility = View.VISIBLE
                binding.clPay.visibility = View.VISIBLE
                binding.ivSubscriptionVipIcon.setImageResource(R.mipmap.ic_subscription_vip_icon)
                binding.tvSubscriptionUserOutTime.setTextColor(resources.getColor(R.color.white))
                // Once the pay bar is laid out, the scroll view gets bottom padding equal to its
                // height, so the last content can scroll clear of the bar.
                binding.clPay.viewTreeObserver.addOnGlobalLayoutListener {
                    binding.svSubscriptionMain.setPadding(0, 0, 0, binding.clPay.height)
                }
            }
            2 -> {
                //普通会员
                binding.tvSubscriptionUserOutTime.text =
                    "VIP会员：" + SpUser.getOutDate().subSequence(0, 10) + "到期"
                binding.rvSubscriptionVipType.visibility = View.VISIBLE
                binding.clPay.visibility = View.VISIBLE
                binding.clVipMainTop.visibility = View.VISIBLE
                binding.svgaVipTip.visibility = View.VISIBLE
                binding.tvCountDown.visibility = View.VISIBLE
                binding.ivSubscriptionVipIcon.setImageResource(R.mipmap.ic_subscription_vip_gold_icon)
                binding.tvSubscriptionUserOutTime.setTextColor(resources.getColor(R.color.yellow_FFEF62))
                binding.clPay.viewTreeObserver.addOnGlobalLayoutListener {
                    binding.svSubscriptionMain.setPadding(0, 0, 0, binding.clPay.height)
                }
            }
            // This status hides the plan grid, pay bar, top card, tip and countdown, and the
            // padding listener resets the bottom padding to zero.
            3 -> {
                //终身会员
                binding.tvSubscriptionUserOutTime.text = "终身会员"
                binding.rvSubscriptionVipType.visibility = View.GONE
                binding.clPay.visibility = View.GONE
                binding.clVipMainTop.visibility = View.GONE
                binding.svgaVipTip.visibility = View.GONE
                binding.tvCountDown.visibility = View.GONE
                binding.ivSubscriptionVipIcon.setImageResource(R.mipmap.ic_subscription_vip_gold_icon)
                binding.tvSubscriptionUserOutTime.setTextColor(resources.getColor(R.color.yellow_FFEF62))
                binding.clPay.viewTreeObserver.addOnGlobalLayoutListener {
                    binding.svSubscriptionMain.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * 微信支付宝支付界面
     */
    private fun initPayWay() {
        // payWay true marks Alipay as checked and WeChat as unchecked; false does the reverse.
        // Only the right-hand check drawable changes.
        if (payWay) {
            binding.tvSubscriptionAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_ali_pay, 0,
                R.mipmap.ic_check, 0
            )
            binding.tvSubscriptionWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_wx_pay, 0,
                R.mipmap.ic_un_check, 0
            )
        } else {
            binding.tvSubscriptionAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_ali_pay, 0,
                R.mipmap.ic_un_check, 0
            )
            binding.tvSubscriptionWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_wx_pay, 0,
                R.mipmap.ic_check, 0
            )
        }
    }

    /**
     * Holds the first plan of the member list; the highlighted top card and its prices are drawn
     * from it.
     */
    private var topItem: VIPBean.Item? = null
    override fun initListener() {
        // Picking a grid plan deselects the top card, leaves only the tapped item selected, and
        // copies that item's prices into the pay bar.
        vipAdapter.setOnItemClickListener { adapter, view, position ->
            initVipTop(false)
            for (i in vipAdapter.data.indices) {
                if (i == position) {
                    vipAdapter.data[i].select = true
                    binding.tvPriceNow.text = "￥" + vipAdapter.data[i].money
                    binding.tvPriceOld.text = "￥" + vipAdapter.data[i].oldMoney
                } else {
                    vipAdapter.data[i].select = false
                }
            }
            vipAdapter.notifyDataSetChanged()
        }

        //解锁VIP
        binding.tvSubscriptionUnlockVip.setOnClickListener(object : OnFastClickListener() {
            // When the top card is selected the order is for topItem; otherwise it is for the
            // first selected grid item, and with none selected no order is made. payWay false
            // sends a WeChat order, true an Alipay one.
            override fun onViewClick(view: View) {
                if (SpUser.getUserInfo().type != 3) {
                    if (binding.clVipMainTop.isSelected) {
                        typeTitle = topItem?.title
                        if (!payWay) {
                            viewModel.createWxOrder(topItem?.id!!)
                        } else {
                            viewModel.createAliOrder(topItem?.id!!)
                        }
                    } else {
                        for (item in vipAdapter.data) {
                            if (item.select) {
                                typeTitle = item.title
                                if (!payWay) {
                                    viewModel.createWxOrder(item.id)
                                } else {
                                    viewModel.createAliOrder(item.id)
                                }
                                break
                            }
                        }
                    }
                } else {
                    // Users whose type is 3 are sent to the login screen instead of ordering.
                    startActivity(LoginActivity::class.java)
                }
            }
        })

        binding.ivSubscriptionBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Status above 1 leaves at once; status 1 shows the exit dialog, where confirm
                // keeps the screen open and cancel closes it.
                if (SpUser.getStatus() > 1) {
                    finish()
                } else {
                    DialogHelper.show(this@SubscriptionActivity, ExitSubscriptionDialog().setListener(
                        object : OppositeListener {
                            override fun onConfirm() {
                            }

                            override fun onCancel() {
                                finish()
                            }
                        }))
                }
            }
        })

        binding.clVipMainTop.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                initVipTop(true)
            }
        })

        binding.tvSubscriptionWxPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                payWay = false
                initPayWay()
            }
        })

        binding.tvSubscriptionAliPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                payWay = true
                initPayWay()
            }
        })

        if (timer != null) {
            // Splits the remaining time into hours, minutes and seconds. Example: 5,025,000 ms is
            // 5025 s, giving 1 hour, 1425 % ... 23 minutes and 45 seconds, shown as 01:23:45.
            timer!!.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvCountDown.text = String.format(
                        "%02d:%02d:%02d", millisUntilFinished / 1000 / 3600,
                        millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60
                    )
                }

                // At the end of the day's countdown the tip animation and countdown text are
                // hidden.
                override fun onFinish() {
                    binding.svgaVipTip.visibility = View.GONE
                    binding.tvCountDown.visibility = View.GONE
                }

                override fun onCancel() {
                }
            })
        }
        if (timer != null) {
            timer!!.start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initVipTop(isTop: Boolean) {
        binding.clVipMainTop.isSelected = isTop
        if (isTop) {
            for (i in vipAdapter.data.indices) {
                vipAdapter.data[i].select = false
            }
            vipAdapter.notifyDataSetChanged()
            binding.tvPriceNow.text = "￥" + topItem?.money
            binding.tvPriceOld.text = "￥" + topItem?.oldMoney
            binding.tvVipTitleTop.text = topItem?.title
            binding.tvVipTitleTop.setTextColor(resources.getColor(R.color.white))
            binding.tvVipPriceTop.text = "¥" + topItem?.money
            binding.tvVipPriceTop.setTextColor(resources.getColor(R.color.white))
            binding.tvVipOldPriceTop.text = "¥" + topItem?.oldMoney
            binding.tvVipOldPriceTop.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvVipOldPriceTop.setTextColor(resources.getColor(R.color.white_CCFFFFFF))
            binding.tvVipDayMoneyTop.text = topItem?.dayMoney.toString()
            binding.tvVipDayMoneyTop.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.tvVipTitleTop.text = topItem?.title
            binding.tvVipTitleTop.setTextColor(resources.getColor(R.color.white))
            binding.tvVipPriceTop.text = "¥" + topItem?.money
            binding.tvVipPriceTop.setTextColor(resources.getColor(R.color.white_CCFFFFFF))
            binding.tvVipOldPriceTop.text = "¥" + topItem?.oldMoney
            binding.tvVipOldPriceTop.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvVipOldPriceTop.setTextColor(resources.getColor(R.color.white_66ffffff))
            binding.tvVipDayMoneyTop.text = topItem?.dayMoney.toString()
            binding.tvVipDayMoneyTop.setTextColor(resources.getColor(R.color.white_66ffffff))
        }
    }


    /**
     * Keep the most recent orders: onPayEvent needs wxOrder's prepayId and the Alipay handler
     * needs aliOrder's orderId after the SDK returns.
     */
    var wxOrder: WXOrderBean? = null
    var aliOrder: AliOrderBean? = null
    private var calendar: Calendar = Calendar.getInstance()
    private var timer: CountDownTimerSupport? = null
    /**
     * true selects Alipay, false WeChat; Alipay is the default.
     */
    private var payWay = true
    /**
     * Set to the title of the plan being ordered whenever unlock sends an order.
     */
    private var typeTitle: String? = null
    override fun initResponseListener() {
        super.initResponseListener()
        // An empty list changes nothing. Otherwise the first plan is flagged for the tip and as
        // selected, becomes topItem and selects the top card. initVipTop runs before
        // setNewInstance, so its clearing loop acts on the adapter's previous data, not on this
        // list.
        viewModel.getMemberMoneyListResult.observe(this, Observer {
            if (it != null) {
                if (it.list?.isNotEmpty()!!) {
                    it.list?.get(0)?.showTip = true
                    it.list?.get(0)?.select = true
                    topItem = it.list?.get(0)
                    initVipTop(true)
                    vipAdapter.setNewInstance(it.list)
                    binding.tvPriceNow.text = "￥" + vipAdapter.data[0].money
                    binding.tvPriceOld.text = "￥" + vipAdapter.data[0].oldMoney
                }
            }
        })
        //生成订单返回
        viewModel.createWxOrderResult.observe(this, Observer {
            if (it != null) {
                wxOrder = it
                doWXPay(it)
            }
        })

        // A new Alipay order is stored and paid on a background thread by doAliPay.
        viewModel.createAliOrderResult.observe(this, Observer { it->
            if (it != null) {
                aliOrder = it
                doAliPay(it)
            }
        })

        // A non-null query result counts as paid: success dialog and header refresh. A null result
        // shows the fail dialog, whose cancel opens customer service with
        // "appName:name:statusLabel:userId" and the user id as visitor.
        viewModel.queryWxOrderResult.observe(this, Observer {
            if (it != null) {
                DialogHelper.show(this, VipOpenSuccessDialog())
                vipView()
            } else {
                DialogHelper.show(this, PayFailDialog(false).setListener(
                    object : OppositeListener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                            val customerId = ConfigManager.getInstance().KF_ACCESS_ID
                            val info =
                                AppInfoUtils.getAppName(this@SubscriptionActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId
                            val visitorId = SpUser.getUserInfo().userId.toString()
                            ChatCustomerServerHelper().startServer(customerId, info, visitorId)
                        }
                    }))
            }
        })

        // Handles the Alipay order query the same way as the WeChat one, including the
        // customer-service fallback.
        viewModel.queryAlipayOrderResult.observe(this, Observer {
            if (it != null) {
                DialogHelper.show(this, VipOpenSuccessDialog())
                vipView()
            } else {
                DialogHelper.show(this, PayFailDialog(false).setListener(
                    object : OppositeListener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                            val customerId = ConfigManager.getInstance().KF_ACCESS_ID
                            val info =
                                AppInfoUtils.getAppName(this@SubscriptionActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId
                            val visitorId = SpUser.getUserInfo().userId.toString()
                            ChatCustomerServerHelper().startServer(customerId, info, visitorId)
                        }
                    }))
            }
        })

        // The barrage is filled only when the image list has at least one entry.
        viewModel.getRandomImgResult.observe(this, Observer {
            if (it != null) {
                if (it.list?.size!! > 0) {
                    MarqueeHelper.barrageData(it, binding.barrageView)
                }
            }
        })

        //获取用户评论
        viewModel.getAppraiseListResult.observe(this, Observer {
            if (it != null) {
                if (it.list?.size!! > 0) {
                    commentAdapter.setNewInstance(it.list!!)
                }
            }
        })
    }

    /**
     * Combines the configured app id and partner id with the server's nonce, prepay id, timestamp
     * and signature; packageValue is the fixed "Sign=WXPay". The payment outcome arrives later as
     * a PayEvent handled by onPayEvent.
     */
    private fun doWXPay(data: WXOrderBean) {
        val payReq = PayReq()
        payReq.appId = ConfigManager.getInstance().WECHAT_APP_ID
        payReq.nonceStr = data.nonceStr
        payReq.partnerId = ConfigManager.getInstance().PARTNER_ID
        payReq.prepayId = data.prepayId
        payReq.packageValue = "Sign=WXPay"
        payReq.timeStamp = data.timestamp.toString()
        payReq.sign = data.sign
        api?.sendReq(payReq)
    }

    private fun doAliPay(data: AliOrderBean) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
            // result map to mHandler with SDK_PAY_FLAG.
            val payRunnable = Runnable {
                val alipay =
                    PayTask(this@SubscriptionActivity)
                val result: Map<String, String> = alipay.payV2(data.orderStr,true)
                Log.i("msp", result.toString())
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
    }

    private val SDK_PAY_FLAG = 1
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on that thread and may touch views.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Only the 9000 status opens a dialog; any other status shows nothing.
                    val payResult = PayResult(msg.obj as Map<String,String>)
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    val resultInfo: String = payResult.result // 同步返回需要验证的信息
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        DialogHelper.show(this@SubscriptionActivity, PayDialog(aliOrder?.orderId!!,true)
                            .setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    DialogHelper.show(this@SubscriptionActivity, VipOpenSuccessDialog())
                                    vipView()
                                }

                                override fun onCancel() {
                                    DialogHelper.show(this@SubscriptionActivity, PayFailDialog(true).setListener(AliPayQueryListener(this@SubscriptionActivity)))
                                }
                            }))
                    }
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(payEvent: PayEvent?) {
        if (wxOrder != null) {
            DialogHelper.show(this@SubscriptionActivity, PayDialog(wxOrder?.prepayId!!,false)
                .setListener(object: OppositeListener {
                    override fun onConfirm() {
                        DialogHelper.show(this@SubscriptionActivity, VipOpenSuccessDialog())
                        vipView()
                    }

                    override fun onCancel() {
                        DialogHelper.show(this@SubscriptionActivity, PayFailDialog(true).setListener(
                            object : OppositeListener {
                                // Querying again by prepayId sends the answer to the
                                // queryWxOrderResult observer, which shows success or the fail
                                // dialog.
                                override fun onConfirm() {
                                    val orderNo = wxOrder?.prepayId!!
                                    viewModel.queryWxOrder(orderNo)
                                }

                                override fun onCancel() {
                                    val customerId = ConfigManager.getInstance().KF_ACCESS_ID
                                    val info =
                                        AppInfoUtils.getAppName(this@SubscriptionActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId
                                    val visitorId = SpUser.getUserInfo().userId.toString()
                                    ChatCustomerServerHelper().startServer(customerId, info, visitorId)
                                }
                            }))
                    }
                }))
        }
    }

    /**
     * Assigned in initData and filled by the appraise-list observer once a non-empty list arrives.
     */
    lateinit var commentAdapter:CommentAdapter
}
