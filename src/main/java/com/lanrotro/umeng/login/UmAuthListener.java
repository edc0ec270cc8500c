/*
 * Turns the social SDK's authorization callbacks into calls on a ThreePlatformAuthListener. On
 * completion with action 0 or 2, it reads the openid, name and avatar entries for WeChat, QQ or
 * Alipay and wraps them with the matching LoginType. For action 1 it reports a null result. Errors
 * and cancels show a short toast only for actions 0 and 2, then notify the listener. A null
 * listener means nothing is forwarded.
 */
package com.lanrotro.umeng.login;

import android.content.Context;
import android.text.TextUtils;

import com.sw.basiclib.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmAuthListener implements UMAuthListener {

    private final Context mContext;
    /**
     * May be null, and every forwarding call checks it first.
     */
    private ThreePlatformAuthListener mThreePlatformAuthListener;

    public UmAuthListener(ThreePlatformAuthListener threePlatformAuthListener, Context context) {
        mThreePlatformAuthListener = threePlatformAuthListener;
        mContext = context;
    }

    /**
     * @param platform 平台名称
     * @desc 授权开始的回调
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param data     用户资料返回
     * @desc 授权成功的回调
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // WeChat names its entries openid, name and iconurl, unlike the screen_name and
        // profile_image_url used by QQ and Alipay below.
        if ((action == 0 || action == 2) && platform == SHARE_MEDIA.WEIXIN) {
            String openId = data.get("openid");
            String name = data.get("name");
            String iconUrl = data.get("iconurl");
            // isEmpty covers both a missing entry (null) and an empty string, so the WeChat entity
            // always gets a non-empty avatar URL.
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = "http://www.avatars.example/static/head/cd_wx.jpg";
            }
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(new ThreePlatformUserInfoEntity(openId, name, iconUrl, LoginType.WECHAT));
        } else if (action == 1) {
            // Action 1 takes this branch whatever the platform. The matching branches of the two
            // blocks below also take it, so the listener gets onAuthComplete(null) from each of
            // the three blocks.
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(null);
        }

        // This is a separate if rather than an else-if, so only the platform test keeps a WeChat
        // completion out of it.
        if ((action == 0 || action == 2) && platform == SHARE_MEDIA.QQ) {
            String openId = data.get("openid");
            String name = data.get("screen_name");
            String iconUrl = data.get("profile_image_url");
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(new ThreePlatformUserInfoEntity(openId, name, iconUrl, LoginType.QQ));
        } else if (action == 1) {
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(null);
        }

        // No default avatar is applied for QQ or Alipay, so their iconUrl may be null.
        if ((action == 0 || action == 2) && platform == SHARE_MEDIA.ALIPAY) {
            String openId = data.get("openid");
            String name = data.get("screen_name");
            String iconUrl = data.get("profile_image_url");
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(new ThreePlatformUserInfoEntity(openId, name, iconUrl, LoginType.ALIPAY));
        } else if (action == 1) {
            if (mThreePlatformAuthListener != null)
                mThreePlatformAuthListener.onAuthComplete(null);
        }
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param t        错误原因
     * @desc 授权失败的回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Only the toast depends on the action; the listener is notified for any action.
        if (action == 0 || action == 2) {
            ToastUtil.showToast(mContext, "授权失败", 1000);
        }
        if (mThreePlatformAuthListener != null) {
            mThreePlatformAuthListener.onAuthError();
        }
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @desc 授权取消的回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if (action == 0 || action == 2) {
            ToastUtil.showToast(mContext, "授权取消", 1000);
        }
        if (mThreePlatformAuthListener != null) {
            mThreePlatformAuthListener.onAuthCancel();
        }
    }
}
