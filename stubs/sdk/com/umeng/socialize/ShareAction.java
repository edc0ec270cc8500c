// Stand-in for the Umeng share SDK (not served here): sharing is recorded in a list a test can read and reported as done (onStart, onResult), unless a test set an error.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** What was shared: the platform and the UMImage or UMWeb. */
    public record Shared(SHARE_MEDIA platform, Object media) {
    }

    private static final List<Shared> shared = Collections.synchronizedList(new ArrayList<>());
    private static volatile String testError;

    /** Test hook: everything shared so far (clear it between tests). */
    public static List<Shared> getTestShared() {
        return shared;
    }

    /** Test hook: when not null, sharing fails with this message (e.g. "2008 错误信息：没有安装应用"). */
    public static void setTestError(String message) {
        testError = message;
    }

    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** The share board: the first platform shown is taken as the one picked. */
    public void open() {
        if (displayList.length > 0) {
            platform = displayList[0];
            share();
        }
    }

    public void share() {
        SHARE_MEDIA p = platform;
        Object m = media;
        UMShareListener l = callback;
        String error = testError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onStart(p);
            if (error != null) {
                if (l != null) l.onError(p, new Throwable(error));
                return;
            }
            shared.add(new Shared(p, m));
            if (l != null) l.onResult(p);
        });
    }
}
