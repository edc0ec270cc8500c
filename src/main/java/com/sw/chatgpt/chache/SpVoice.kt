/*
 * Saves one Boolean under voice_sex; when nothing is set, getVoice returns false, the same as
 * after setVoice(false).
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpVoice {
    private const val VOICE_SEX = "voice_sex"

    @JvmStatic
    fun setVoice(male: Boolean) {
        SPUtils.put(VOICE_SEX, male)
    }

    @JvmStatic
    fun getVoice(): Boolean {
        return SPUtils.get(VOICE_SEX, false) as Boolean
    }
}
