// Stand-in for VasDolly's channel reader (not served here): the apk carries no VasDolly channel, so it is null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
