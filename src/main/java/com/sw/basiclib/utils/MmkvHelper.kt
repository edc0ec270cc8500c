/*
 * Opens the shared MMKV key-value store with the fixed ID "sw_mmkv".
 */
package com.sw.basiclib.utils

import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object MmkvHelper {

    /**
     * 创建具有table的MMKV
     */
    @JvmStatic
    fun getMmkv(): MMKV {
        return MMKV.mmkvWithID("sw_mmkv")
    }
}
