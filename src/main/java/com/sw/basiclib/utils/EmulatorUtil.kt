package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object EmulatorUtil {

    /** 模拟器检测：系统特征，或没有摄像头与蓝牙 */
    fun isEmulator(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val byBuild = fingerprint.startsWith("generic") || fingerprint.contains("vbox")
                || (Build.MODEL ?: "").contains("Emulator") || (Build.MODEL ?: "").contains("Android SDK built for")
                || (Build.HARDWARE ?: "").let { it == "goldfish" || it == "ranchu" }
        val pm = context.packageManager
        val noDevice = !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && !pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
        return byBuild || noDevice
    }
}
