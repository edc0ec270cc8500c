/*
 * Holds a logged-in user's account data. Every field is read-only to other code: most are vals,
 * and the counters, userId and silence have private setters and start at zero or false.
 */
package com.sw.chatgpt.bean

class LoginBean {

    val wxId: String = ""

    val name: String = ""

    val imgUrl: String = ""

    val appId: String = ""
    val type: Int = 3

    //账号状态 1 正常  2冻结
    val status: Int = 1

    //过期时间 空 就是永久
    val outDate: String = ""

    val token: String = ""

    var userId: Long = 0
        private set

    var countLimit = 0
        private set
    var wordCount = 0
        private set
    var aiLimit = 0
        private set

    var silence: Boolean = false
        private set
    var violationCount: Int = 0
        private set

    var assistLimit: Int = 0
        private set

    val violationStartTime: String = ""
    val violationEndTime: String = ""
    val phoneToken: String = ""
}
