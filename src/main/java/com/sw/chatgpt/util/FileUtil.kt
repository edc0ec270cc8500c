/*
 * Returns one fixed file in internal storage, so each saved photo replaces the previous one.
 */
package com.sw.chatgpt.util

import android.content.Context
import java.io.File

object FileUtil {

    /**
     * 拍照识别的图片文件
     */
    @JvmStatic
    fun getSaveFile(context: Context): File {
        return File(context.filesDir, "pic.jpg")
    }
}
