/*
 * Serializable model of one assistant entry. Every string defaults to empty, except tag, which
 * defaults to null.
 */
package com.sw.chatgpt.core.main.assistant.bean

import java.io.Serializable

class AssistantItem : Serializable {
    var id: Int = 0
    var title: String = ""
    var subTitle: String = ""
    var question: String = ""
    var answer: String = ""
    var img: String = ""
    var hImg:String=""
    var type:Int=0
    var tag: String?=null
}
