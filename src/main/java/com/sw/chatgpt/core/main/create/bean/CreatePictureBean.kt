/*
 * Wraps a string-to-string ArrayMap named ai, which starts empty.
 */
package com.sw.chatgpt.core.main.create.bean

import android.util.ArrayMap

/**
 * Description: 图片返回
 */
class CreatePictureBean {
    var ai = ArrayMap<String, String>()
}
