package com.sw.chatgpt.core.chat.bean

import java.io.Serializable

/**
 * 未支付订单
 */
class UnPayBean : Serializable {
    var title: String? = null
    var price = 0
    var orderId: String? = null

    //1 微信  其他 支付宝
    var payType = 0

    //会员套餐id
    var type = 0

    //剩余时间(毫秒)
    var outDate: Long = 0
}
