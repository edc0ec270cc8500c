/*
 * Template base for dialogs. Subclasses supply the layout and answer the abstract sizing and
 * cancel questions, and the base applies those answers across the fragment lifecycle. onCreate
 * sets a no-title style and onCreateView inflates getLayout. onViewCreated applies the cancel
 * rules, then calls initView, initListener and initResponseListener in that order. onStart sets
 * gravity, dim and size on the dialog window each time the fragment starts, and skips this when
 * there is no dialog or window.
 */
package com.sw.basiclib.base

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sw.basiclib.R

/**
 * Dialog 外壳：宽度、位置、遮罩、取消与返回键
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initResponseListener()

    /** 宽度占屏幕的比例 */
    abstract fun setWidth(): Float

    abstract fun isFullWindow(): Boolean

    abstract fun setCancelable(): Boolean

    abstract fun setCanceledOnTouchOutside(): Boolean

    /** 返回键是否关闭 */
    abstract fun getCanBack(): Boolean

    open fun setGravity(): Int = Gravity.CENTER

    open fun setDimAmount(): Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = setCancelable()
        dialog?.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        // Returning true consumes the key event. So the back key is swallowed only when getCanBack
        // is false, and all other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !getCanBack() }
        initView()
        initListener()
        initResponseListener()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val params = window.attributes
        params.gravity = setGravity()
        params.dimAmount = setDimAmount()
        // isFullWindow overrides both width and height. Otherwise the width is a fraction of the
        // screen: setWidth 0.8 on a 1080-pixel screen gives 864 pixels. The height then wraps the
        // content.
        params.width = if (isFullWindow()) WindowManager.LayoutParams.MATCH_PARENT
        else (resources.displayMetrics.widthPixels * setWidth()).toInt()
        params.height = if (isFullWindow()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
