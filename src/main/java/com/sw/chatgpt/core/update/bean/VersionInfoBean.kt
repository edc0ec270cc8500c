/*
 * Carries a version's code, name, content text, URL and force-update flag, defaulting to empty or
 * zero.
 */
package com.sw.chatgpt.core.update.bean

/**
 * 版本更新信息
 */
class VersionInfoBean {
    var versionCode: Int = 0
    var versionName: String = ""
    var content: String = ""
    var url: String = ""
    var forceUpdate: Boolean = false
}
