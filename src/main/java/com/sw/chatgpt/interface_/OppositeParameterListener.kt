/*
 * Two-way callback whose confirm path hands back one value of type T, while cancel carries
 * nothing.
 */
package com.sw.chatgpt.interface_

/**
 * 带一个参数的通用的操作回调
 */
interface OppositeParameterListener<T> {
    fun onConfirm(value: T)
    fun onCancel()
}
