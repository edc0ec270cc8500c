/*
 * An event object carrying a single isShow flag, false by default.
 */
package com.sw.chatgpt.event

class MultipleSelectEvent(var isShow: Boolean = false) : BaseEvent()
