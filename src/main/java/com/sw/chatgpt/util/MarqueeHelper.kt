/*
 * Fills two promotional views from beans. initMarquee joins a message list into one scrolling
 * line, and hides its container when the list is null or empty. barrageData clears its container
 * and then adds one avatar-and-label item per non-null URL, so each call replaces the items shown
 * before.
 */
package com.sw.chatgpt.util

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sw.chatgpt.core.chat.bean.ChatMarqueeBean
import com.sw.chatgpt.core.subscription.bean.RandomImgBean

/**
 * 跑马灯、弹幕
 */
object MarqueeHelper {

    /**
     * 顶部跑马灯：把所有消息连成一行滚动显示
     */
    @JvmStatic
    fun initMarquee(bean: ChatMarqueeBean, layout: ConstraintLayout, textView: TextView) {
        val list = bean.list
        if (list.isNullOrEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        // Items are separated by eight spaces; a null name or content counts as empty, so an item
        // with both null adds only its separator.
        textView.text = list.joinToString("        ") { "${it.name ?: ""}${it.content ?: ""}" }
        // A marquee scrolls only on a single-line TextView that is selected, so these settings
        // work together; a repeat limit of -1 keeps it scrolling without end.
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
    }

    /**
     * 开通会员弹幕：每个头像一条
     */
    @JvmStatic
    fun barrageData(bean: RandomImgBean, barrageView: LinearLayout) {
        barrageView.removeAllViews()
        val context = barrageView.context
        // Avatar side length in pixels for 24dp; the item paddings are a quarter and a half of
        // this size.
        val size = DpAndPx.dip2px(context, 24f)
        // A null list leaves the container empty after removeAllViews; null URLs are skipped.
        bean.list?.filterNotNull()?.forEach { url ->
            val item = LinearLayout(context)
            item.orientation = LinearLayout.HORIZONTAL
            item.gravity = Gravity.CENTER_VERTICAL
            item.setPadding(size / 4, 0, size / 2, 0)
            val avatar = ImageView(context)
            item.addView(avatar, LinearLayout.LayoutParams(size, size))
            ImageUtils.loadRound(avatar, url)
            val text = TextView(context)
            text.text = "刚刚开通了会员"
            text.textSize = 12f
            text.setPadding(size / 4, 0, 0, 0)
            item.addView(text)
            barrageView.addView(item)
        }
    }
}
