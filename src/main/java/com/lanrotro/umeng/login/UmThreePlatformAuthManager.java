/*
 * Wraps the Umeng share API for QQ and WeChat login, and runs an Alipay account-authorization
 * task. The static init registers the SDK key and the WeChat app id and secret. Every login,
 * install check and Alipay auth casts the stored context to Activity, so the context must be one.
 * The host activity forwards onActivityResult, onSaveInstanceState and release to this manager's
 * UMShareAPI. The Alipay listener is kept in a field that the shared callback reads when the task
 * reports back.
 */
package com.lanrotro.umeng.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.sw.basiclib.utils.ToastUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UmThreePlatformAuthManager {

    private Context mContext;

    private final UMShareAPI mUmShareAPI;

    public UmThreePlatformAuthManager(Context context) {
        mContext = context;
        mUmShareAPI = UMShareAPI.get(context);
    }

    /**
     * 初始化
     *
     * @param context        上下文
     * @param umKey          友盟的key
     * @param wxAppId        微信appId
     * @param wxAppSecretKey 微信AppSecretKey
     */
    public static void init(Context context, String umKey, String wxAppId, String wxAppSecretKey) {
        //友盟相关初始化
        UMConfigure.init(context, umKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(wxAppId, wxAppSecretKey);
    }

    public void login(int platformType, final ThreePlatformAuthListener threePlatformAuthListener) {
        // isInstall already shows a toast when the app is missing, so this returns without one.
        // Types other than QQ and WECHAT are checked as WeChat but start no login.
        if (!isInstall(platformType)) {
            return;
        }
        // Exceptions are printed and swallowed, including a ClassCastException when the context is
        // not an Activity, and in that case no listener callback is made.
        try {
            if (platformType == LoginType.QQ) {
                mUmShareAPI.
                        getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ,
                                new UmAuthListener(threePlatformAuthListener, mContext));
            } else if (platformType == LoginType.WECHAT) {
                mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN,
                        new UmAuthListener(threePlatformAuthListener, mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as login(LoginType.WECHAT), but it does its own install check and toast.
     */
    public void wechatLogin(final ThreePlatformAuthListener threePlatformAuthListener) {
        if (!isWechatInstall()) {
            ToastUtil.showToast(mContext, "您没有安装微信，请先安装！", 1000);
            return;
        }
        try {
            mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN,
                    new UmAuthListener(threePlatformAuthListener, mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除已授权的微信
    public void deleteWechatOauth(Activity activity) {
        // With a null listener, the outcome of removing the grant is not reported.
        mUmShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    // 删除已授权的qq
    public void deleteQQOauth(Activity activity) {
        mUmShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, null);
    }

    /**
     * 判断第三方app 是否已经安装好
     */
    public boolean isWechatInstall() {
        return mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
    }

    /**
     * Checks QQ for LoginType.QQ and WeChat for any other value, and shows a toast when the app is
     * missing.
     */
    public boolean isInstall(int platformType) {
        if (platformType == LoginType.QQ) {
            boolean installed = mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
            if (!installed) {
                ToastUtil.showToast(mContext, "您没有安装QQ，请先安装！", 1000);
            }
            return installed;
        } else {
            boolean installed = mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
            if (!installed) {
                ToastUtil.showToast(mContext, "您没有安装微信，请先安装！", 1000);
            }
            return installed;
        }
    }

    /**
     * 处理回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the host activity's result to the SDK so a pending authorization can finish.
        mUmShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        mUmShareAPI.onSaveInstanceState(outState);
    }

    public void release() {
        mUmShareAPI.release();
    }

    /*************************************支付宝************************************/

    private AliAuthListener aliAuthListener;


    /**
     * @param url             授权链接
     * @param pid             合作伙伴id
     * @param aliAuthListener 授权回调
     */
    public void auth(String url, String pid, AliAuthListener aliAuthListener) {
        // Only one listener is held, so a second auth call before the first reports back sends
        // both results to the newer listener.
        this.aliAuthListener = aliAuthListener;
        // The authorization link travels as the url entry of the business parameters.
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("url", url);
        OpenAuthTask task = new OpenAuthTask((Activity) mContext);
        task.execute(
                pid,              // 合作伙伴id
                OpenAuthTask.BizType.AccountAuth,          // 业务类型
                extInfo,                    // 业务参数
                callback,                   // 授权结果回调
                true                        // 唤起授权业务的模式
        );
    }

    /**
     * Status 9000 counts as success and auth_code is read from the result. Any other status goes
     * to authFail unchanged. aliAuthListener is set by auth before the task starts.
     */
    private OpenAuthTask.Callback callback = (resultStatus, memo, result) -> {
        if (resultStatus == 9000) {
            String authCode = result.getString("auth_code");
            aliAuthListener.authSuccess(authCode);
        } else {
            aliAuthListener.authFail(resultStatus);
        }
    };
}
