package com.sw.chatgpt.event

/**
 * 免费次数变化
 */
class LimitCountEvent : BaseEvent()
