/*
 * Calls AppStoreTfHelper in a fixed order: first updateToken with the given token, then
 * bindPlatform with the context.
 */
package com.sw.basiclib.analysis.bind_platform_info

import android.content.Context
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper

/** 登录后把归因信息绑定到token */
object BindPlatformInfoHelper {

    fun bindInfo(context: Context, token: String) {
        AppStoreTfHelper.updateToken(token)
        AppStoreTfHelper.bindPlatform(context)
    }
}
