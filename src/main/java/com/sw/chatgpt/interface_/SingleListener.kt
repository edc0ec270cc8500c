/*
 * One-way callback with only a confirm path; AnimationUtil.rotate calls it when its animation
 * ends.
 */
package com.sw.chatgpt.interface_

/**
 *通用操作回调
 */
interface SingleListener {
    fun onConfirm()
}
