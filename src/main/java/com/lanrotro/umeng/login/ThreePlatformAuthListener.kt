/*
 * Callback contract for a third-party login: success delivers the user entity, while cancel and
 * error carry no detail.
 */
package com.lanrotro.umeng.login

interface ThreePlatformAuthListener {
    fun onAuthComplete(loginUserInfo: ThreePlatformUserInfoEntity)
    fun onAuthCancel()
    fun onAuthError()
}
