/*
 * Shows one unpaid order passed in the intent and pays it through WeChat or Alipay, depending on
 * the order's payType. A confirm click asks SubscriptionViewModel to create a platform order, and
 * an observer stores it in wxOrder or aliOrder and launches that SDK. The Alipay result comes back
 * from a worker thread through mHandler, and the WeChat result comes as an EventBus PayEvent. Both
 * paths then ask the user whether payment finished, and on doubt offer a status query through the
 * view model or a customer-service chat. The query observers show either a VIP success dialog or a
 * failure dialog.
 */
package com.sw.chatgpt.core.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.chat.bean.UnPayBean
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.subscription.SubscriptionViewModel
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.PayResult
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.core.subscription.dialog.PayDialog
import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.core.subscription.dialog.PaySuccessDialog
import com.sw.chatgpt.core.subscription.dialog.VipOpenSuccessDialog
import com.sw.chatgpt.databinding.ActivityPayBinding
import com.sw.chatgpt.event.PayEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Depends on the base class calling initIntentData before initView and initListener, because those
 * read bean, and on initData setting up api before any WeChat order arrives.
 */
class PayActivity : BaseMvvmActivity<ActivityPayBinding, SubscriptionViewModel>() {

    companion object {
        private const val PAY_BEAN = "PAY_BEAN"

        @JvmStatic
        fun start(context: Activity, bean: UnPayBean) {
            // The UnPayBean goes into the intent as a Serializable extra, so it has to be
            // serializable for initIntentData to read it back.
            context.startActivity(Intent(context, PayActivity::class.java).putExtra(PAY_BEAN, bean))
        }
    }

    /**
     * Null only until initIntentData runs or when the extra is missing; the later code reads it
     * through safe calls or !!.
     */
    private var bean: UnPayBean? = null

    /**
     * Registers this activity with EventBus so onPayEvent can receive the WeChat payment callback.
     */
    override fun useEventBus() = true

    override fun getLayout() = R.layout.activity_pay

    override fun initResume() {
    }

    override fun initIntentData() {
        bean = intent.getSerializableExtra(PAY_BEAN) as? UnPayBean
        // A missing or wrong-typed extra ends the screen at once with a toast, because there is no
        // order to show or pay.
        if (bean == null) {
            ToastUtil.show("订单获取失败，请稍后重试")
            finish()
        }
    }

