// Stand-in for the Umeng share SDK (not served here): sign-in returns only the user a test supplies, else it is cancelled; no app counts as installed unless a test says so.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Set<SHARE_MEDIA> installed = EnumSet.noneOf(SHARE_MEDIA.class);
    private static Map<String, String> testUser;

    /** Test hook: the user that the next sign-ins return (null: sign-in is cancelled). */
    public static synchronized void setTestUser(Map<String, String> user) {
        testUser = user == null ? null : new HashMap<>(user);
    }

    /** Test hook: whether the app of a platform counts as installed. */
    public static synchronized void setTestInstalled(SHARE_MEDIA platform, boolean isInstalled) {
        if (isInstalled) installed.add(platform); else installed.remove(platform);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user;
        synchronized (UMShareAPI.class) {
            user = testUser == null ? null : new HashMap<>(testUser);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (user != null) listener.onComplete(platform, 2, user);
            else listener.onCancel(platform, 2);
        });
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return installed.contains(platform);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
