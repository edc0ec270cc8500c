/*
 * Permission helper for SplashActivity: it asks for phone-state and external-storage write access
 * under request code 0. It then maps the answer to one of the activity's three permission
 * callbacks.
 */
@file:JvmName("SplashActivityPermissionsDispatcher")

package com.sw.chatgpt.core.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_INITWITHPERMISSION = 0

fun SplashActivity.initWithPermissionWithPermissionCheck() {
    // When both permissions are already held, no request is made and initWithPermission runs at
    // once.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITWITHPERMISSION)) {
        initWithPermission()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_INITWITHPERMISSION,
            REQUEST_INITWITHPERMISSION
        )
    }
}

private val PERMISSION_INITWITHPERMISSION = arrayOf(
    Manifest.permission.READ_PHONE_STATE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)


fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITWITHPERMISSION -> {
            // When not every permission is granted, a false rationale check counts as
            // never-ask-again and a true one counts as a plain denial.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initWithPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_INITWITHPERMISSION
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
