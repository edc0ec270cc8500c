/*
 * Builds a horizontal menu of icon-and-label buttons in a PopupWindow and shows it above an anchor
 * TextView. Callers add items with addItem and then call show. A click on an item closes the
 * window before running that item's listener. The positioning code in showAbove is shared with
 * SelectTextHelper.
 */
package com.sw.chatgpt.view.select

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.sw.chatgpt.util.DpAndPx

/**
 * 全选后显示在文字上方的自定义菜单
 */
class CustomPop(private val context: Context, private val anchor: TextView) {

    /**
     * Row that receives each added item in call order.
     */
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val padding = DpAndPx.dip2px(context, 6f)
        setPadding(padding, padding, padding, padding)
    }
    /**
     * Focusable and outside-touchable, so it takes focus and can be closed by a touch outside it.
     */
    private val popupWindow = PopupWindow(
        content,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        setBackgroundDrawable(ColorDrawable(0xE6333333.toInt()))
        isOutsideTouchable = true
    }

    fun addItem(drawableId: Int, text: String, listener: OnSeparateItemClickListener) {
        val item = TextView(context)
        item.text = text
        item.textSize = 12f
        item.setTextColor(Color.WHITE)
        item.gravity = Gravity.CENTER
        // Places the icon above the label.
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
        item.compoundDrawablePadding = DpAndPx.dip2px(context, 4f)
        val padding = DpAndPx.dip2px(context, 8f)
        item.setPadding(padding, 0, padding, 0)
        item.setOnClickListener {
            popupWindow.dismiss()
            listener.onClick()
        }
        content.addView(item)
    }

    fun show() {
        // An anchor not attached to a window has no token, so nothing is shown.
        if (anchor.windowToken == null) return
        showAbove(popupWindow, content, anchor)
    }

    interface OnSeparateItemClickListener {
        fun onClick()
    }

    companion object {
        /** 放在文字上方，空间不够时放在下方 */
        internal fun showAbove(popupWindow: PopupWindow, content: View, anchor: View) {
            // Measuring with UNSPECIFIED gives the content's natural size before the window
            // exists; the height computed below needs it.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            // For an anchor at y 100 and content 150 high, y is -50, so the menu goes just below
            // the anchor, at 100 plus the anchor's height.
            var y = location[1] - content.measuredHeight
            if (y < 0) y = location[1] + anchor.height
            // NO_GRAVITY makes x and y offsets from the window's top-left corner, which matches
            // the getLocationInWindow coordinates.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y)
        }
    }
}
