// Stand-in for the Alipay SDK (not served here): account sign-in returns only the auth code a test supplies, else it is cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    private static volatile String testAuthCode;

    /** Test hook: the auth_code that sign-in returns (null: sign-in is cancelled). */
    public static void setTestAuthCode(String authCode) {
        testAuthCode = authCode;
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        String code = testAuthCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle result = new Bundle();
            if (code != null) {
                result.putString("auth_code", code);
                callback.onResult(9000, "", result);
            } else {
                callback.onResult(6001, "用户取消", result);
            }
        });
    }
}
