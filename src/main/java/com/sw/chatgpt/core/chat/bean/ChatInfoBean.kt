/*
 * Pairs a nullable ChatAIInfoBean with an integer position, defaulting to null and 0.
 */
package com.sw.chatgpt.core.chat.bean

import com.sw.chatgpt.data.bean.ChatAIInfoBean

class ChatInfoBean(var bean: ChatAIInfoBean? = null, var position: Int = 0)