    override fun initData() {
        // Creates and registers the WeChat API under the configured app id; doWXPay sends nothing
        // while api is still null.
        api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().WECHAT_APP_ID, true)
        api!!.registerApp(ConfigManager.getInstance().WECHAT_APP_ID)
    }

    override fun initView() {
        binding.tvTitle.setText(bean?.title)
        binding.tvPrice.text = "￥" + bean?.price
        binding.tvOrderId.text = "订单号:" + bean?.orderId
        // payType 1 selects WeChat, and any other value, including a null bean, selects Alipay.
        // INVISIBLE keeps the hidden label's layout space.
        if (bean?.payType == 1) {
            binding.tvWxPay.visibility = View.VISIBLE
            binding.tvAliPay.visibility = View.INVISIBLE
        } else {
            binding.tvWxPay.visibility = View.INVISIBLE
            binding.tvAliPay.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.tvPayConfirm.setOnClickListener(object : OnFastClickListener() {
            public override fun onViewClick(view: View) {
                // The same payType test as initView picks the order call. bean.type must be
                // non-null here, and OnFastClickListener is the click handler.
                if (bean?.payType == 1) viewModel.createWxOrder(bean?.type!!)
                else viewModel.createAliOrder(bean?.type!!)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Null results are ignored. A non-null order is stored first because onPayEvent and the
        // status query read wxOrder later.
        viewModel.createWxOrderResult.observe(this, Observer { wxOrderBean: WXOrderBean? ->
            if (wxOrderBean != null) {
                wxOrder = wxOrderBean
                doWXPay(wxOrderBean)
            }
        })
        viewModel.createAliOrderResult.observe(this, Observer { aliOrderBean: AliOrderBean? ->
            if (aliOrderBean != null) {
                // Stored before paying because mHandler later reads aliOrder.orderId for the
                // confirm dialog and the status query.
                aliOrder = aliOrderBean
                doAliPay(aliOrderBean)
            }
        })
        // A non-null LoginBean means the server confirmed the WeChat payment, and null means it
        // did not. Closing the success dialog finishes the activity.
        viewModel.queryWxOrderResult.observe(this, Observer { loginBean: LoginBean? ->
            if (loginBean != null) {
                DialogHelper.show(this, VipOpenSuccessDialog().setListener(object : SingleListener {
                    override fun onConfirm() {
                        finish()
                    }
                }))
            } else {
                DialogHelper.show(this, PayFailDialog(false).setListener(object : OppositeListener {
                    override fun onCancel() {
                        // Opens a customer-service chat labelled "<app name>:<user name>:<status
                        // label>:<userId>". Status 1 and status 2 each map to their own label, and
                        // any other status gets a third label.
                        ChatCustomerServerHelper().startServer(ConfigManager.getInstance().KF_ACCESS_ID,
                            AppInfoUtils.getAppName(this@PayActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1)
                                "非会员"
                            else (if (SpUser.getStatus() == 2) "会员" else "终身会员")) + ":" + SpUser.getUserInfo().userId,
                            SpUser.getUserInfo().userId.toString())
                    }

                    // Confirming the failure dialog only dismisses it, so the user stays on this
                    // screen and can pay again.
                    override fun onConfirm() {}
                }))
            }
        })
        // Same handling as the WeChat query, fed by queryAlipayOrder from the Alipay failure
        // dialog.
        viewModel.queryAlipayOrderResult.observe(this, Observer { loginBean: LoginBean? ->
            if (loginBean != null) {
                DialogHelper.show(this, VipOpenSuccessDialog().setListener(object : SingleListener {
                    override fun onConfirm() {
                        finish()
                    }
                }))
            } else {
                DialogHelper.show(this, PayFailDialog(false).setListener(object : OppositeListener {
                    override fun onCancel() {
                        ChatCustomerServerHelper().startServer(ConfigManager.getInstance().KF_ACCESS_ID,
                            AppInfoUtils.getAppName(this@PayActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1)
                                "非会员"
                            else (if (SpUser.getStatus() == 2) "会员" else "终身会员")) + ":" + SpUser.getUserInfo().userId,
                            SpUser.getUserInfo().userId.toString())
                    }

                    override fun onConfirm() {}
                }))
            }
        })
    }

    private var api: IWXAPI? = null
    private fun doWXPay(data: WXOrderBean) {
        val request = PayReq()
        request.appId = ConfigManager.getInstance().WECHAT_APP_ID
        request.nonceStr = data.nonceStr
        request.partnerId = ConfigManager.getInstance().PARTNER_ID
        request.prepayId = data.prepayId
        // A fixed package value sent with every app payment request. The other fields come from
        // the server order and the app config.
        request.packageValue = "Sign=WXPay"
        request.timeStamp = data.timestamp.toString()
        request.sign = data.sign
        // Only hands the request to the WeChat app. The outcome arrives later as a PayEvent, not
        // as a return value.
        if (api != null) api!!.sendReq(request)
    }

    var aliOrder: AliOrderBean? = null
    var wxOrder: WXOrderBean? = null
    /**
     * Message tag shared by doAliPay and mHandler, so the handler reacts only to Alipay results.
     */
    private val SDK_PAY_FLAG = 1
    private fun doAliPay(data: AliOrderBean) {
        // payV2 blocks until the Alipay screen closes, so it runs on a new thread and sends its
        // result back through mHandler instead of touching views.
        Thread(Runnable {
            val pu = PayTask(this)
            // Returns the result as a String map. The second argument asks the SDK to show its
            // loading UI.
            val payResult = pu.payV2(data.orderStr, true)
            Log.i("msp", payResult.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = payResult
            mHandler.sendMessage(msg)
        }).start()
    }

    /**
     * Built with no Looper argument during activity construction, so it is tied to the main
     * thread's Looper and handleMessage can show dialogs.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val resultInfo: Map<String, String> = msg.obj as Map<String, String>
                val payResult: PayResult = PayResult(resultInfo)
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                val syncResult: String = payResult.result
                val resultStatus: String = payResult.getResultStatus()
                // Only result status "9000" leads to a dialog. Any other status shows nothing, and
                // the user stays on the screen.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Asks the user whether payment finished, keyed by the Alipay orderId. The
                    // true flag differs from the false passed for WeChat in onPayEvent.
                    val pay = PayDialog(aliOrder?.orderId!!, true)
                    DialogHelper.show(this@PayActivity, pay.setListener(object : OppositeListener {
                        override fun onCancel() {
                            // On "not paid", a failure dialog lets the user re-query the order on
                            // the server or contact customer service.
                            DialogHelper.show(this@PayActivity, PayFailDialog(true).setListener(object :
                                OppositeListener {
                                override fun onConfirm() {
                                    // The answer arrives in the queryAlipayOrderResult observer.
                                    viewModel.queryAlipayOrder(aliOrder?.orderId!!)
                                }

                                override fun onCancel() {
                                    ChatCustomerServerHelper().startServer(ConfigManager.getInstance().KF_ACCESS_ID,
                                        AppInfoUtils.getAppName(this@PayActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1)
                                            "非会员"
                                        else (if (SpUser.getStatus() == 2) "会员" else "终身会员")) + ":" + SpUser.getUserInfo().userId,
                                        SpUser.getUserInfo().userId.toString())
                                }
                            }))
                        }

                        override fun onConfirm() {
                            // Shows the success dialog and closes this activity right after, with
                            // no server query on this path.
                            DialogHelper.show(this@PayActivity, PaySuccessDialog(bean?.title!!))
                            finish()
                        }
                    }))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // A PayEvent that arrives before a WeChat order was created is ignored. The event's
        // contents are never read; only the stored wxOrder matters.
        if (wxOrder != null) {
            // Mirrors the Alipay flow but keys everything by prepayId, which is also what
            // queryWxOrder receives.
            DialogHelper.show(this, PayDialog(wxOrder?.prepayId!!, false).setListener(object : OppositeListener {
                override fun onCancel() {
                    DialogHelper.show(this@PayActivity, PayFailDialog(true).setListener(object : OppositeListener {
                        override fun onConfirm() {
                            viewModel.queryWxOrder(wxOrder?.prepayId!!)
                        }

                        override fun onCancel() {
                            ChatCustomerServerHelper().startServer(ConfigManager.getInstance().KF_ACCESS_ID,
                                AppInfoUtils.getAppName(this@PayActivity) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1)
                                    "非会员"
                                else (if (SpUser.getStatus() == 2) "会员" else "终身会员")) + ":" + SpUser.getUserInfo().userId,
                                SpUser.getUserInfo().userId.toString())
                        }
                    }))
                }

                // Trusts the user's answer and finishes without querying the server, as on the
                // Alipay path.
                override fun onConfirm() {
                    DialogHelper.show(this@PayActivity, PaySuccessDialog(bean?.title!!))
                    finish()
                }
            }))
        }
    }
}
