/*
 * Opens the system settings page of this app, or the general settings screen if that page cannot
 * be opened.
 */
package com.sw.chatgpt.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转到应用权限设置页
 */
object PermissionPageManagement {

    @JvmStatic
    fun goToSetting(activity: Activity) {
        // The package URI points the details screen at this app; an error from the fallback start
        // is not caught here.
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
