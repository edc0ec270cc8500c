/*
 * Receives the WeChat payment result delivered in this activity's intent and turns it into an
 * in-app reaction. onCreate builds an IWXAPI with the configured app id and hands it the intent,
 * and the SDK then calls onReq or onResp on this instance. For payment responses, success is
 * broadcast as a PayEvent, errors and cancellations are shown as toasts, and the activity then
 * closes; other response types leave it open.
 */
package com.sw.app230.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lanrotro.log.KLog;
import com.lanrotro.toast.ToastUtil;
import com.sw.app230.R;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.chatgpt.config.ConfigManager;
import com.sw.chatgpt.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        // The false argument turns off the SDK's signature check for this instance.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().getWECHAT_APP_ID(), false);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        KLog.e("onReq" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) { // 支付返回参数
            KLog.e("baseResp.errCode====" + resp.errCode);
            // Codes other than 0, -1 and -2 fall through without any message, but the activity
            // still finishes.
            switch (resp.errCode) {
                case 0://支付成功
                    EventBusHelper.post(new PayEvent());
                    break;
                case -1:
                    ToastUtil.show("支付异常");
                    break;
                case -2:
                    ToastUtil.show("支付取消");
                    break;
            }
            finish();
        }
    }
}
