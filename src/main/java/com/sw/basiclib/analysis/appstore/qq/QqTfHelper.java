/*
 * Sends a bind request for the qq channel with the device IMEI and OAID, following the oppo bind
 * flow but without a retention report. init must run before bindQq, since the channel flag
 * defaults to false and bindQq returns early while it is false. SpQqTf records acceptance so later
 * calls send nothing.
 */
package com.sw.basiclib.analysis.appstore.qq;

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

public class QqTfHelper {
    private static String URL_BIND_QQ = BaseHttpConfig.MINI_APP_URL + "app/bindTencent";
    private static String mToken = "";
    private static boolean mIsQq = false;

    public static void init() {
        // Case-sensitive exact match against "qq".
        if (TextUtils.equals("qq", ChannelHelper.getChannel())) {
            mIsQq = true;
        } else {
            mIsQq = false;
        }
    }

    public static void bindQq(Context context) {

        if (SpQqTf.isBind() || !mIsQq) {
            return;
        }
        final Map<String, String> map = new HashMap<>();

        // Only IMEI reading is guarded, so a throw there just drops that key, while empty values
        // are skipped.
        try {
            String imei = UuidHelper.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String oaId = OaidHelper.getOaid(context);
        if (!TextUtils.isEmpty(oaId)) {
            map.put("oaid", oaId);
        }
        // retry 1 allows at most two sends before the -1 guard stops the recursion.
        reportBindQq(URL_BIND_QQ, map, 1);
    }

    private static void reportBindQq(String url, Map map, int  retry) {
        if(retry < 0){
            return;
        }
        OkHttpUtils.postString().url(url).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result<AppStoreTfBean>>() {
                    @Override
                    public void onError(Call call, final Exception e, int i) {
                        KLog.e("dev==fuck==" + e.getMessage());
                        reportBindQq(url, map, retry - 1);
                    }

                    @Override
                    public void onResponse(final Result<AppStoreTfBean> result, int i) {

                        KLog.e("dev==fuck==" + result);
                        // Code 1 persists the flag, and -1 retries within the budget. Other codes
                        // or a null result just end, leaving the next bindQq call free to try
                        // again.
                        if (result != null && result.getResultCode() == 1) {
                            SpQqTf.saveBind();
                        } else if (result != null && result.getResultCode() == -1) {
                            reportBindQq(url, map, retry - 1);
                        }

                    }
                });
    }


    /**
     * Affects only requests built after this call, since the header is read when each request is
     * constructed.
     */
    public static void updateToken(String token) {
        QqTfHelper.mToken = token;
    }
}
