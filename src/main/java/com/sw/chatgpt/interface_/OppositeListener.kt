/*
 * Callback contract with a confirm path and a cancel path, neither carrying any data.
 */
package com.sw.chatgpt.interface_

/**
 * 通用的操作回调
 */
interface OppositeListener {
    fun onConfirm()
    fun onCancel()
}
