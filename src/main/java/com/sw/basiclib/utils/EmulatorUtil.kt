/*
 * Treats the device as an emulator if any one Build field matches a known emulator pattern. The
 * checks cover the fingerprint, the model and the hardware.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.os.Build

object EmulatorUtil {

    /** 模拟器检测：系统的指纹、型号与硬件特征 */
    fun isEmulator(context: Context): Boolean {
        // The empty-string defaults stop a null Build value from throwing.
        val fingerprint = Build.FINGERPRINT ?: ""
        return fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("test-keys")
                || (Build.MODEL ?: "").contains("Emulator") || (Build.MODEL ?: "").contains("Android SDK built for")
                || (Build.HARDWARE ?: "").let { it == "goldfish" || it == "ranchu" || it == "vbox86" }
    }
}
