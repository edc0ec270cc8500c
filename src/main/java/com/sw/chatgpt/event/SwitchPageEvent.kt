package com.sw.chatgpt.event

/**
 * 切换首页tab
 */
class SwitchPageEvent(var position: Int = 0) : BaseEvent()
