/*
 * Holds a nested result: a nullable list of Word entries, each with its own nullable list of Cw
 * entries that carry an integer and a nullable string.
 */
package com.sw.chatgpt.core.chat.bean

import java.util.ArrayList

class XFVoiceBean {
    var sn = 0
    var isLs = false
    var bg = 0
    var ed = 0
    var ws: ArrayList<Word>? = null

    class Word {
        var bg: Int = 0
        var cw: ArrayList<Cw>? = null

        class Cw {
            var sc: Int = 0
            var w: String? = null
        }
    }
}
