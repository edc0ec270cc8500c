/*
 * Serializable model of one create form's details: a list of field items carrying ordering, type,
 * required flag, word count and result text, plus two lists of strings.
 */
package com.sw.chatgpt.core.create.bean

import java.io.Serializable
import java.util.ArrayList

class CreateDetailBean : Serializable {
    var list:ArrayList<Item> = arrayListOf()
    var defaultList:ArrayList<String> = arrayListOf()
    var defaultPosition:ArrayList<String> = arrayListOf()

    class Item: Serializable {
        var id = 0
        var createId = 0
        var content:String? = null
        var defaultPosition = 0
        var orderNum = 0
        var requiredField = false
        var title:String? = null
        var type = 0
        var wordCount = 0
        var result = ""
    }
}
