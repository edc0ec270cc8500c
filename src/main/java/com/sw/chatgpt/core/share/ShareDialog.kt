/*
 * Shows a bottom sheet with a share image, from which the user can save a configured picture to
 * the gallery or share an image to QQ or WeChat. initView finds the views and hides the WeChat
 * entry when no WeChat app id is configured, and initListener then wires each button. Saving goes
 * through getReadPermissions, which on Android M and later requests storage permissions with code
 * 10001. onRequestPermissionsResult calls savePicture once both are granted. The share callbacks
 * notify the optional listener and dismiss the dialog.
 */
package com.sw.chatgpt.core.share

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.QRCodeUtil
import com.lanrotro.umeng.share.UmShareListener
import com.sw.chatgpt.util.share.UmSharePlug

class ShareDialog : BaseDialogFragment() {


    /**
     * This is the optional caller callback set through setListener. Its onConfirm runs only from
     * the share lambdas and never after saving a picture.
     */
    private var listener: SingleListener? = null
    private var ivShare: ImageView? = null
    private var tvSaveLocation: TextView? = null
    private var tvShareQq: TextView? = null
    private var tvShareWx: TextView? = null
    private var ivClose: ImageView? = null

    /**
     * Together these overrides make a fully dimmed, full-width sheet pinned to the bottom that
     * ignores outside touches, cancel and back. It closes only through the close button or the
     * share callbacks.
     */
    override fun setDimAmount(): Float = 1f


    override fun getLayout(): Int = R.layout.dialog_share

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun isFullWindow(): Boolean = true

    override fun setWidth(): Float = 1f

    override fun getCanBack(): Boolean = false

    override fun initView() {

        ivShare = view?.findViewById(R.id.iv_share)
        tvSaveLocation = view?.findViewById(R.id.tv_save_location)
        tvShareQq = view?.findViewById(R.id.tv_share_qq)
        tvShareWx = view?.findViewById(R.id.tv_share_wx)
        ivClose = view?.findViewById(R.id.iv_close)

        // An empty WeChat app id hides the WeChat button, so its click listener can never be
        // reached.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            tvShareWx?.visibility = View.GONE
        }
        ivShare?.setImageResource(R.mipmap.ic_share)
    }

    override fun initListener() {
        tvSaveLocation?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                //图片保存本地
                getReadPermissions()
            }

        })

        tvShareQq?.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                // requireActivity throws if the dialog is detached. The lambda given to the share
                // listener notifies the caller and then closes the dialog.
                UmSharePlug.getInstance().shareQQImage(requireActivity(), UmShareListener(requireActivity()){
                    listener?.onConfirm()
                    dismissAllowingStateLoss()
                })
            }

        })

        tvShareWx?.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                UmSharePlug.getInstance().shareWechatImage(requireActivity(), UmShareListener(requireActivity()){
                    listener?.onConfirm()
                    dismissAllowingStateLoss()
                })
            }

        })

        ivClose?.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }

        })
    }

    override fun initResponseListener() {
    }


    /**
     * Returns this so the call can be chained onto construction before the dialog is shown.
     */
    fun setListener(listener: SingleListener): ShareDialog {
        this.listener = listener
        return this
    }


    /**
     * Decodes the picture whose resource id comes from ConfigManager and passes it to QRCodeUtil
     * with the string "inviteCode". It is reached only after the storage permission check passes.
     */
    private fun  savePicture(){
        val bitmap = BitmapFactory.decodeResource(
            this.requireActivity().resources,
            ConfigManager.getInstance().SHARE_PIC_RES_ID
        )
        QRCodeUtil.saveImageToGallery(context, bitmap, "inviteCode")
    }

    //获取读取权限

    private fun getReadPermissions() {
        context?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both read and write storage must be held. If either one is missing, both are
                // requested together.
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Both branches make the same request. Code 10001 must match the check in
                    // onRequestPermissionsResult, and the fragment's requestPermissions routes the
                    // answer back to this dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        && ActivityCompat.shouldShowRequestPermissionRationale(
                            this.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 10001
                        )
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 10001
                        )
                    }
                } else {
                    savePicture()
                }
            } else {
                // Before Android M, storage permissions are granted at install time, so the
                // picture is saved directly.
                savePicture()
            }
        }

    }

    //授予权限回调结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers to the storage request are handled here. Other request codes do nothing
        // beyond the super call.
        if (requestCode == 10001) {
            // The loop stops at the first denied result. If a rationale is still available, the
            // request is repeated; otherwise a toast tells the user to enable the permission in
            // settings. Example: results [granted, denied] with a rationale available call
            // getReadPermissions again and return without saving.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this.requireActivity(), permissions[i]
                        )
                    ) {
                        getReadPermissions()
                    } else {
                        ToastUtil.show("请在设置中打开权限")
                    }
                    return
                }
            }
            // This line is reached when every result is granted. An empty result array also skips
            // the loop and lands here.
            savePicture()
        }
    }
}
