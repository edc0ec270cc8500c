/*
 * Sets up the Umeng analytics and share SDKs and shares a configured picture or a given bitmap to
 * QQ, Qzone and WeChat, through one lazily created instance. preInit and init build the same
 * channel string, and init also registers the Umeng key and the platform credentials from
 * ConfigManager. The share methods either build a ShareAction or hand off to UmShareManage. The
 * static onActivityResult passes the host activity's results on to UMShareAPI so the SDK can
 * finish a share flow.
 */
package com.sw.chatgpt.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.AppInfoUtils;
import com.sw.basiclib.utils.ChannelHelper;
import com.lanrotro.umeng.share.UmShareListener;
import com.lanrotro.umeng.share.UmShareManage;
import com.sw.chatgpt.config.ConfigManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UmSharePlug {

    private UmShareListener mUmShareListener;

    /**
     * Opens Umeng's share panel for the configured picture resource and reports the outcome to the
     * listener. The context is cast to Activity, so any other Context type throws
     * ClassCastException.
     */
    public void share(Context context, UmShareListener listener) {
        UMImage image = new UMImage(context, ConfigManager.getInstance().getSHARE_PIC_RES_ID());
        mUmShareListener = listener;
        // With no WeChat app id configured, the panel offers only Qzone and QQ and returns early.
        if (TextUtils.isEmpty(ConfigManager.getInstance().getWECHAT_APP_ID())) {

            new ShareAction((Activity) context)
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                    .setCallback(listener).open();
            return;
        }

        // With a WeChat id present, this flag chooses between a four-target panel and a
        // WeChat-only panel (chat and Moments).
        if(AdConfig.OPEN_AD) {
            new ShareAction((Activity) context)
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                    .setCallback(listener).open();
        }else{
            new ShareAction((Activity) context)
                    .withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(listener).open();
        }
    }

    /**
     * Gives the core SDK the Umeng key and channel, then registers the WeChat and QQ keys that the
     * share calls rely on.
     */
    public void init(Context context) {

        String channel = ChannelHelper.getChannel(context);
        String subChannel = ChannelHelper.getSubChannel(context);

        // The sub-channel is appended with an underscore only when it is non-empty, so channel "a"
        // with sub-channel "b" becomes "a_b", while an empty sub-channel leaves "a" unchanged.
        if(!TextUtils.isEmpty(ChannelHelper.getSubChannel(context)))
            channel = channel+"_"+subChannel;

        UMConfigure.init(context
                , ConfigManager.getInstance().getUMENG_ID()
                , channel
                , UMConfigure.DEVICE_TYPE_PHONE
                , "");
        PlatformConfig.setWeixin(ConfigManager.getInstance().getWECHAT_APP_ID(), ConfigManager.getInstance().getWECHAT_APP_SECRET());
        // The FileProvider authority given to both platforms is the app's package name followed by
        // ".fileprovider".
        PlatformConfig.setWXFileProvider(AppInfoUtils.getPackageName(context) + ".fileprovider");
        PlatformConfig.setQQZone(ConfigManager.getInstance().getQQ_APP_ID(), ConfigManager.getInstance().getQQ_APP_KEY());
        PlatformConfig.setQQFileProvider(AppInfoUtils.getPackageName(context) + ".fileprovider");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    /**
     * Calls the SDK's lightweight preInit with only the key and a channel built the same way as in
     * init; no platform credentials are set here.
     */
    public void preInit(Context context) {

        String channel = ChannelHelper.getChannel(context);
        String subChannel = ChannelHelper.getSubChannel(context);

        if(!TextUtils.isEmpty(ChannelHelper.getSubChannel(context)))
            channel = channel+"_"+subChannel;

        com.umeng.commonsdk.UMConfigure.preInit(context, ConfigManager.getInstance().getUMENG_ID(), channel);
    }

    /**
     * QQ picture sharing is delegated to UmShareManage rather than built with ShareAction.
     */
    public void shareQQImage(Context context, UmShareListener listener) {
        UmShareManage.getInstance().shareQQPic(context, ConfigManager.getInstance().getSHARE_PIC_RES_ID(), listener);
    }

    /**
     * Calls share() instead of open(), so the picture goes straight to WeChat chat without a
     * platform panel.
     */
    public void shareWechatImage(Context context,  UmShareListener listener) {
        UMImage image = new UMImage(context, ConfigManager.getInstance().getSHARE_PIC_RES_ID());
        new ShareAction((Activity) context)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share();
    }
    public void shareQQBitmap(Context context, Bitmap bitmap, UmShareListener listener) {
        UmShareManage.getInstance().shareQQBitmap(context, bitmap, listener);
    }

    public void shareWechatBitmap(Context context, Bitmap bitmap, UmShareListener listener) {
        UMImage image = new UMImage(context, bitmap);
        new ShareAction((Activity) context)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share();
    }

    /**
     * Static, so it can be called without the singleton; it only forwards to the SDK.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    private static volatile UmSharePlug _instance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * only one instance is created across threads.
     */
    public static UmSharePlug getInstance() {
        if (_instance == null) {
            synchronized (UmSharePlug.class) {
                if (_instance == null) {
                    _instance = new UmSharePlug();
                }
            }
        }
        return _instance;
    }

    private UmSharePlug() {

    }

}
