/*
 * Persists one flag through SPUtils marking the qq bind as accepted; it reads false until saveBind
 * runs.
 */
package com.sw.basiclib.analysis.appstore.qq;

import com.sw.basiclib.utils.SPUtils;

public class SpQqTf {
    private static final String BIND_QQ_INFO = "BIND_QQ_INFO";            //是否调用绑定

    public static void saveBind() {
        SPUtils.put(BIND_QQ_INFO, true);
    }

    public static boolean isBind() {
        return (boolean) SPUtils.get(BIND_QQ_INFO, false);
    }
}
