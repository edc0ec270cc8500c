/*
 * Callback with one no-argument method, used to tell a caller that something happened.
 */
package com.sw.chatgpt.listener

/**
 * 通用回调
 */
interface NormalCallBack {
    fun onCall()
}
