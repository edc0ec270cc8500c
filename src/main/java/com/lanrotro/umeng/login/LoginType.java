/*
 * Integer tags for the login platform, passed to login() and stored in user-info entities.
 */
package com.lanrotro.umeng.login;

public interface LoginType {

    int WECHAT = 1;

    int QQ = 2;

    int TOURIST = 3;

    int ALIPAY = 4;

    int PHONE = 5;

}
