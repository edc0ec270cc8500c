/*
 * One-way callback that passes a single value of type T on confirm.
 */
package com.sw.chatgpt.interface_

/**
 * 带一个参数通用的操作回调
 */
interface SingleParameterListener<T> {
    fun onConfirm(value: T)
}
