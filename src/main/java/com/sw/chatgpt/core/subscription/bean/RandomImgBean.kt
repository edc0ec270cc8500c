/*
 * Wraps a list of strings; the list and its entries may be null.
 */
package com.sw.chatgpt.core.subscription.bean

class RandomImgBean {
    var list: List<String?>? = null
}
