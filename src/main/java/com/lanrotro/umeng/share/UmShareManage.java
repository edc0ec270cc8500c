/*
 * Lazily created singleton that starts Umeng share actions to QQ and WeChat with an image
 * resource, a Bitmap or a web link. Each image share records its image and listener in fields, so
 * the one-argument shareQQPic can resend the last image to QQ. The resource shares clear the
 * stored Bitmap, which decides what a resend uses. Every share casts its context to Activity.
 */
package com.lanrotro.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmShareManage {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private volatile static UmShareManage instance;
    private UmShareListener mUmShareListener;
    /**
     * When non-null it wins over mImgRes in the resend, and the resource shares reset it to null.
     */
    private Bitmap mBitmap;
    /**
     * Last shared resource id, 0 until a resource share runs.
     */
    private int mImgRes;

    public void sharePic(Context context, int imgRes, UmShareListener umShareListener) {
        mImgRes = imgRes;
        mBitmap = null;
        mUmShareListener = umShareListener;
        UMImage image = new UMImage(context, imgRes);
        // open() shows a chooser limited to QQ and WeChat instead of sharing straight to one
        // platform.
        new ShareAction((Activity) context).withMedia(image)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).open();
    }

    /**
     * Bitmap 分享到qq
     * @param context
     * @param bitmap
     * @param umShareListener
     */
    public void shareQQBitmap(Context context,Bitmap bitmap, UmShareListener umShareListener) {
        // mImgRes is left unchanged, but the non-null Bitmap still takes priority in a resend.
        mBitmap = bitmap;
        mUmShareListener = umShareListener;
        UMImage image = new UMImage(context, bitmap);//Bitmap
        image.setThumb(new UMImage(context, bitmap));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction((Activity) context).withMedia(image)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mUmShareListener).share();
    }

    /**
     * Bitmap 分享到微信
     * @param context
     * @param bitmap
     * @param umShareListener
     */
    public void shareWechatBitmap(Context context,Bitmap bitmap, UmShareListener umShareListener) {
        mBitmap = bitmap;
        mUmShareListener = umShareListener;
        UMImage image = new UMImage(context, bitmap);//Bitmap
        image.setThumb(new UMImage(context, bitmap));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction((Activity) context).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mUmShareListener).share();
    }

    /**
     * 再次分享上一次的图片（Bitmap 或图片资源）
     * @param context 当前Activity
     */
    public void shareQQPic(Context context) {
        // Uses the Bitmap if one was shared after the last resource share, otherwise the last
        // resource id. The listener comes from the most recent share of any kind, including a web
        // share. Before any share, the listener is null and the resource id is 0.
        UMImage image = mBitmap != null ? new UMImage(context, mBitmap) : new UMImage(context, mImgRes);
        new ShareAction((Activity) context).withMedia(image)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mUmShareListener).share();
    }


    /**
     * @param context 当前Activity
     * @param imgRes  图片
     */
    public void shareQQPic(Context context, int imgRes, UmShareListener umShareListener) {
        mImgRes = imgRes;
        mBitmap = null;
        mUmShareListener = umShareListener;
        UMImage image = new UMImage(context, imgRes);//图片
        new ShareAction((Activity) context).withMedia(image)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mUmShareListener).share();
    }

    /**
     * @param context 当前Activity
     * @param imgRes  图片
     */
    public void shareWechatPic(Context context, int imgRes, UmShareListener umShareListener) {
        mImgRes = imgRes;
        mBitmap = null;
        mUmShareListener = umShareListener;
        UMImage image = new UMImage(context, imgRes);//图片
        new ShareAction((Activity) context).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mUmShareListener).share();
    }

    /**
     * @param context  分享页面
     * @param path     分享的H5地址
     */
    public void share(Context context, String path, UmShareListener umShareListener) {
        // Only the listener is recorded; the stored image stays for a later resend.
        mUmShareListener = umShareListener;
        UMWeb web = new UMWeb(path);
        web.setTitle("开心召唤");//标题
        web.setDescription("我发现一款不错的软件，分享给你哦~");//描述
        new ShareAction((Activity) context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).open();
    }

    /**
     * Needs no stored state; it gets the SDK instance from the given context.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 单例实例化
     *
     * @return 单例
     */
    public static UmShareManage getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (UmShareManage.class) {
                if (instance == null) {
                    instance = new UmShareManage();
                }
            }
        }
        return instance;
    }

    private UmShareManage() {
    }
}
