/*
 * Holds the create items list, which starts empty rather than null.
 */
package com.sw.chatgpt.core.main.create.bean

/**
 * Description: 创作列表
 */
class CreateBean {
    var list = arrayListOf<CreateItem>()
}
