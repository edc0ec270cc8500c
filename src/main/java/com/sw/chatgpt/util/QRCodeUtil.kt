/*
 * Saves a bitmap as a JPEG in the shared Pictures collection and shows a toast with the result. On
 * Android 10 and later it goes through MediaStore. On older versions it writes a file to the
 * public Pictures directory and asks the media scanner to index it. Any exception along either
 * path ends in the failure toast.
 */
package com.sw.chatgpt.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.lanrotro.toast.ToastUtil
import java.io.File
import java.io.FileOutputStream

object QRCodeUtil {

    /**
     * 保存图片到相册
     */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap, name: String) {
        // A null context returns without saving and without a toast.
        if (context == null) return
        // Adds the current time in milliseconds to the name, so repeated saves of the same name
        // create separate files.
        val fileName = "${name}_${System.currentTimeMillis()}.jpg"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // A null insert result, or a null output stream at the next step, ends in the
                // catch block and shows the failure toast.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("insert failed")
                context.contentResolver.openOutputStream(uri)!!.use {
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // Without this broadcast the file may not appear in gallery apps until the media
                // store scans it.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }
            ToastUtil.show("图片已保存到相册")
        } catch (e: Exception) {
            ToastUtil.show("图片保存失败")
        }
    }
}
