/*
 * Holds a mutable list of assistant items, which starts empty.
 */
package com.sw.chatgpt.core.main.assistant.bean

class AssistantBean {
    var list: MutableList<AssistantItem> = mutableListOf()
}
