/*
 * Callback for an Alipay authorization: an auth code on success, otherwise a status code.
 */
package com.lanrotro.umeng.login;

public interface AliAuthListener {
    void authSuccess(String authCode);

    void authFail(int code);
}
