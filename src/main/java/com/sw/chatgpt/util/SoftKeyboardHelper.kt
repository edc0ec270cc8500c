/*
 * Detects the soft keyboard from layout changes of a view's root. On each global layout pass, it
 * compares the root's height with the bottom of the visible window frame. The listener hears only
 * changes between shown and hidden; that state is one flag shared by every listener set on this
 * helper.
 */
package com.sw.chatgpt.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘弹出/收起监听
 */
class SoftKeyboardHelper(private val context: Context) {

    private var isShow = false

    fun setKeyboardListener(view: View?, listener: SoftKeyboardListener) {
        // A null view registers nothing.
        val root = view?.rootView ?: return
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // Height covered below the visible frame; on a 2400 px screen the threshold is 600 px,
            // so a 900 px gap counts as shown.
            val height = root.height - rect.bottom
            // 高度差超过屏幕的 1/4 认为键盘弹出
            val show = height > context.resources.displayMetrics.heightPixels / 4
            if (show != isShow) {
                isShow = show
                if (show) listener.onSoftKeyboardShow(height) else listener.onSoftKeyboardHide(height)
            }
        })
    }

    interface SoftKeyboardListener {
        fun onSoftKeyboardShow(softKeyboardHeight: Int)

        fun onSoftKeyboardHide(softKeyboardHeight: Int)
    }
}
