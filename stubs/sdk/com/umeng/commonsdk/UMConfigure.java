// Stand-in for the Umeng common SDK (not served here): init calls do nothing; there is no Umeng device id or OAID.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String UMID = UUID.randomUUID().toString();

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** A random id, fixed for the life of the process. */
    public static String getUMIDString(Context context) {
        return UMID;
    }

    /** No device OAID here: the listener gets null at once. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid(null);
    }
}
