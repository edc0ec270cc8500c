package com.sw.chatgpt.view.edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 输入限制：去掉表情等特殊字符
 */
class LimitInputTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val str = editable?.toString() ?: return
        val clear = str.filterNot { Character.isSurrogate(it) || it in '\u2600'..'\u27bf' }
        if (clear != str) {
            // The watcher is removed around the replace so the change does not call
            // afterTextChanged again. The cursor then moves to the end, so "a😀b" becomes "ab" with
            // the cursor after "b".
            editText.removeTextChangedListener(this)
            editable.replace(0, editable.length, clear)
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(this)
        }
    }
}
