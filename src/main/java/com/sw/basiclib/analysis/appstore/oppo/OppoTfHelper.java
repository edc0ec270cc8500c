/*
 * Reports this install to a backend for the oppo channel with two requests, each repeated on later
 * calls until the server accepts it once. The first is a bind request carrying whatever device
 * identifiers can be read. The second is a next-day retention request carrying identifiers plus
 * the client IP. init must run first, since it sets the channel flag and app id; until then the
 * flag is false and both public calls return without sending. Acceptance is persisted in SpOppoTf,
 * after which both calls skip the network.
 */
package com.sw.basiclib.analysis.appstore.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils;
import com.sw.basiclib.entity.NetIpBean;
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

public class OppoTfHelper {
    /**
     * The two endpoints sit on different hosts: bind goes to the mini-app host and retention to
     * the base host.
     */
    private static String URL_BIND_OPPO = BaseHttpConfig.MINI_APP_URL + "app/bindOppoNoAdId";
    private static String URL_ACTIVATE_NO_AD_ID = BaseHttpConfig.BASE_URL + "behaviors_tf/oppo/activateNoAdId";

    private static String URL_CLIENT_IP = BaseHttpConfig.MINI_APP_URL + "config/getIP";


    /**
     * Read each time a request is built, so a token set through updateToken applies only to
     * requests started afterwards; until then an empty token header is sent.
     */
    private static String mToken = "";
    private static String mAppId = "";
    private static boolean mIsOppo = false;

    public static void init(String appId) {
        mAppId = appId;
        // TextUtils.equals is an exact, case-sensitive match, so a channel of "OPPO" leaves the
        // flag false.
        if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
            mIsOppo = true;
        } else {
            mIsOppo = false;
        }
    }

    public static void bindOppo(Context context) {

        if (SpOppoTf.isBind() || !mIsOppo) {
            return;
        }
        final Map<String, String> map = new HashMap<>();

        // Each identifier is added only when non-empty, and a throw while reading IMEI or MAC is
        // caught and printed so that key is just omitted. If nothing is readable, the body is an
        // empty JSON object and is still sent.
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
        // Starting at 1 gives at most two attempts: 1 sends, a retry sends with 0, and a further
        // retry reaches -1 and stops.
        reportBindOppo(URL_BIND_OPPO, map, 1);
    }

    private static void reportBindOppo(String url, Map map, int retry) {
        if (retry < 0) {
            return;
        }
        OkHttpUtils.postString().url(url).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result<AppStoreTfBean>>() {
                    @Override
                    public void onError(Call call, final Exception e, int i) {
                        reportBindOppo(url, map, retry - 1);
                        KLog.e("dev==fuck==" + e.getMessage());
                    }

                    @Override
                    public void onResponse(final Result<AppStoreTfBean> result, int i) {
                        // Code 1 persists the bind flag, and -1 spends one of the bounded retries.
                        // Any other code, or a null result, ends the flow without persisting, so
                        // the next bindOppo call tries again.
                        if (result != null && result.getResultCode() == 1) {
                            SpOppoTf.saveBind();
                        } else if (result != null && result.getResultCode() == -1) {
                            reportBindOppo(url, map, retry - 1);
                        }

                        if (result != null) {
                            KLog.e("dev==fuck==" + result.toString());
                        }

                    }
                });
    }


    public static void reportRetainedNextDay(final Context context) {
        if (SpOppoTf.isReportRetainNextDay() || !mIsOppo) {
            return;
        }
        // The IP lookup only enriches the report: on failure or a blank IP the report still goes
        // out, just without an ip field.
        getClientIp(new ClassCallBack<Result<NetIpBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                reportRetainedNextDay(context, "");
            }

            @Override
            public void onResponse(Result<NetIpBean> response, int i) {
                if (response == null || response.getResultBody() == null || TextUtils.isEmpty(response.getResultBody().getIp())) {
                    reportRetainedNextDay(context, "");
                } else {
                    reportRetainedNextDay(context, response.getResultBody().getIp());
                }
            }
        });

    }


    private static void reportRetainedNextDay(Context context, String ip) {

        Map<String, Object> map = new HashMap<>();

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
        if (!TextUtils.isEmpty(ip)) {
            map.put("ip", ip);
        }
        // type is the fixed value 4, and appId is the value passed to init.
        map.put("type", 4);
        map.put("appId", mAppId);

        // Unlike the bind request, this JSON body is passed through CryptoOffsiteUtils before
        // sending, and there is no retry: errors are only logged.
        OkHttpUtils.postString().url(URL_ACTIVATE_NO_AD_ID)
                .content(CryptoOffsiteUtils.getInstance().encrypt(new Gson().toJson(map)))
                .addHeader("token", mToken)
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
                        // Here success is result code 0, not 1 as in the bind flow; any other code
                        // leaves the flag unset so a later call reports again.
                        if (result != null && result.getResultCode() == 0) {
                            SpOppoTf.saveReportRetainNextDay();
                        }

                    }


                });

    }


    private static void getClientIp(ClassCallBack<Result<NetIpBean>> back) {
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.get()
                .url(URL_CLIENT_IP)
                .params(map)
                .build()
                .execute(back);
    }


    public static void updateToken(String token) {
        OppoTfHelper.mToken = token;
    }
}
