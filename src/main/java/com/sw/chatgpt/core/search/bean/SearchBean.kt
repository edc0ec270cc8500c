/*
 * Holds one search result as two lists, create items and assistant items, each starting out empty.
 */
package com.sw.chatgpt.core.search.bean

import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.create.bean.CreateItem

class SearchBean {
    var createList: ArrayList<CreateItem> = arrayListOf()
    var assistList: ArrayList<AssistantItem> = arrayListOf()
}
