/*
 * Shows a full-width, top-aligned dialog that renders one chat question and its answer under the
 * app's name, then lets the user save that card to the gallery or share it as an image. initView
 * binds the views and fills the text from the bean, and initListener wires the buttons, both as
 * BaseDialogFragment hooks. Each save or share click snapshots the clMain layout into a bitmap
 * through the view drawing cache. The bitmap then goes either to QRCodeUtil for the gallery or to
 * UmSharePlug for QQ or WeChat. The optional SingleListener is notified only from the share
 * callbacks, not from save or close.
 */
package com.sw.chatgpt.core.chat.dialog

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
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.QRCodeUtil
import com.lanrotro.umeng.share.UmShareListener
import com.sw.chatgpt.util.share.UmSharePlug

/**
 * bean supplies the question and answer shown on the card; it is read once in initView, so
 * changing it afterwards does not update the displayed text.
 */
class ChatShareDialog(var bean: ChatAIInfoBean) : BaseDialogFragment() {

    private var tvAppName: TextView? = null
    private var tvQuestion: TextView? = null
    private var tvAnswer: TextView? = null
    private var tvSaveLocation: TextView? = null
    private var tvQQShare: TextView? = null
    private var tvWxShare: TextView? = null
    private var ivClose: ImageView? = null
    private var clMain: ConstraintLayout? = null
    private var tvShareWx: TextView? = null
    /**
     * Set through setListener; while it is null, a finished share only dismisses the dialog.
     */
    private var listener: SingleListener? = null

    override fun isFullWindow(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.dialog_chat_share
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    override fun setWidth(): Float {
        return 1f
    }

    /**
     * With the cancelable, outside-touch and back flags all false, this class leaves the close
     * icon and the share callbacks as its dismissal paths.
     */
    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun initView() {
        tvQuestion = view?.findViewById(R.id.tv_question)
        tvAnswer = view?.findViewById(R.id.tv_answer)
        tvSaveLocation = view?.findViewById(R.id.tv_save_location)
        tvQQShare = view?.findViewById(R.id.tv_share_qq)
        tvWxShare = view?.findViewById(R.id.tv_share_wx)
        ivClose = view?.findViewById(R.id.iv_close)
        clMain = view?.findViewById(R.id.cl_main)
        tvAppName = view?.findViewById(R.id.tv_app_name)
        // This looks up the same view id as tvWxShare, so hiding it hides the WeChat share button.
        tvShareWx = view?.findViewById(R.id.tv_share_wx)

        tvAppName?.text = AppInfoUtils.getAppName(MyApplication.getInstance())
        // When no WeChat app id is configured the WeChat button is removed from layout, so
        // shareWechatBitmap is reached only when an id is set.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            tvShareWx?.visibility = View.GONE
        }

        tvQuestion?.text = bean.question
        tvAnswer?.text = bean.content
    }

    override fun initListener() {
        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        tvSaveLocation?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The snapshot needs this order: enable the cache, build it, then read it with
                // autoscale on, capturing clMain as currently drawn, including question, answer
                // and app name.
                clMain?.isDrawingCacheEnabled = true;
                clMain?.buildDrawingCache();
                val bitmapTemp: Bitmap? = clMain?.getDrawingCache(true);
                val bitmap: Bitmap = Bitmap.createBitmap(bitmapTemp!!);
                // Saving neither dismisses the dialog nor notifies the listener, so the user can
                // still share afterwards.
                savePicture(bitmap)
            }
        })

        tvQQShare?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                clMain?.isDrawingCacheEnabled = true;
                clMain?.buildDrawingCache();
                val bitmapTemp: Bitmap? = clMain?.getDrawingCache(true);
                val bitmap: Bitmap = Bitmap.createBitmap(bitmapTemp!!);
                // The lambda given to UmShareListener notifies the listener and then closes the
                // dialog; when it runs is decided by UmShareListener.
                UmSharePlug.getInstance().shareQQBitmap(
                    requireContext(),
                    bitmap,
                    UmShareListener(requireActivity()) {
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    })
            }
        })

        tvWxShare?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                clMain?.isDrawingCacheEnabled = true;
                clMain?.buildDrawingCache();
                val bitmapTemp: Bitmap? = clMain?.getDrawingCache(true);
                val bitmap: Bitmap = Bitmap.createBitmap(bitmapTemp!!);
                UmSharePlug.getInstance().shareWechatBitmap(
                    requireContext(),
                    bitmap,
                    UmShareListener(requireActivity()) {
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    })
            }
        })

    }

    override fun initResponseListener() {

    }

    fun setListener(listener: SingleListener): ChatShareDialog {
        this.listener = listener
        return this
    }

    /**
     * Every saved image is passed the fixed name tag chatInviteCode.
     */
    private fun savePicture(bitmap: Bitmap) {
        QRCodeUtil.saveImageToGallery(
            context, bitmap,
            "chatInviteCode"
        )

    }
}
