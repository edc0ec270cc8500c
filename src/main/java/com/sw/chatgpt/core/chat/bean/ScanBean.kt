/*
 * Holds a result with a direction, an id, a count and a nullable list of WordItem entries, each
 * holding one string.
 */
package com.sw.chatgpt.core.chat.bean

import java.util.ArrayList

class ScanBean {
    var direction = 0
    var log_id: Long = 0
    var words_result: ArrayList<WordItem>? = null
    var words_result_num = 0

    class WordItem {
        var words = ""
    }
}
