/*
 * Shows a DialogFragment by adding it in a fragment transaction, from either an activity or a
 * fragment, and does nothing when the dialog is null. commitAllowingStateLoss lets the commit
 * proceed after state has been saved. The cost is that the add can be lost when that state is
 * restored.
 */
package com.sw.chatgpt.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.sw.basiclib.base.BaseActivity

/**
 * Dialog 便捷操作
 */
object DialogHelper {
    @JvmStatic
    fun show(activity: BaseActivity, dialog: DialogFragment?) {
        dialog ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(dialog, "")
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(fragment: Fragment, dialog: DialogFragment?) {
        dialog?.let {
            // Only this overload skips a dialog that is already added; the activity overload has
            // no such check.
            if (it.isAdded) return
            val transaction = fragment.parentFragmentManager.beginTransaction()
            transaction.add(it, "")
            transaction.commitAllowingStateLoss()
        }
    }
}
