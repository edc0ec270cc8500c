/*
 * Keeps one process-wide cached OAID fetched through the Umeng SDK's listener-based lookup.
 * getOaid returns the cache and asks the SDK again whenever the cache is still empty.
 */
package com.lanrotro.umeng

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

/**
 * 移动安全联盟 oaid
 */

object OaidHelper {

    var mOaid: String = ""

    // 移动安全联盟（MSA）
    @JvmStatic
    fun getOaid(context: Context): String {
        try {
            if (TextUtils.isEmpty(mOaid)) {
                UMConfigure.getOaid(context, object : OnGetOaidListener {
                    override fun onGetOaid(oaid: String?) {
                        // A null or empty result leaves the cache empty, so the next getOaid call
                        // repeats the SDK request.
                        if (!oaid.isNullOrEmpty()) {
                            mOaid = oaid
                        }
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("silas==OaidHelper==", "error")
        }
        // Returns the cache as it stands when the call ends. A value the listener delivers later
        // is seen only by later calls.
        return mOaid
    }

}
