/*
 * Holds a list of reply records, each with sender type, text and creation time.
 */
package com.sw.chatgpt.core.customer.bean

class CustomerReplyBean {

    var list: MutableList<CustomerReply>? = null

    inner class CustomerReply {
        var id: Int = 0
        var recordId: Int = 0
        var type: Int = 0
        var content = ""
        var createDate = ""
    }
}
