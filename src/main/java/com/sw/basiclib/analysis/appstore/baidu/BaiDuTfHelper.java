/*
 * Reports Baidu-channel installs to the backend through a one-time bind request carrying device
 * identifiers and a one-time next-day retention request. Both are gated by mIsBaiDu, which init
 * sets from the channel name, and by flags in SpBaiDuTf that are saved only after the server
 * answers with result code 1. mToken, set through updateToken, goes out as the token header on
 * both requests.
 */
package com.sw.basiclib.analysis.appstore.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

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

public class BaiDuTfHelper {

    private static String URL_BIND_BAIDU = BaseHttpConfig.MINI_APP_URL + "app/bindBaidu";
    private static String URL_BAIDU_RETENTION = BaseHttpConfig.MINI_APP_URL + "app/baiduRetentionChat";

    private static String mToken = "";
    /**
     * Stays false until init runs, so bind and retention calls made before it are skipped.
     */
    private static boolean mIsBaiDu = false;

    public static void init() {
        String channel = ChannelHelper.getChannel();
        // Any channel containing "baidu", such as "baidu_2", counts; a null or empty channel does
        // not.
        if (TextUtils.isEmpty(channel)
                || !channel.contains("baidu")) {
            mIsBaiDu = false;
        } else {
            mIsBaiDu = true;
        }
    }

    public static void bindBaiDu(Context context) {
        if (SpBaiDuTf.isBind()
                || !mIsBaiDu) {
            return;
        }
        // Each identifier is added only when non-empty, so the JSON body may hold any subset of
        // imei, oaid and ua, or be an empty object.
        Map map = new HashMap();

        // A failure to read the IMEI is logged and the bind continues without it.
        try {
            String imei = UuidHelper.getImei(context);
            if(!TextUtils.isEmpty(imei)) {
                map.put("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String oaid = OaidHelper.getOaid(context);
        if(!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }

        String ua = getUserAgent(context);
        if(!TextUtils.isEmpty(ua)) {
            map.put("ua", ua);
        }

        // A retry count of 1 allows at most two attempts: the first runs with 1, one retry runs
        // with 0, and a further call with -1 returns at once.
        reportBindBaiDu(URL_BIND_BAIDU, map, 1);
    }

    private static void reportBindBaiDu(final String url, final Map map, final int retry) {
        if (retry < 0) {
            return;
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result<AppStoreTfBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("kestrel==fuck==" + e.getMessage());
                        reportBindBaiDu(url, map, retry - 1);
                    }

                    @Override
                    public void onResponse(Result<AppStoreTfBean> result, int id) {
                        KLog.e("kestrel==fuck==" + result);
                        // Code 1 marks the bind as done so later launches skip it, and -1 triggers
                        // a retry. Any other code or a null result ends without saving, so the
                        // next bindBaiDu call sends again.
                        if (null != result && result.getResultCode() == 1) {
                            SpBaiDuTf.saveBind();
                        } else if(null != result && result.getResultCode() == -1) {
                            reportBindBaiDu(url, map, retry - 1);
                        }
                    }
                });
    }

    public static void reportRetainedNextDay() {
        // A failed retention request is not retried here; because nothing is saved, it is simply
        // sent again on the next call.
        if (SpBaiDuTf.isReportRetainNextDay()
                || !mIsBaiDu) {
            return;
        }
        OkHttpUtils.postString()
                .url(URL_BAIDU_RETENTION)
                .addHeader("token", mToken)
                .content(new Gson().toJson(new HashMap()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("kestrel==fuck==" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Result result, int id) {
                        KLog.e("kestrel==fuck==" + result);
                        if (null != result && result.getResultCode() == 1) {
                            SpBaiDuTf.saveReportRetainNextDay();
                        }
                    }
                });
    }

    public static void updateToken(String token) {
        mToken = token;
    }

    /**
     * Creates a WebView only to read its default user agent; any exception leaves the empty
     * string, which bindBaiDu then omits.
     */
    private static String getUserAgent(Context context){
        String ua = "";

        try{
            ua = new WebView(context).getSettings().getUserAgentString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return ua;
    }


}
