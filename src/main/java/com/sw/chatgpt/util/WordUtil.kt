/*
 * Text helpers that check for Chinese punctuation and count words the way a word processor does.
 */
package com.sw.chatgpt.util

object WordUtil {

    /**
     * Punctuation here means any character from these five Unicode blocks, which include the
     * fullwidth forms.
     */
    private fun isChinesePunctuation(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.VERTICAL_FORMS
    }

    private fun isChinese(c: Char): Boolean {
        // A surrogate half, one char of a character outside the basic plane, does not match Han
        // here.
        return Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN
    }

    /**
     * 是否含有中文标点（用于按句切分）
     */
    @JvmStatic
    fun isChineseSymbol(text: String): Boolean {
        return text.any { isChinesePunctuation(it) }
    }

    /**
     * 按 Word 的规则统计字数：每个汉字、中文标点算一个字，连续的字母数字算一个词
     */
    @JvmStatic
    fun getMSWordsCount(text: String): Int {
        // Example: "Hello world，你好" counts Hello, world, the fullwidth comma, 你 and 好, giving 5; a
        // run like "abc123" counts as one word.
        var count = 0
        var inWord = false
        for (c in text) {
            if (isChinese(c) || isChinesePunctuation(c)) {
                count++
                inWord = false
            } else if (c.isLetterOrDigit()) {
                if (!inWord) count++
                inWord = true
            } else {
                inWord = false
            }
        }
        return count
    }
}
