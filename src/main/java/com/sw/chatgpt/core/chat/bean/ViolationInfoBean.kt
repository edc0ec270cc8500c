/*
 * Holds violation state. Type is a string defaulting to "0", and the two time fields default to
 * empty strings.
 */
package com.sw.chatgpt.core.chat.bean

class ViolationInfoBean {
    var silence = false
    var violationCount = 0

    var violationStartTime = ""
    var violationEndTime = ""
    var type = "0"
    var word = ""
}
