/*
 * Holds two independent Boolean flags through SPUtils, one general init flag and one for type 2
 * words. Each reads false until its own setter has stored a value.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpSensitiveWord {
    private const val SENSITIVE_INIT = "sensitive_init"
    private const val SENSITIVE_WORD_TYPE_2 = "sensitive_word_type_2"

    @JvmStatic
    fun setWordsType2Init(init: Boolean) {
        SPUtils.put(SENSITIVE_WORD_TYPE_2, init)
    }

    @JvmStatic
    fun getWordsType2Init(): Boolean {
        return SPUtils.get(SENSITIVE_WORD_TYPE_2, false) as Boolean
    }

    @JvmStatic
    fun setWordsInit(init: Boolean) {
        SPUtils.put(SENSITIVE_INIT, init)
    }

    @JvmStatic
    fun getWordsInit(): Boolean {
        return SPUtils.get(SENSITIVE_INIT, false) as Boolean
    }
}
