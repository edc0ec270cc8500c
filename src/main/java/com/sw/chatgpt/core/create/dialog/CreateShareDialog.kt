/*
 * Full-window dialog that shows an article title and body and lets the user save the rendered card
 * as an image or share it as a bitmap to QQ or WeChat. initView binds the views and fills in the
 * texts, and initListener wires the buttons. Each save or share button renders clMain through its
 * drawing cache before using the bitmap. The WeChat button is hidden when no WeChat app id is
 * configured. When a share callback runs, the optional SingleListener is notified and the dialog
 * closes.
 */
package com.sw.chatgpt.core.create.dialog

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.QRCodeUtil
import com.lanrotro.umeng.share.UmShareListener
import com.sw.chatgpt.util.share.UmSharePlug

class CreateShareDialog(var title:String, var content: String): BaseDialogFragment() {
    private var tvArticleTitle: TextView? = null
    private var tvArticleContent: TextView? = null
    private var tvSaveLocation: TextView? = null
    private var tvQQShare: TextView? = null
    private var tvWxShare: TextView? = null
    private var ivClose: ImageView? = null
    private var clMain: ConstraintLayout? = null
    private var tvAppName: TextView? = null

    /**
     * Null unless setListener was called; in that case a finished share only dismisses the dialog.
     */
    private var listener: SingleListener? = null

    override fun initView() {
        tvArticleTitle = view?.findViewById(R.id.tv_article_title)
        tvArticleContent = view?.findViewById(R.id.tv_article_content)
        tvSaveLocation = view?.findViewById(R.id.tv_save_location)
        tvQQShare = view?.findViewById(R.id.tv_share_qq)
        tvWxShare = view?.findViewById(R.id.tv_share_wx)
        ivClose = view?.findViewById(R.id.iv_close)
        clMain = view?.findViewById(R.id.cl_main)
        tvAppName = view?.findViewById(R.id.tv_app_name)

        tvAppName?.text = AppInfoUtils.getAppName(MyApplication.getInstance())
        // TextUtils.isEmpty treats null and "" alike, so either value hides the WeChat share
        // button.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)){
            tvWxShare?.visibility = View.GONE
        }

        tvArticleTitle?.text = title
        tvArticleContent?.text = content
    }

    override fun initListener() {
        ivClose?.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        tvSaveLocation?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Enables and builds clMain's drawing cache; bm!! throws NullPointerException if
                // no cache bitmap was produced, for example for a zero-size view.
                clMain?.isDrawingCacheEnabled = true
                clMain?.buildDrawingCache()
                val bm = clMain?.getDrawingCache(true)
                val bmAll = Bitmap.createBitmap(bm!!)
                savePicture(bmAll)
            }
        })

        // Same capture steps as the save button, but the bitmap goes to the QQ share plug instead
        // of the gallery.
        tvQQShare?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                clMain?.isDrawingCacheEnabled = true
                clMain?.buildDrawingCache()
                val bm = clMain?.getDrawingCache(true)
                val bmAll = Bitmap.createBitmap(bm!!)
                UmSharePlug.getInstance()
                    .shareQQBitmap(requireContext(), bmAll, UmShareListener(requireActivity()) {
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    })
            }
        })
        // Only reachable when a WeChat app id is configured, because initView hides this button
        // otherwise.
        tvWxShare?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                clMain?.isDrawingCacheEnabled = true
                clMain?.buildDrawingCache()
                val bm = clMain?.getDrawingCache(true)
                val bmAll = Bitmap.createBitmap(bm!!)
                UmSharePlug.getInstance()
                    .shareWechatBitmap(requireContext(), bmAll, UmShareListener(requireActivity()) {
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    })
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.dialog_create_share
    }

    override fun setWidth(): Float {
        return 1f
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    /**
     * Together with setCancelable and getCanBack returning false, the dialog can be closed only by
     * the close button or by a completed share.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun isFullWindow(): Boolean {
        return true
    }

    override fun initResponseListener() {
    }

    /**
     * Returns this so it can be chained on construction, and must be called before a share
     * completes to take effect.
     */
    fun setListener(listener: SingleListener): CreateShareDialog {
        this.listener = listener
        return this
    }

    private fun savePicture(bm: Bitmap) {
        // Passes the nullable fragment context and the "createInviteCode" name tag to the gallery
        // helper.
        QRCodeUtil.saveImageToGallery(context, bm, "createInviteCode")
    }
}
