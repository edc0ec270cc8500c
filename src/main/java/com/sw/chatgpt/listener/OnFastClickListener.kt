/*
 * Base click listener that ignores null views and repeat taps FastClickUtil flags for the same
 * view id, forwarding every other click to onViewClick.
 */
package com.sw.chatgpt.listener

import android.view.View

import com.sw.chatgpt.util.FastClickUtil

/**
 * 防止快速点击
 *
 */
abstract class OnFastClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let {
            if (FastClickUtil.isFastClick(it.id)) return
            onViewClick(it)
        }
    }

    abstract fun onViewClick(view: View)
}
