/*
 * Builds an input form inside the given LinearLayout. Items are laid out in ascending orderNum,
 * and each gets a bold title, with a trailing * when required. A type 2 item then gets a
 * three-column option grid; every other type gets an EditText. Each edit or selection writes
 * straight into that item's result, so the bean itself carries the form values. initDefaultView
 * only works after initView, because it looks views up in the two maps that initView fills; a
 * later initView call clears both maps and every child view first.
 */
package com.sw.chatgpt.core.create

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.core.create.adapter.CreateDetailTypeAdapter
import com.sw.chatgpt.core.create.bean.CreateDetailBean
import com.sw.chatgpt.core.create.bean.CreateDetailSelectItemBean
import com.sw.chatgpt.util.DpAndPx

/**
 * 创作详情的输入项：type 1 文本，type 2 选项（content 以逗号分隔），type 3 数字（不超过 wordCount）
 * 输入/选中的内容写入 item.result
 */
class CreateDetailContentHelper(
    private val activity: CreateDetailActivity,
    private val layout: LinearLayout
) {
    /**
     * EditTexts created by editView, keyed by item, so initDefaultView can reach them.
     */
    private val editTexts = HashMap<CreateDetailBean.Item, EditText>()
    /**
     * Option adapters created by optionView for type 2 items, read back by initDefaultView.
     */
    private val adapters = HashMap<CreateDetailBean.Item, CreateDetailTypeAdapter>()

    fun initView(bean: CreateDetailBean) {
        layout.removeAllViews()
        editTexts.clear()
        adapters.clear()
        // sortedBy returns a new list and leaves bean.list as it was. initDefaultView therefore
        // pairs defaultList entries with bean.list indices, not with this display order.
        for (item in bean.list.sortedBy { it.orderNum }) {
            layout.addView(titleView(item), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(16f)
            })
            if (item.type == 2) {
                layout.addView(optionView(item), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dp(8f)
                })
            } else {
                layout.addView(editView(item), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dp(8f)
                })
            }
        }
    }

    /**
     * 填入示例内容
     */
    fun initDefaultView(bean: CreateDetailBean) {
        // defaultList is matched to bean.list by index; an item with no entry at its index is
        // skipped and keeps its current value.
        bean.list.forEachIndexed { index, item ->
            val value = bean.defaultList.getOrNull(index) ?: return@forEachIndexed
            editTexts[item]?.let {
                it.setText(value)
                it.setSelection(it.text.length)
            }
            adapters[item]?.let { adapter ->
                var position = adapter.data.indexOfFirst { it.content == value }
                // When the default text is not among the options, this falls back to the
                // defaultPosition entry at the same index parsed as an integer, then to 0. For
                // example, a default absent from the options with defaultPosition "2" selects the
                // third option; select ignores an index outside the options.
                if (position < 0) position = bean.defaultPosition.getOrNull(index)?.toIntOrNull() ?: 0
                select(item, adapter, position)
            }
        }
    }

    private fun titleView(item: CreateDetailBean.Item): TextView {
        val title = TextView(activity)
        title.text = if (item.requiredField) "${item.title}*" else item.title
        title.textSize = 15f
        title.setTextColor(Color.parseColor("#333333"))
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        return title
    }

    private fun editView(item: CreateDetailBean.Item): EditText {
        val editText = EditText(activity)
        editText.textSize = 14f
        editText.gravity = Gravity.TOP or Gravity.START
        // For type 3, wordCount appears only in the hint. The other types also get a LengthFilter
        // of wordCount characters when wordCount is positive.
        if (item.type == 3) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.hint = if (item.wordCount > 0) "请输入${item.title}（不超过${item.wordCount}）" else "请输入${item.title}"
        } else {
            editText.minLines = 3
            editText.hint = "请输入${item.title}"
            if (item.wordCount > 0) {
                editText.hint = "请输入${item.title}（最多${item.wordCount}字）"
                editText.filters = arrayOf(InputFilter.LengthFilter(item.wordCount))
            }
        }
        // Prefilling before the watcher is attached means this setText does not write item.result
        // back.
        editText.setText(item.result)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string.
                item.result = s?.toString() ?: ""
            }
        })
        editTexts[item] = editText
        return editText
    }

    private fun optionView(item: CreateDetailBean.Item): RecyclerView {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.isNestedScrollingEnabled = false
        val adapter = CreateDetailTypeAdapter()
        recyclerView.adapter = adapter
        // Splits on commas, drops blank pieces and trims the rest. For example, "短, 中,,长" gives
        // the three options 短, 中 and 长.
        val options = (item.content ?: "").split(",").filter { it.isNotBlank() }
        adapter.setNewInstance(options.map { CreateDetailSelectItemBean(it.trim(), false) }.toMutableList())
        adapter.setOnItemClickListener { _, _, position -> select(item, adapter, position) }
        // Preselects item.defaultPosition; a value outside the options selects nothing and leaves
        // result unchanged.
        select(item, adapter, item.defaultPosition)
        adapters[item] = adapter
        return recyclerView
    }

    private fun select(item: CreateDetailBean.Item, adapter: CreateDetailTypeAdapter, position: Int) {
        // Positions outside the data are ignored, and with an empty option list that is every
        // position.
        if (position !in adapter.data.indices) return
        // Marks exactly one option as selected, then refreshes the whole grid.
        adapter.data.forEachIndexed { index, bean -> bean.isSelect = index == position }
        adapter.notifyDataSetChanged()
        item.result = adapter.data[position].content
    }

    private fun dp(value: Float) = DpAndPx.dip2px(activity, value)
}
