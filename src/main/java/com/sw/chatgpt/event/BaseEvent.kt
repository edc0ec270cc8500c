package com.sw.chatgpt.event

/**
 * 事件基类
 */
open class BaseEvent
