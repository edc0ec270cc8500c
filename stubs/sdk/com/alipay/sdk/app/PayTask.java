// Stand-in for the Alipay SDK (not served here): payment is not made; payV2 answers "6001" (cancelled) unless a test set another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    /** Test hook: the resultStatus that payV2 answers (null: "6001", cancelled). */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, unlike the SDK's payV2, which blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "用户取消" : "");
        return result;
    }
}
