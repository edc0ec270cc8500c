/*
 * Stores one boolean in SharedPreferences through SPUtils. saveBind sets it to true and isBind
 * reads it, with false as the default.
 */
package com.sw.basiclib.analysis.appstore.xiaomi;

import com.sw.basiclib.utils.SPUtils;

public class SpXiaomiTf {
    private static final String BIND_XIAOMI_INFO = "BIND_XIAOMI_INFO";            //是否调用绑定小米

    public static void saveBind() {
        SPUtils.put(BIND_XIAOMI_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_XIAOMI_INFO, false);
    }
}
