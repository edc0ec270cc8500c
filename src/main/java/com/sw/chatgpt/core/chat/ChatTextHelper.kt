/*
 * Adds text selection to one chat message's TextView and sends menu choices to a
 * PopItemClickListener for that item's position. A partial selection shows a speak/copy popup that
 * acts on the selected text, stored in text by onTextSelected. Selecting all text instead posts a
 * runnable, after 100 ms, that shows a CustomPop. That popup offers speak, delete, multi-select,
 * ask again and share for the whole item, and every choice then calls reset on the selection
 * helper.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import android.widget.TextView

import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.view.select.CustomPop
import com.sw.chatgpt.view.select.SelectTextHelper

class ChatTextHelper(
    var context: Context,
    var textView: TextView,
    var position: Int,
    var listener: ChatAdapter.PopItemClickListener
) {
    /**
     * Holds the most recent selection. It stays empty until onTextSelected first fires, and it
     * keeps its value after the popup is dismissed.
     */
    private var text = ""
    init {
        val selectableTextHelper = SelectTextHelper
            .Builder(textView)
            .setCursorHandleColor(-0xec862a)
            .setCursorHandleSizeInDp(14f)
            .setSelectedColor(-0xec862a)
            .setScrollShow(false)
            .setSelectedAllNoPop(true)
            .setPopStyle(R.drawable.shape_bg_popwindow, R.mipmap.ic_popup_window_top)
            .addItem(R.mipmap.ic_speak, "朗读") {
                // Speaks only the selected part, not the full message.
                listener.speak(position, text)
            }
            .addItem(R.mipmap.ic_copy_pop, "复制") {
                listener.copy(text)
            }
            .build()

        // The runnable is built once so the same instance can be removed and posted again in
        // onSelectAllShowCustomPop.
        val runnable = Runnable {
            //这里根据自己需要进行设置pop 然后显示出来
            val pop = CustomPop(context, textView)
            pop.addItem(R.mipmap.ic_speak, "朗读",object : CustomPop.OnSeparateItemClickListener{
                override fun onClick() {
                    // The whole TextView text is used here because this popup appears only for a
                    // select-all.
                    listener.speak(position, textView.text.toString())
                    // reset is called after each action so the selection and its popup do not stay
                    // visible once the listener has run.
                    selectableTextHelper.reset()
                }
            })
            pop.addItem(R.mipmap.ic_delete, "删除",object : CustomPop.OnSeparateItemClickListener{
                override fun onClick() {
                    listener.delete(position)
                    selectableTextHelper.reset()
                }
            })
            pop.addItem(R.mipmap.ic_multiple_select, "多选",object : CustomPop.OnSeparateItemClickListener{
                override fun onClick() {
                    listener.multipleChoice()
                    selectableTextHelper.reset()
                }
            })
            pop.addItem(R.mipmap.ic_ask_again, "再次回答",object : CustomPop.OnSeparateItemClickListener{
                override fun onClick() {
                    listener.askAgain(position)
                    selectableTextHelper.reset()
                }
            })
            pop.addItem(R.mipmap.ic_chat_share, "分享",object : CustomPop.OnSeparateItemClickListener{
                override fun onClick() {
                    listener.share(position)
                    selectableTextHelper.reset()
                }
            })
            pop.show()
        }

        selectableTextHelper.setSelectListener(object : SelectTextHelper.OnSelectListener {
            override fun onTextSelected(content: CharSequence) {
                text = content.toString()
            }

            override fun onSelectAllShowCustomPop() {
                // The pending runnable is removed before posting, so several select-all callbacks
                // within 100 ms show only one CustomPop.
                textView.removeCallbacks(runnable)
                textView.postDelayed(runnable, 100);
            }

            // Dismissal needs no handling, and text keeps its last value.
            override fun onDismissCustomPop() {

            }
        })
    }



}
