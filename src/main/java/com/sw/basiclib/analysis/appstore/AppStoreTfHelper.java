/*
 * Fans app-store attribution calls out to six store helpers: Oppo, Xiaomi, Vivo, Baidu, Huawei and
 * QQ. init should run before bindPlatform and reportRetainedNextDay, because the Baidu and Huawei
 * helpers decide in init whether the current channel is theirs and do nothing otherwise.
 * updateToken stores the token those helpers send as a request header, so it should be set before
 * their requests are built.
 */
package com.sw.basiclib.analysis.appstore;

import android.content.Context;

import com.sw.basiclib.analysis.appstore.baidu.BaiDuTfHelper;
import com.sw.basiclib.analysis.appstore.huawei.HuaweiTfHelper;
import com.sw.basiclib.analysis.appstore.oppo.OppoTfHelper;
import com.sw.basiclib.analysis.appstore.qq.QqTfHelper;
import com.sw.basiclib.analysis.appstore.vivo.VivoTfHelper;
import com.sw.basiclib.analysis.appstore.xiaomi.XiaomiTfHelper;

public class AppStoreTfHelper {

    public static void init(String oppoKey) {
        OppoTfHelper.init(oppoKey);
        XiaomiTfHelper.init();
        VivoTfHelper.init();
        BaiDuTfHelper.init();
        HuaweiTfHelper.init();
        QqTfHelper.init();
    }

    public static void bindPlatform(Context context) {
        OppoTfHelper.bindOppo(context);
        XiaomiTfHelper.bindXiaomi(context);
        VivoTfHelper.bindVivo(context);
        BaiDuTfHelper.bindBaiDu(context);
        HuaweiTfHelper.bindHuawei(context);
        QqTfHelper.bindQq(context);
    }

    /**
     * Only the Oppo, Vivo and Baidu helpers receive the next-day retention report.
     */
    public static void reportRetainedNextDay(Context context) {
        OppoTfHelper.reportRetainedNextDay(context);
        VivoTfHelper.reportRetainedNextDay();
        BaiDuTfHelper.reportRetainedNextDay();
    }

    public static void updateToken(String token) {
        OppoTfHelper.updateToken(token);
        XiaomiTfHelper.updateToken(token);
        VivoTfHelper.updateToken(token);
        BaiDuTfHelper.updateToken(token);
        HuaweiTfHelper.updateToken(token);
        QqTfHelper.updateToken(token);
    }

}
