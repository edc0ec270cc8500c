/*
 * Reports an event to the backend, but only for builds whose channel contains the checked string,
 * and once per saved key. apiReport checks the channel and the local key, collects whatever device
 * identifiers can be read, adds fixed default fields, and passes the map to report. report
 * encrypts the JSON, posts it, and retries once on a network error. On a code-0 response it saves
 * the key through SpKsEventReport, so later calls skip it. initParams sets the shared mAppId;
 * until then an empty appId is sent.
 */
package com.sw.basiclib.analysis.ks_event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.DataResult;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.MD5;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class KsEventReportHelper {

    private static String URL = BaseHttpConfig.BASE_URL + "behaviors_tf/ks/activate";
    /**
     * Empty until initParams runs, and sent as appId with every report.
     */
    private static String mAppId = "";

    public static void initParams(String appId) {
        KsEventReportHelper.mAppId = appId;
    }

    public static void apiReport(Context context, KsEventEnum eventEnum) {
        //只对快手渠道上报
        String channel = ChannelHelper.getChannel(context);
        if (TextUtils.isEmpty(channel) || !channel.contains("kuaishou")) {
            return;
        }
        // OPEN_APP keys carry today's date so that event can go out once per day; for example,
        // code 84 becomes "84" followed by the yyyyMMdd date, while other events use the bare
        // code.
        String reportKey = eventEnum == KsEventEnum.OPEN_APP
                ? eventEnum.eventType() + DateUtil.format("yyyyMMdd", new Date()) : String.valueOf(eventEnum.eventType());
        // ACTIVE and WATCH_AD are never saved after success, so they pass this check on every
        // call.
        if (SpKsEventReport.isReport(reportKey)) {
            return;
        }
        Map map = new HashMap();
        //imei
        try {
            // Each identifier is read in its own try block, so a failure or an empty value only
            // leaves that field out; the IMEI is sent only as its MD5.
            String imei = UuidHelper.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", MD5.getMd5(imei));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //oaid
        try {
            String oaid = OaidHelper.getOaid(context);
            if (!TextUtils.isEmpty(oaid)) {
                map.put("oaid", oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //mac
        try {
            String mac = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                map.put("mac", mac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //androidID
        try {
            String androidId = UuidHelper.getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                map.put("androidId", androidId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("type", eventEnum.eventType());
        map.put("channel", ChannelHelper.getChannel());
        map.put("appId", mAppId);
        // Placeholder fields with fixed values, sent on every call.
        map.put("count", 0);
        map.put("cpm", 0);
        map.put("score", "0");
        map.put("active", "0");
        map.put("deviceId", "");
        map.put("ltv", 0);
        map.put("uid", "");
        map.put("regTime", "");
        KLog.e("apiReport" + map);

        report(map, eventEnum, 1);
    }


    /**
     * retry 重试次数
     */
    private static void report(final Map map, final KsEventEnum eventEnum, final int retry) {
        // The first call passes 1, so an error leads to one more try with 0, and a second error
        // stops here at -1.
        if (retry < 0) {
            return;
        }
        String body = CryptoOffsiteUtils.getInstance().encrypt(new Gson().toJson(map));

        OkHttpUtils
                .postString()
                .url(URL)
                .content(body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<DataResult>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("silas==apiReport==" + e.getMessage());
                        report(map, eventEnum, retry - 1);
                    }

                    @Override
                    public void onResponse(DataResult response, int id) {
                        if (response != null && response.getCode() == 0) {
                            //上报成功保存到本地
                            if (eventEnum == KsEventEnum.OPEN_APP) {
                                // OPEN_APP's key is rebuilt from the current date here, so a
                                // report that finishes after midnight is saved under the new day.
                                SpKsEventReport.saveReport(eventEnum.eventType() + DateUtil.format("yyyyMMdd", new Date()));
                            } else if (eventEnum != KsEventEnum.ACTIVE && eventEnum != KsEventEnum.WATCH_AD) {
                                SpKsEventReport.saveReport(String.valueOf(eventEnum.eventType()));
                            }
                        }
                        KLog.e("silas==apiReport==" + response);
                    }
                });
    }

}
