/*
 * Handles Umeng share outcomes for one Context. Success runs the shareSuccess lambda. Errors are
 * sorted by substrings of the throwable message and by target platform into toasts. The QQ
 * image-storage failure instead leads to a runtime storage-permission request, and once it is
 * granted the QQ picture share is retried through UmShareManage. Start and cancel events do
 * nothing.
 */
package com.lanrotro.umeng.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.permission.AndPermission

/**
 * shareSuccess is a var, so callers can swap the success action after construction. The permission
 * branch casts mContext to Activity, so that path needs an Activity context.
 */
class UmShareListener(private val mContext: Context, var shareSuccess: () -> Unit = {}) :
    UMShareListener {
    //分享没安装应用
    private val SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用"

    //QQ没有权限
    private val SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败"
    override fun onResult(shareMedia: SHARE_MEDIA) {
        Log.e("silas==", "onResult")
        shareSuccess()
    }

    override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
        Log.e("silas==onError==", "" + throwable.message)
        // A null or empty message shows a generic failure toast and returns early, which is why
        // the !! below cannot throw.
        if (TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
            return
        }
        val message = throwable.message!!
        // Platforms are matched by enum name. A not-installed message for QQ or QZONE shows the QQ
        // toast, and for WEIXIN or WEIXIN_CIRCLE the WeChat toast. For any other platform the same
        // message falls through to the raw-message toast.
        if (message.contains(SHARE_ERROR_NO_INSTALL_APP)
            && (TextUtils.equals(shareMedia.name, SHARE_MEDIA.QQ.name)
                    || TextUtils.equals(shareMedia.name, SHARE_MEDIA.QZONE.name))
        ) {
            Toast.makeText(mContext, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
        } else if (message.contains(SHARE_ERROR_NO_INSTALL_APP)
            && (TextUtils.equals(shareMedia.name, SHARE_MEDIA.WEIXIN.name)
                    || TextUtils.equals(shareMedia.name, SHARE_MEDIA.WEIXIN_CIRCLE.name))
        ) {
            Toast.makeText(mContext, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
        } else if (message.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
            // This storage check ignores the platform, so any platform reporting this text
            // triggers the QQ picture retry.
            requestPermissionByShareQQ()
        } else {
            Toast.makeText(mContext, "分享失败$message", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCancel(shareMedia: SHARE_MEDIA) {}
    override fun onStart(shareMedia: SHARE_MEDIA) {}

    private fun requestPermissionByShareQQ() {
        // On grant, the QQ picture share starts again with the same context. On denial, only a
        // toast says storage permission is needed.
        AndPermission.with(mContext as Activity)
            .runtime()
            .permission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .onGranted { permissions -> UmShareManage.getInstance().shareQQPic(mContext) }
            .onDenied { permissions -> Toast.makeText(mContext, "QQ分享需要存储权限", Toast.LENGTH_SHORT).show() }
            .start()
    }
}
