// Stand-in for the 7moor customer-service SDK (not served here): no chat screen; initSdkChat records its arguments for a test to read.
package com.m7.imkfsdk;

import com.moor.imkf.listener.IMoorImageLoader;

public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();
    private static volatile String[] lastChat;

    /** Test hook: {accessId, userName, userId} of the last initSdkChat, or null. */
    public static String[] getTestLastChat() {
        return lastChat;
    }

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IMoorImageLoader imageLoader) {
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        lastChat = new String[]{accessId, userName, userId};
    }
}
