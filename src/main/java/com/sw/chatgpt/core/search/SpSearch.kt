/*
 * Stores the search history as a JSON list of strings in SPUtils. Reading returns null when
 * nothing is stored, and clearing removes the key.
 */
package com.sw.chatgpt.core.search

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sw.basiclib.utils.SPUtils

/**
 * 搜索历史
 */
object SpSearch {
    private const val SEARCH_HISTORY = "SEARCH_HISTORY"
    private const val MAX_HISTORY = 10

    @JvmStatic
    fun getSearchHistoryList(): List<String>? {
        val json = SPUtils.get(SEARCH_HISTORY, "").toString()
        if (TextUtils.isEmpty(json)) return null
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * 最新的在前，去重，最多保留 10 条
     */
    @JvmStatic
    fun saveSearchHistory(search: String) {
        // For example, history [a, b, c] plus the search "b" becomes [b, a, c]. When the list
        // already holds ten entries and a new term is added, take drops the oldest one.
        val list = getSearchHistoryList()?.toMutableList() ?: mutableListOf()
        list.remove(search)
        list.add(0, search)
        SPUtils.put(SEARCH_HISTORY, Gson().toJson(list.take(MAX_HISTORY)))
    }

    @JvmStatic
    fun clearSearchHistory() {
        SPUtils.remove(SEARCH_HISTORY)
    }
}
