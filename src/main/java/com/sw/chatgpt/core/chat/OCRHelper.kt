/*
 * Runs general text recognition on a local image file and returns one string through
 * SingleListener. The recognition call is asynchronous, and both success and failure arrive
 * through that same callback.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import java.io.File

object OCRHelper {
    @JvmStatic
    fun recGeneralBasic(ctx: Context?, filePath: String?, listener: SingleListener) {
        val param = GeneralBasicParams()
        param.detectDirection = true
        // 设置本地图片路径
        param.imageFile = File(filePath)
        // 调用OCR，识别通用文字，使用通用文字识别基础版
        OCR.getInstance(ctx).recognizeGeneralBasic(param,
            object : OnResultListener<GeneralResult> {
                override fun onResult(result: GeneralResult) {
                    val sb = StringBuilder()
                    for (word in result.wordList) {
                        sb.append(word.words)
                        sb.append("\n")
                    }
                    // The listener receives the raw JSON response of the recognition.
                    listener.onResult(result.jsonRes)
                }

                override fun onError(error: OCRError) {
                    // A failure also goes to onResult, carrying only the error message, so the
                    // callback alone does not show which outcome occurred.
                    listener.onResult(error.message)
                }
            })
    }

    interface SingleListener {
        fun onResult(result: String?)
    }
}
