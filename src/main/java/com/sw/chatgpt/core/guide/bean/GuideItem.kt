/*
 * Mutable holder for one guide entry: integer title and bot values plus subtitle, question and
 * answer text, set singly or together.
 */
package com.sw.chatgpt.core.guide.bean

class GuideItem {
    var title = 0
    var subTitle = ""
    var question = ""
    var answer = ""
    var bot = 0

    constructor() : super() {}
    constructor(title: Int, subTitle: String, question: String, answer: String, bot: Int) : super() {
        this.title = title
        this.subTitle = subTitle
        this.question = question
        this.answer = answer
        this.bot = bot
    }
}
