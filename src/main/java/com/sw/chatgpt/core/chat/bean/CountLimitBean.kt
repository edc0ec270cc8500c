/*
 * Holds three integer limits, each staying 0 until assigned.
 */
package com.sw.chatgpt.core.chat.bean

/**
 * 限制次数
 */
class CountLimitBean {
    var countLimit = 0

    var aiLimit = 0

    var assistLimit = 0
}
