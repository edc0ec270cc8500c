/*
 * Shows a small menu above one user message in the chat list. The menu has two actions: delete and
 * multi-select. It is anchored to that row's tv_user_content view. Delete passes the item at the
 * given data position to the view model. Multi-select puts every item into check mode with nothing
 * checked, shows the multi-select bar and posts MultipleSelectEvent(true). Each call to
 * initPopupWindow builds a new popup and stores it in popupWindowTop, and both click handlers
 * dismiss it.
 */
package com.sw.chatgpt.core.chat

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.event.MultipleSelectEvent
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DpAndPx

class ChatPopupWindowHelper(
    var context: BaseActivity,
    var viewModel: ChatViewModel,
    var clMultipleSelect: ConstraintLayout
) {
    private var popupWindowTop: PopupWindow? = null
    /**
     * 初始化popupWindow
     */
    fun initPopupWindow(adapter: ChatAdapter, position: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_chat_top, null)
        popupWindowTop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindowTop?.setBackgroundDrawable(BitmapDrawable())
        popupWindowTop?.isFocusable = true // 设置PopupWindow可以获得焦点，默认点击其他地方，并不会自动消失
        popupWindowTop?.isOutsideTouchable = true // 设置ChatPopupWindow可以被其他区域触摸

        val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
        val tvMultipleSelect = view.findViewById<TextView>(R.id.tv_multiple_select)

        view.findViewById<View>(R.id.iv_arrow_right).visibility = View.VISIBLE

        // position is an index into adapter.data, so the header count is added to get the
        // adapter's row position. The row must be currently bound, because the result is
        // dereferenced with !! on the next line.
        val tvUserContent = adapter.getViewByPosition(position + adapter.headerLayoutCount, R.id.tv_user_content)
        // The y offset is negative, so the popup sits above the message rather than below it. For
        // example, with a 300px wide, 80px tall anchor and 2px per dp, the x offset is 300-220=80
        // and the y offset is -(80+140)=-220.
        popupWindowTop?.showAsDropDown(tvUserContent, tvUserContent!!.width - DpAndPx.dp2px(110f), -(tvUserContent.height + DpAndPx.dp2px(70f)))

        tvDelete.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The position captured when the popup was shown selects the item to delete.
                viewModel.deleteChatInfo(context, adapter.data[position])
                popupWindowTop?.dismiss()
            }
        })

        tvMultipleSelect.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                for (chatAIInfoBean in adapter.data) {
                    // Every item becomes checkable and is unchecked, so a multi-select session
                    // always starts with no selection.
                    chatAIInfoBean.showCheck = true
                    chatAIInfoBean.isCheck = false
                }
                // A full refresh is used because every item's check state changed.
                adapter.notifyDataSetChanged()
                clMultipleSelect.visibility = View.VISIBLE
                EventBusHelper.post(MultipleSelectEvent(true))
                popupWindowTop?.dismiss()
            }
        })
    }
}
