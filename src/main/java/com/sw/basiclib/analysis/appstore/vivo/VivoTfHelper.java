/*
 * Reports the install for the vivo channel: a bind request with any readable device identifiers,
 * and a retention request whose body is an empty JSON object. Both are gated by the channel flag
 * from init and by flags in SpVivoTf, so each is sent on every call until the server returns code
 * 1, then never again on this device. The endpoints are fixed strings in this class, and every
 * request carries the static token as a header.
 */
package com.sw.basiclib.analysis.appstore.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class VivoTfHelper {
    private static String BASE_URL = "https://api.example/miniapp/app/";
    /**
     * Both endpoints are built from BASE_URL once, at class initialisation, so reassigning
     * BASE_URL later would not change them.
     */
    private static String URL_BIND_VIVO = BASE_URL + "bindVivoNoAdId";
    private static String URL_VIVO_RETENTION = BASE_URL + "vivoRetention";
    private static String mToken = "";
    private static boolean mIsVivo = false;


    public static void init() {
        if (TextUtils.equals("vivo", ChannelHelper.getChannel())) {
            mIsVivo = true;
        } else {
            mIsVivo = false;
        }
    }

    public static void bindVivo(Context context) {

        if (SpVivoTf.isBind() || !mIsVivo) {
            return;
        }
        // Same collection as the oppo bind: empty values are skipped, and a throw while reading
        // IMEI or MAC only omits that key.
        final Map<String, String> map = new HashMap<>();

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

        try {
            String mac = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                map.put("mac", mac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            map.put("androidId", androidId);
        }
        KLog.e("fuck==bindVivo" + map.toString());
        // retry 1 yields at most two attempts, the second after an error or a -1 code.
        reportBindVivo(URL_BIND_VIVO, map, 1);
    }

    private static void reportBindVivo(String url, Map map, int retry) {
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
                        reportBindVivo(url, map, retry - 1);
                    }

                    @Override
                    public void onResponse(final Result<AppStoreTfBean> result, int i) {
                        KLog.e("dev==fuck==" + result);
                        // Only code 1 is success; -1 retries while budget remains, and other codes
                        // end without persisting.
                        if (result != null && result.getResultCode() == 1) {
                            SpVivoTf.saveBind();
                        } else if (result != null && result.getResultCode() == -1) {
                            reportBindVivo(url, map, retry - 1);
                        }

                    }
                });
    }

    public static void reportRetainedNextDay() {
        if (SpVivoTf.isReportRetainNextDay() || !mIsVivo) {
            return;
        }

        // There are no identifiers and no retry here: Gson serializes the empty map to {}, and
        // errors are only logged, so a failed report is resent only when reportRetainedNextDay is
        // called again.
        OkHttpUtils.postString().url(URL_VIVO_RETENTION)
                .addHeader("token", mToken)
                .content(new Gson().toJson(new HashMap()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        KLog.e("dev==fuck==" + e.getMessage());
                    }

                    @Override
                    public void onResponse(final Result result, int i) {
                        KLog.e("dev==fuck==" + result);
                        // Success is code 1 here, unlike the oppo retention report, which checks
                        // for 0.
                        if (result != null && result.getResultCode() == 1) {
                            SpVivoTf.saveReportRetainNextDay();
                        }

                    }
                });
    }


    /**
     * Static and shared by all calls; requests already built keep the old header.
     */
    public static void updateToken(String token) {
        VivoTfHelper.mToken = token;
    }
}
