/*
 * Reports the device's OAID, IMEI and Android ID to the app/bindXiaomi path under
 * BaseHttpConfig.MINI_APP_URL, but only for the xiaomi channel. init must run first to set the
 * channel flag, and updateToken sets the token header; both are static state shared by every call.
 * A reply with code 1 is remembered through SpXiaomiTf, so later bindXiaomi calls return at once.
 */
package com.sw.basiclib.analysis.appstore.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class XiaomiTfHelper {
    private static String URL_BIND_XIAOMI = BaseHttpConfig.MINI_APP_URL + "app/bindXiaomi";
    /**
     * This field is read each time a request is built, so a retry picks up any token that
     * updateToken set after the first attempt.
     */
    private static String mToken = "";
    private static boolean mIsXiaomi = false;

    public static void init() {
        mIsXiaomi = TextUtils.equals("xiaomi", ChannelHelper.getChannel());
    }

    public static void bindXiaomi(Context context) {
        // Without an earlier init the flag stays false and nothing is sent.
        if (SpXiaomiTf.isBind() || !mIsXiaomi) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("oaid", OaidHelper.getOaid(context));
        map.put("imei", UuidHelper.getImei(context));
        map.put("androidId", UuidHelper.getAndroidId(context));
        reportBindXiaomi(map, 1);
    }

    private static void reportBindXiaomi(final Map<String, String> map, final int retry) {
        // Trace: bindXiaomi starts at 1. The first request goes out with 1, a failure retries with
        // 0, and a second failure calls with -1 and stops, so each bindXiaomi call makes at most
        // two requests.
        if (retry < 0) {
            return;
        }
        OkHttpUtils.postString().url(URL_BIND_XIAOMI).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result<AppStoreTfBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        KLog.e("bindXiaomi==" + e.getMessage());
                        reportBindXiaomi(map, retry - 1);
                    }

                    @Override
                    public void onResponse(Result<AppStoreTfBean> result, int i) {
                        // A null result, or any code other than 1 or -1, ends with neither a save
                        // nor a retry, so the next bindXiaomi call tries again.
                        if (result != null && result.getResultCode() == 1) {
                            SpXiaomiTf.saveBind();
                        } else if (result != null && result.getResultCode() == -1) {
                            reportBindXiaomi(map, retry - 1);
                        }
                    }
                });
    }

    public static void updateToken(String token) {
        mToken = token;
    }
}
