/*
 * Persists whether the Huawei bind has succeeded as a boolean in SPUtils, defaulting to false
 * until saved.
 */
package com.sw.basiclib.analysis.appstore.huawei;

import com.sw.basiclib.utils.SPUtils;

public class SpHuaweiTf {

    private static final String BIND_HUAWEI_INFO = "BIND_HUAWEI_INFO";

    public static void saveBind() {
        SPUtils.put(BIND_HUAWEI_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_HUAWEI_INFO, false);
    }
}
