/*
 * Holds the word lists of the three sensitive-word levels; each list may be null.
 */
package com.sw.chatgpt.util.sensitive

/**
 * 敏感词分级：1、3 级禁止提问，2 级自动回复
 */
class SensitiveArrayBean {
    var type_1: List<String>? = null
    var type_2: List<String>? = null
    var type_3: List<String>? = null
}
