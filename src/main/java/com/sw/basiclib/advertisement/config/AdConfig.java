/*
 * Mutable global flags, all false by default, that other code sets and reads at runtime.
 */
package com.sw.basiclib.advertisement.config;

/** 全局开关，由 chat/getChatConfig 的 OpenAdBean 填写 */
public class AdConfig {
    public static boolean IS_DEBUG = false;
    public static boolean OPEN_AD = false;
    public static boolean OPEN_ALIPAY = false;
    public static boolean OPEN_WECHAT_AND_AD = false;
}
