/*
 * Converts traditional Chinese characters to simplified ones through two index-aligned strings;
 * characters not in the table pass through unchanged.
 */
package com.sw.chatgpt.util

/**
 * 繁体转简体（常用字对照表）
 */
object WordsTypeUtil {
    /**
     * Each character must sit at the same index as its simplified form in SIMPLIFIED, so both
     * strings need the same length and order.
     */
    private const val TRADITIONAL =
        "這個們來說對會時國為與學過還發後開見問題愛讓話請謝經點錢買賣東車門長電機種樣業認識應該無網絡槍藥賭傳號幫變關係體驗聽氣選設計準備歡實現產當處親務區麼觀讀寫員難數據圖書預測薦鬱殺製證辦單軍語詞裡頭動嗎錯聯報"
    private const val SIMPLIFIED =
        "这个们来说对会时国为与学过还发后开见问题爱让话请谢经点钱买卖东车门长电机种样业认识应该无网络枪药赌传号帮变关系体验听气选设计准备欢实现产当处亲务区么观读写员难数据图书预测荐郁杀制证办单军语词里头动吗错联报"

    @JvmStatic
    fun changeT_S(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            // Linear search for each character; for example '這' is at index 0 and becomes '这'.
            val index = TRADITIONAL.indexOf(c)
            sb.append(if (index >= 0) SIMPLIFIED[index] else c)
        }
        return sb.toString()
    }
}
