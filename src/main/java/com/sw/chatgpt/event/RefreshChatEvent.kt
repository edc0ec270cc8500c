package com.sw.chatgpt.event

/**
 * 刷新消息列表
 */
class RefreshChatEvent : BaseEvent()
