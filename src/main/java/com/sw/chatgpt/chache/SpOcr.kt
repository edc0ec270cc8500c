/*
 * Keeps an OCR init flag and an OCR token through SPUtils. After clear removes both keys, getInit
 * returns false and getOcrToken returns its empty default again.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpOcr {
    private const val OCR_INIT = "ocr_init"
    private const val OCR_TOKEN = "ocr_token"

    @JvmStatic
    fun saveInit(init: Boolean) {
        SPUtils.put(OCR_INIT, init)
    }
    @JvmStatic
    fun getInit():Boolean{
        return SPUtils.get(OCR_INIT, false) as Boolean
    }

    @JvmStatic
    fun saveOcrToken(token: String) {
        SPUtils.put(OCR_TOKEN, token)
    }
    @JvmStatic
    fun getOcrToken():String{
        return SPUtils.get(OCR_TOKEN, "") as String
    }

    @JvmStatic
    fun clear() {
        SPUtils.remove(OCR_INIT)
        SPUtils.remove(OCR_TOKEN)
    }
}
