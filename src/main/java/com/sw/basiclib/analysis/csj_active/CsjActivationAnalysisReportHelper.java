/*
 * Sends one activation report when the channel name contains csj. The app id, channel, Android ID
 * and, when present, the OAID are turned into JSON, encrypted by CryptoOffsiteUtils into a data
 * wrapper and posted. init must run before reportActivation, because both read the same static
 * fields. A reply with code 0 sets a flag through SPUtils that stops every later call. Errors are
 * only logged and not retried, so the next call sends the report again.
 */
package com.sw.basiclib.analysis.csj_active;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.DataResult;
import com.sw.basiclib.utils.SPUtils;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/** 穿山甲(CSJ)渠道的激活上报，每次安装一次 */
public class CsjActivationAnalysisReportHelper {
    private static final String URL = BaseHttpConfig.BASE_URL + "behaviors_tf/csj/activate";
    private static final String REPORTED = "CSJ_ACTIVATION_REPORTED";
    private static String mChannel = "";
    private static String mAppId = "";

    public static void init(String channel, String appId) {
        mChannel = channel;
        mAppId = appId;
    }

    public static void reportActivation(Activity activity) {
        if (!mChannel.contains("csj") || (boolean) SPUtils.get(REPORTED, false)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appId", mAppId);
        map.put("channel", mChannel);
        String oaid = OaidHelper.getOaid(activity);
        // The oaid key is left out when the OAID is unavailable, while androidId is always
        // present, possibly as an empty string from UuidHelper.
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }
        map.put("androidId", UuidHelper.getAndroidId(activity));
        // The map is serialised twice: once to JSON for encryption, and again as the {"data":
        // ciphertext} wrapper that forms the body. Unlike the Xiaomi report, no token header is
        // sent.
        OkHttpUtils.postString().url(URL)
                .content(new Gson().toJson(CryptoOffsiteUtils.getInstance().encryptMap(new Gson().toJson(map))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<DataResult>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("csjActivation==" + e.getMessage());
                    }

                    @Override
                    public void onResponse(DataResult response, int id) {
                        if (response != null && response.getCode() == 0) {
                            SPUtils.put(REPORTED, true);
                        }
                    }
                });
    }
}
