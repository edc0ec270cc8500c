/*
 * Names the four login platforms, Tourist among them.
 */
package com.sw.basiclib.enums;

public enum  LoginPlatform {

    Wechat,
    QQ,
    Sina,
    Tourist
}
