/*
 * Adds select-all-on-long-press to a TextView. Building the helper replaces the TextView's
 * long-click and click listeners. A long press highlights the whole text with a background span,
 * then either asks the listener to show its own menu or shows a popup built from the builder's
 * items; a plain click clears both. reset is the one place that removes the popup and the span. It
 * also runs before each new selection, so at most one span exists at a time.
 */
package com.sw.chatgpt.view.select

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.sw.chatgpt.util.DpAndPx

/**
 * 文字选择：长按全选，显示操作菜单（或交给调用方显示自定义菜单）
 */
class SelectTextHelper private constructor(private val builder: Builder) {

    private val textView = builder.textView
    /**
     * Optional; every callback is skipped while it is null.
     */
    private var listener: OnSelectListener? = null
    /**
     * Kept so reset removes exactly this span and leaves the text's other spans alone.
     */
    private var selectionSpan: BackgroundColorSpan? = null
    /**
     * Set only while the built-in menu is showing.
     */
    private var popupWindow: PopupWindow? = null

    init {
        // Returning true marks the long press as handled.
        textView.setOnLongClickListener {
            selectAll()
            true
        }
        // Replaces any click listener already set on the TextView.
        textView.setOnClickListener {
            reset()
        }
    }

    fun setSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    /**
     * 清除选中并关闭菜单
     */
    fun reset() {
        popupWindow?.dismiss()
        popupWindow = null
        // Without a current selection reset stops here, so onDismissCustomPop runs only when a
        // selection was actually cleared.
        val span = selectionSpan ?: return
        (textView.text as? Spannable)?.removeSpan(span)
        selectionSpan = null
        listener?.onDismissCustomPop()
    }

    private fun selectAll() {
        reset()
        // Plain text is set again as a spannable buffer so a span can be attached; the text
        // content stays the same.
        if (textView.text !is Spannable) {
            textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        }
        val text = textView.text as Spannable
        // Keeps the red, green and blue of selectedColor with alpha 0x40 out of 0xFF, about a
        // quarter; with Color.BLUE the result is argb(0x40, 0, 0, 255).
        val span = BackgroundColorSpan(
            Color.argb(0x40, Color.red(builder.selectedColor), Color.green(builder.selectedColor), Color.blue(builder.selectedColor))
        )
        text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        selectionSpan = span
        // The listener receives the whole text as a plain String.
        listener?.onTextSelected(text.toString())
        // In this mode the caller shows its own menu, for example a CustomPop, and popupWindow
        // stays null.
        if (builder.selectedAllNoPop) {
            listener?.onSelectAllShowCustomPop()
        } else {
            showPop()
        }
    }

    private fun showPop() {
        // With no items, or a TextView not in a window, no menu appears, but the highlight stays
        // until reset.
        if (builder.items.isEmpty() || textView.windowToken == null) return
        val context = textView.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // 0 means no background resource.
        if (builder.popBgResource != 0) row.setBackgroundResource(builder.popBgResource)
        val padding = DpAndPx.dip2px(context, 8f)
        for (item in builder.items) {
            val tv = TextView(context)
            tv.text = item.text
            tv.textSize = 12f
            tv.setTextColor(Color.WHITE)
            tv.gravity = Gravity.CENTER
            tv.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0)
            tv.setPadding(padding, padding, padding, padding)
            // The item's action runs first; reset then closes the menu and clears the highlight.
            tv.setOnClickListener {
                item.listener.onClick()
                reset()
            }
            row.addView(tv)
        }
        // Column holding the button row and, when popArrowImg is set, an arrow image centered
        // below it.
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.addView(row)
        if (builder.popArrowImg != 0) {
            content.addView(ImageView(context).apply { setImageResource(builder.popArrowImg) })
        }
        // Not focusable, so it does not take focus; it closes through reset, on a click of the
        // text or of an item.
        val pop = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        CustomPop.showAbove(pop, content, textView)
        popupWindow = pop
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda to addItem.
     */
    fun interface OnSeparateItemClickListener {
        fun onClick()
    }

    interface OnSelectListener {
        fun onTextSelected(content: CharSequence)

        fun onSelectAllShowCustomPop()

        fun onDismissCustomPop()
    }

    /**
     * One menu entry as added to the builder.
     */
    internal class PopItem(val drawableId: Int, val text: String, val listener: OnSeparateItemClickListener)

    /**
     * Collects the options; each setter returns the builder for chaining, and build() installs the
     * listeners on the TextView right away.
     */
    class Builder(val textView: TextView) {
        internal var cursorHandleColor = Color.BLUE
        internal var cursorHandleSizeInDp = 24f
        internal var selectedColor = Color.BLUE
        internal var scrollShow = true
        internal var selectedAllNoPop = false
        internal var popBgResource = 0
        /**
         * A value of 0 for either leaves that part out of the menu.
         */
        internal var popArrowImg = 0
        /**
         * Menu buttons appear in the order they were added.
         */
        internal val items = mutableListOf<PopItem>()

        fun setCursorHandleColor(color: Int) = apply { cursorHandleColor = color }

        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeInDp = size }

        fun setSelectedColor(color: Int) = apply { selectedColor = color }

        fun setScrollShow(scrollShow: Boolean) = apply { this.scrollShow = scrollShow }

        fun setSelectedAllNoPop(selectedAllNoPop: Boolean) = apply { this.selectedAllNoPop = selectedAllNoPop }

        fun setPopStyle(popBgResource: Int, popArrowImg: Int) = apply {
            this.popBgResource = popBgResource
            this.popArrowImg = popArrowImg
        }

        fun addItem(drawableId: Int, text: String, listener: OnSeparateItemClickListener) = apply {
            items.add(PopItem(drawableId, text, listener))
        }

        fun build() = SelectTextHelper(this)
    }
}
