/*
 * Checks text against three sensitive-word levels, each stored as a character trie. Each init
 * method builds a new trie from a word set and replaces that level's reference as a whole, so a
 * check running at the same time sees either the old trie or the new one. contains reports the
 * first level hit in the order 1, 3, 2, and the getters return the matched words themselves.
 */
package com.sw.chatgpt.util.sensitive

import android.content.Context

/**
 * 敏感词检测（DFA）
 */
object SensitiveWordUtil {

    /**
     * One trie node: children keyed by the next character, and isEnd marks that a word ends here.
     */
    private class Node {
        val next = HashMap<Char, Node>()
        var isEnd = false
    }

    /**
     * 检测结果：isFlag 是否含敏感词，level 为命中的等级 "1" "2" "3"
     */
    class SensitiveWordInfoBean(val isFlag: Boolean, val level: String)

    @Volatile
    private var level1 = Node()

    @Volatile
    private var level2 = Node()

    @Volatile
    private var level3 = Node()

    /**
     * 2 级敏感词 -> 自动回复内容
     */
    @JvmStatic
    @Volatile
    var wordTypeMap: HashMap<String, String> = HashMap()
        /**
         * Only initWordTypeMap replaces the map, and always as a whole.
         */
        private set

    @JvmStatic
    fun initLevel1(words: Set<String>) {
        level1 = buildTree(words)
    }

    @JvmStatic
    fun initLevel2(words: Set<String>) {
        level2 = buildTree(words)
    }

    @JvmStatic
    fun initLevel3(words: Set<String>) {
        level3 = buildTree(words)
    }

    @JvmStatic
    fun initWordTypeMap(map: HashMap<String, String>) {
        wordTypeMap = map
    }

    /**
     * 读取 assets 下的词库文件
     */
    @JvmStatic
    fun readJson(context: Context, fileName: String): String {
        return try {
            // Reads the whole asset as text; a missing or unreadable file prints the stack trace
            // and returns an empty string.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 先查禁止提问的 1、3 级，再查 2 级
     */
    @JvmStatic
    fun contains(text: String): SensitiveWordInfoBean {
        // Text containing both a level 1 word and a level 2 word reports "1"; each level stops
        // searching at its first match.
        return when {
            find(level1, text, true).isNotEmpty() -> SensitiveWordInfoBean(true, "1")
            find(level3, text, true).isNotEmpty() -> SensitiveWordInfoBean(true, "3")
            find(level2, text, true).isNotEmpty() -> SensitiveWordInfoBean(true, "2")
            else -> SensitiveWordInfoBean(false, "")
        }
    }

    @JvmStatic
    fun getSensitiveWordLevel1(text: String): Set<String> = find(level1, text, false)

    @JvmStatic
    fun getSensitiveWordLevel2(text: String): Set<String> = find(level2, text, false)

    @JvmStatic
    fun getSensitiveWordLevel3(text: String): Set<String> = find(level3, text, false)

    @JvmStatic
    fun getSensitiveWordAll(text: String): Set<String> =
        find(level1, text, false) + find(level2, text, false) + find(level3, text, false)

    private fun buildTree(words: Set<String>): Node {
        val root = Node()
        for (word in words) {
            // Empty words are skipped; words that share a prefix share nodes.
            if (word.isEmpty()) continue
            var node = root
            for (c in word) {
                node = node.next.getOrPut(c) { Node() }
            }
            node.isEnd = true
        }
        return root
    }

    /**
     * 找出文本中的敏感词（每个位置取最长匹配），first 为 true 时找到一个即返回
     */
    private fun find(root: Node, text: String, first: Boolean): Set<String> {
        val result = LinkedHashSet<String>()
        // From each start position the trie is followed as far as the text allows, and the last
        // word end seen is kept, so each start gives its longest match. With words "ab" and "abc"
        // and text "xabcd", start 1 gives "abc". Matches at later starts are also collected, even
        // when they overlap, and the set drops repeats.
        for (i in text.indices) {
            var node = root
            var end = -1
            var j = i
            while (j < text.length) {
                node = node.next[text[j]] ?: break
                j++
                if (node.isEnd) end = j
            }
            // end stays -1 when no word ends along the walk; when set, it is at least i + 1.
            if (end > 0) {
                result.add(text.substring(i, end))
                if (first) return result
            }
        }
        return result
    }
}
