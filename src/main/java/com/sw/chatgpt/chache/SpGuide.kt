/*
 * Stores two independent guide flags through SPUtils, each under its own key.
 */
package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

object SpGuide {
    private const val MAIN_GUIDE = "MAIN_GUIDE"
    private const val GUIDE_LOGIN = "GUIDE_LOGIN"

    @JvmStatic
    fun saveGuide(isGuide: Boolean) {
        SPUtils.put(MAIN_GUIDE, isGuide)
    }

    @JvmStatic
    fun getGuide(): Boolean {
        return SPUtils.get(MAIN_GUIDE, false) as Boolean
    }

    @JvmStatic
    fun saveGuideLogin(isGuide: Boolean) {
        SPUtils.put(GUIDE_LOGIN, isGuide)
    }

    /**
     * Unlike the main guide flag, this one defaults to true when nothing is saved, so callers see
     * true until saveGuideLogin(false) runs.
     */
    @JvmStatic
    fun getGuideLogin(): Boolean {
        return SPUtils.get(GUIDE_LOGIN, true) as Boolean
    }
}
