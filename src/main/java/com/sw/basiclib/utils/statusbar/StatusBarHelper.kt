/*
 * Sets up a transparent, dark-font status bar through ImmersionBar and pads a title view so its
 * content sits below the status bar. Both init methods apply the same settings and then call
 * setPadding. setPadding waits for the first global layout to learn the view's measured height.
 * getStatusBarHeight reads the platform status_bar_height dimension and rescales it when needed.
 */
package com.sw.basiclib.utils.statusbar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.sw.basiclib.R
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.utils.DpAndPx

object StatusBarHelper {

    /**
     * 应用状态栏渐变界面
     *
     * @param activity 当前Activity
     */
    fun initGradientStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        ImmersionBar.with(activity)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    fun initFragmentStatusBar(activity: BaseActivity, titleBar: View?) {
        ImmersionBar.with(activity)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    /**
     * 设置状态栏高度
     *
     * @param titleBar 需要设置的view
     */
    private fun setPadding(activity: Activity, titleBar: View?) {
        if (titleBar == null) {
            return
        }
        val layoutParams = titleBar.layoutParams
        // This changes the view's existing layoutParams object, and the height set later is
        // written into the same object.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val vto = titleBar.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removing itself first limits the adjustment to the first layout pass, because
                // the new height is built from the view's current height.
                titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 状态栏高度 + 标题栏高度 + 3dp
                layoutParams.height = (ImmersionBar.getStatusBarHeight(activity)
                        + titleBar.height
                        + DpAndPx.dp2px(3f)
                        )
                titleBar.setPadding(
                    0, ImmersionBar.getStatusBarHeight(activity) + DpAndPx.dp2px(3f), 0, 0
                )
            }
        })
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return status bar height in pixels or 0 if not found.
     */
    fun getStatusBarHeight(activity: Activity): Int {
        return getInternalDimensionSize(activity, StatusBarConst.STATUS_BAR_HEIGHT)
    }

    private fun getInternalDimensionSize(context: Context, key: String): Int {
        var result = 0
        try {
            val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
            // An identifier of 0 means the dimension was not found, so the result stays 0.
            if (resourceId > 0) {
                val contextSize = context.resources.getDimensionPixelSize(resourceId)
                val systemSize = Resources.getSystem().getDimensionPixelSize(resourceId)
                var size = systemSize
                // If the context's size is larger, it is converted by the ratio of system to
                // context density and rounded half away from zero. For example, 96 px with system
                // density 3 and context density 4 gives 72.
                if (systemSize < contextSize) {
                    val contextDensity = context.resources.displayMetrics.density
                    val scaledSize = Resources.getSystem().displayMetrics.density * contextSize
                    size = (scaledSize / contextDensity + if (scaledSize >= 0.0F) 0.5F else -0.5F).toInt()
                }
                result = size
            }
        } catch (e: Resources.NotFoundException) {
            return 0
        }
        return result
    }
}
