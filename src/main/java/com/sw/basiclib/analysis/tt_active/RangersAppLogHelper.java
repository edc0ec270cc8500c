/*
 * Lazily created singleton whose init starts the AppLog SDK under the given app id and the
 * device's channel, with logging and encryption tied to the debug flag.
 */
package com.sw.basiclib.analysis.tt_active;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.lanrotro.log.KLog;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.ChannelHelper;

public class RangersAppLogHelper {

    private static volatile RangersAppLogHelper sInstance;

    public void init(Context context, String appId) {
        // An empty app id leaves the SDK uninitialised.
        if (TextUtils.isEmpty(appId)) return;
        InitConfig config = new InitConfig(appId, ChannelHelper.getChannel(context));
        config.setUriConfig(0);
        config.setLogger((s, throwable) -> {
            // SDK log lines are forwarded only in debug builds.
            if (AdConfig.IS_DEBUG) {
                KLog.w("RangersAppLogHelper==" + s + throwable);
            }
        });
        // Encryption and compression are off in debug builds and on otherwise.
        AppLog.setEncryptAndCompress(!AdConfig.IS_DEBUG);
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    private RangersAppLogHelper() {
    }


    public static RangersAppLogHelper getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (sInstance == null) {
            synchronized (RangersAppLogHelper.class) {
                if (sInstance == null) {
                    sInstance = new RangersAppLogHelper();
                }
            }
        }
        return sInstance;
    }
}
