/*
 * Resolves the app's distribution channel from manifest meta-data and, for two channel values, a
 * sub-channel read from a channel SDK. init stores the context that the no-argument getChannel and
 * subChannel use; before init they return "android" and an empty string. The channel is resolved
 * once and cached.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.tencent.vasdolly.helper.ChannelReaderUtil
import kotlin.jvm.JvmStatic

object ChannelHelper {


    private var mContext: Context? = null
    /**
     * Cached channel, where empty means not yet resolved; once getChannel returns, it is never
     * empty.
     */
    private var CHANNEL = ""

    @JvmStatic
    fun init(context: Context) {
        mContext = context
    }

    @JvmStatic
    fun getChannel(): String = if (mContext != null) getChannel(mContext!!) else "android"

    @JvmStatic
    val subChannel: String
        get() = if (mContext != null) getSubChannel(mContext!!) else ""


    @JvmStatic
    fun getChannel(context: Context): String {
        try {
            if (TextUtils.isEmpty(CHANNEL)) {
                val pm = context.packageManager
                val applicationInfo = pm.getApplicationInfo(getPackName(context), PackageManager.GET_META_DATA)
                // A missing meta-data bundle or key gives an empty string, which the next check
                // turns into "android".
                CHANNEL = applicationInfo.metaData?.getString("UMENG_CHANNEL") ?: ""
            }
            if (TextUtils.isEmpty(CHANNEL)) {
                CHANNEL = "android"
            }
            return CHANNEL
        } catch (e: Throwable) {
            throw e
        }
    }

    @JvmStatic
    fun getSubChannel(context: Context): String {
        // Only "qq" and "bytedance" have a sub-channel. Each comparison calls getChannel, which
        // returns the cached value after the first call.
        if (TextUtils.equals("qq", getChannel(context))) {
            val channelId = ChannelReaderUtil.getChannel(context)
            return if (channelId.isNullOrEmpty() || TextUtils.equals("null", channelId)) "" else "$channelId"
        } else if (TextUtils.equals("bytedance", getChannel(context))) {
            return HumeSDK.getChannel(context)
        }
        return ""
    }

    /**
     * Returns an empty string if the lookup throws NameNotFoundException, after printing the stack
     * trace.
     */
    fun getPackName(context: Context): String {
        val packageManager = context.packageManager
        var packName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packName = packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packName
    }
}
