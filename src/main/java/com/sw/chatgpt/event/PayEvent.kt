package com.sw.chatgpt.event

/**
 * 微信支付成功
 */
class PayEvent : BaseEvent()
