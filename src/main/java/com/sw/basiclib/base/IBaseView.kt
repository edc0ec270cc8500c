/*
 * Declares what a screen offers its logic: loading dialog control, toasts, event-bus setup and
 * trimmed text reading, with event-bus use off unless useEventBus is overridden.
 */
package com.sw.basiclib.base

import android.widget.TextView

interface IBaseView {
    /**
     * 是否使用EventBus
     * */
    fun useEventBus(): Boolean = false

    /**
     * 初始化EventBus
     * */
    fun initEventBus()

    /**
     * 显示加载dialog
     * */
    fun showLoading()

    /**
     * 显示加载dialog
     * */
    fun showLoading(msg: String)

    /**
     * 隐藏加载dialog
     * */
    fun hideLoading()
    /**
     * 显示吐司
     * */
    fun showToast(msg: String)

    /**
     * 显示吐司
     * */
    fun showToast(msg: Int)

    /**
     * 获取去掉首尾空白的字符串
     * @param t TextView
     * */
    fun <T : TextView> getString(t: T): String
}
