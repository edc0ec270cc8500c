/*
 * Keeps the resultStatus and result entries of a payment result map as strings, and each stays
 * empty when the map is null or lacks that key. String.valueOf turns a null value into the text
 * "null".
 */
package com.sw.chatgpt.core.subscription.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果，resultStatus 为 9000 表示支付成功
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = String.valueOf(rawResult.get(key));
            } else if (TextUtils.equals(key, "result")) {
                result = String.valueOf(rawResult.get(key));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
