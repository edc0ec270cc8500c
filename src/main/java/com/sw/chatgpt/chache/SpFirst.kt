/*
 * Persists one Boolean under the I_KNOW key through SPUtils; reading it before any save returns
 * false.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpFirst {
    private const val I_KNOW = "I_KNOW"

    @JvmStatic
    fun saveIKnow(isKnow: Boolean) {
        SPUtils.put(I_KNOW, isKnow)
    }

    @JvmStatic
    fun getIsKnow(): Boolean {
        return SPUtils.get(I_KNOW, false) as Boolean
    }
}
