// Stand-in for the ByteDance Hume channel reader (not served here): the apk carries no Hume channel, so it is "".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
