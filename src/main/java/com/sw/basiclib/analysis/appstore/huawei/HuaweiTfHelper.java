/*
 * Reports a Huawei-channel install to the backend once. The report carries the OAID and, where
 * available, attribution fields read from the AppGallery content provider. init sets mIsHuawei
 * only when the channel equals "huawei" exactly. bindHuawei then builds the map, fills it through
 * getTrackId, and posts it with the token header from updateToken. A bind that the server accepts
 * with result code 1 is recorded in SpHuaweiTf, so later calls skip it.
 */
package com.sw.basiclib.analysis.appstore.huawei;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.AppInfoUtils;
import com.sw.basiclib.utils.ChannelHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiTfHelper {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static String TAG = "HuaweiTfHelper";
    /**
     * Column positions in the provider's row; getTrackId reads them only when the cursor has more
     * than INDEX_TRACKID columns, that is at least five.
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;

    private static String URL_BIND_HUAWEI = BaseHttpConfig.MINI_APP_URL + "app/bindHuawei";

    private static String mToken = "";
    private static boolean mIsHuawei = false;

    public static void init() {
        String channel = ChannelHelper.getChannel();
        // Unlike the Baidu check, this needs an exact, case-sensitive match, so "Huawei" or
        // "huawei_1" does not qualify.
        if (!TextUtils.equals("huawei", channel)) {
            mIsHuawei = false;
        } else {
            mIsHuawei = true;
        }
    }

    public static void bindHuawei(Context context) {
        if (SpHuaweiTf.isBind()
                || !mIsHuawei) {
            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        // Unlike the Baidu helper, the OAID is put without an emptiness check; a null value would
        // be dropped by Gson's default serialization.
        map.put("oaid", OaidHelper.getOaid(context));

        String packageName = AppInfoUtils.getPackageName(context);
        // getTrackId adds channel, callback, taskId and subTaskId to this map in place, or leaves
        // it unchanged when no track info is found.
        getTrackId(context, packageName, map);

        // Retry 1 gives one initial attempt plus one retry on a network error or on result code
        // -1.
        reportBindHuawei(URL_BIND_HUAWEI, map, 1);
    }

    private static void reportBindHuawei(final String url, final Map map, final int retry) {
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
                        reportBindHuawei(url, map, retry - 1);
                    }

                    @Override
                    public void onResponse(Result<AppStoreTfBean> result, int id) {
                        KLog.e("kestrel==fuck==" + result);
                        // Any other code or a null result stops without saving, so the bind is
                        // tried again the next time bindHuawei runs.
                        if (null != result && result.getResultCode() == 1) {
                            SpHuaweiTf.saveBind();
                        } else if(null != result && result.getResultCode() == -1) {
                            reportBindHuawei(url, map, retry - 1);
                        }
                    }
                });
    }

    public static void updateToken(String token) {
        mToken = token;
    }

    private static void getTrackId(Context context, String packageName, HashMap<String, Object> map) {
        Cursor cursor = null;

        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver contentResolver = context.getContentResolver();
        String[] arrPackage = new String[]{packageName};
        String trackInfo = null;
        try {
            // The package name is passed as the selection arguments with no selection string, and
            // the first row of the result is read.
            cursor = contentResolver.query(uri, null, null, arrPackage, null);
            if (cursor != null) {
                cursor.moveToFirst();
                KLog.i(TAG, "packageName= " + packageName);

                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    KLog.e(TAG + "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME));
                    KLog.e(TAG + "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    KLog.e(TAG + "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    KLog.e(TAG + "track id = " + cursor.getString(INDEX_TRACKID));
                    trackInfo = cursor.getString(INDEX_TRACKID);
                } else {
                    KLog.e(TAG + "AppGallery not support");
                }
            }
        } catch (Exception ex) {
            // the provider may be missing on non-Huawei devices; report without track info
        } finally {
            // The cursor is closed on every path, including when the query or a column read
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // All four keys must be present. The logging calls below already throw JSONException on a
        // missing one, before any map.put, so the map gets either all four fields or none. RTAID
        // is only logged, through opt, and may be absent.
        if (!TextUtils.isEmpty(trackInfo)) {
            try {
                JSONObject jsonResult = new JSONObject(trackInfo);
                KLog.e(TAG + "json channel id = " + jsonResult.getString("channel"));
                KLog.e(TAG + "json callback = " + jsonResult.get("callback"));
                KLog.e(TAG + "json taskid = " + jsonResult.get("taskid"));
                KLog.e(TAG + "json subTaskId = " + jsonResult.get("subTaskId"));
                KLog.e(TAG + "json RTAID = " + jsonResult.opt("RTAID"));

                map.put("channel", jsonResult.getString("channel"));
                map.put("callback", jsonResult.getString("callback"));
                // The store's key taskid is sent to the backend as taskId.
                map.put("taskId", jsonResult.getString("taskid"));
                map.put("subTaskId", jsonResult.getString("subTaskId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
