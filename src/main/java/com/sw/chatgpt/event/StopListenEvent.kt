package com.sw.chatgpt.event

/**
 * 停止倾听状态
 */
class StopListenEvent : BaseEvent()
