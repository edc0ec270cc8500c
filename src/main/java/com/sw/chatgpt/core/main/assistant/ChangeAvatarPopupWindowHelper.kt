/*
 * Shows a dropdown popup under an avatar image with a five-column grid of avatar resource ids. It
 * reports the tapped id through Listener and then dismisses the popup. Each call to
 * initPopupWindow builds a new PopupWindow and replaces the stored reference.
 */
package com.sw.chatgpt.core.main.assistant

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.assistant.adapter.AvatarAdapter

class ChangeAvatarPopupWindowHelper(var context: BaseActivity, var ivAvatar: ImageView) {

    private var popupWindowTop: PopupWindow? = null

    @SuppressLint("InflateParams")
    fun initPopupWindow(avatars: ArrayList<Int>, listener: Listener) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_change_avatar, null)
        // The trailing true makes the popup focusable as soon as it is built.
        popupWindowTop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindowTop?.isFocusable = true
        popupWindowTop?.isOutsideTouchable = true
        val rvAvatar = view.findViewById<RecyclerView>(R.id.rv_avatar)

        val avatarAdapter = AvatarAdapter()
        rvAvatar.layoutManager = GridLayoutManager(context, 5)
        rvAvatar.adapter = avatarAdapter
        avatarAdapter.setNewInstance(avatars)
        popupWindowTop?.showAsDropDown(ivAvatar)

        // The click listener is attached after the popup is shown. The adapter data holds the Int
        // ids passed in avatars, so the cast matches that input.
        avatarAdapter.setOnItemClickListener { adapter, view, position ->
            val imgUri = adapter.data[position]
            listener.select(imgUri as Int)
            popupWindowTop?.dismiss()
        }
    }

    interface Listener {
        fun select(imgUri: Int)
    }

}
