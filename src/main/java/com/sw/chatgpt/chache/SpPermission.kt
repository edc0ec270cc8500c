/*
 * Tracks three prompt states through SPUtils: a date-stamped permission prompt, plus Boolean flags
 * for the audio-recording and camera prompts.
 */
package com.sw.chatgpt.chache

import android.text.TextUtils
import com.sw.basiclib.utils.SPUtils
import java.util.Date

object SpPermission {
    private const val PERMISSION_TIME = "PERMISSION_TIME"

    //存储弹窗
    fun saveShowPermissionTime() {
        // Stores today's date as eight-digit yyyyMMdd text, which isShowPermission compares with
        // the current day.
        SPUtils.put(PERMISSION_TIME, com.sw.chatgpt.util.DateUtil.format("yyyyMMdd", Date()))
    }

    private fun getShowPermissionTime(): String {
        return SPUtils.get(PERMISSION_TIME, "").toString()
    }

    /**
     * Returns true unless the saved day equals today's. With nothing saved, the empty default
     * never matches, so the result is true. After a save, it stays false until the date changes.
     */
    fun isShowPermission(): Boolean {
        return !TextUtils.equals(
            getShowPermissionTime(),
            com.sw.chatgpt.util.DateUtil.format("yyyyMMdd", Date())
        )
    }


    //语音提示弹窗
    private const val PERMISSION_RECORD_AUDIO = "PERMISSION_RECORD_AUDIO"

    fun saveShowPermissionRecordAudio(show: Boolean) {
        SPUtils.put(PERMISSION_RECORD_AUDIO, show)
    }

    /**
     * Reads false until a value has been saved.
     */
    fun isShowPermissionRecordAudio(): Boolean {
        return SPUtils.get(PERMISSION_RECORD_AUDIO, false) as Boolean
    }


    //相机提示弹窗
    private const val PERMISSION_CAMERA = "PERMISSION_CAMERA"

    fun saveShowPermissionCamera(show: Boolean) {
        SPUtils.put(PERMISSION_CAMERA, show)
    }

    /**
     * Reads false until a value has been saved.
     */
    fun isShowPermissionCamera(): Boolean {
        return SPUtils.get(PERMISSION_CAMERA, false) as Boolean
    }


}
