/*
 * Loads two word resources on background threads: a word list split into three level sets, and a
 * map from words to reply types. Each method requests JSON over HTTP, decodes its data field with
 * Base64Util, parses the decoded JSON, passes the result to SensitiveWordUtil and then sets a flag
 * in SpSensitiveWord. If an exception is thrown while requesting or parsing, the same steps run on
 * a bundled file read through SensitiveWordUtil.readJson with the given context. The two methods
 * share no state in this class, and each call makes its own client and thread.
 */
package com.sw.chatgpt.core.main

import android.content.Context
import com.google.gson.Gson
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.sensitive.SensitiveArrayBean
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MainViewModel : BaseViewModel() {

    /**
     * 获取禁用词汇
     */
    fun getWord(context: Context) {
        // Each call builds its own client and request, so repeated calls don't reuse objects from
        // earlier calls.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://words.example/static/word/newWord.json")
            .build()

        // execute() blocks, so the request runs on a new thread, and SensitiveWordUtil receives
        // the sets from that thread rather than the caller's.
        thread {
            try {
                val response: Response = client.newCall(request).execute()
                // With a null body, result is null and the let block is skipped: no sets are
                // built, the flag stays unchanged, and the fallback does not run because nothing
                // was thrown.
                val result = response.body?.string()
                result?.let {
                    val level1Words = HashSet<String>()
                    val level2Words = HashSet<String>()
                    val level3Words = HashSet<String>()

                    // The decoded text is lowercased with the default locale before the second
                    // parse, so every word in the three sets is lowercase.
                    val sensitiveBean: SensitiveBean = Gson().fromJson(it, SensitiveBean::class.java)
                    val words = Gson().fromJson(
                        Base64Util.decodeBase64(sensitiveBean.data).lowercase(Locale.getDefault()),
                        SensitiveArrayBean::class.java
                    )

                    // The !! makes a missing type_1 list throw, which sends control to the
                    // local-file fallback; the HashSet drops duplicate words.
                    words.type_1!!.forEach {
                        level1Words.add(it)
                    }

                    words.type_2!!.forEach {
                        level2Words.add(it)
                    }

                    words.type_3!!.forEach {
                        level3Words.add(it)
                    }

                    // The flag is set only after all three levels are handed over, so true means
                    // all three were initialized in this run.
                    SensitiveWordUtil.initLevel1(level1Words)
                    SensitiveWordUtil.initLevel2(level2Words)
                    SensitiveWordUtil.initLevel3(level3Words)
                    SpSensitiveWord.setWordsInit(true)
                }

            } catch (e: Exception) {
                // 请求失败时读取本地词库
                val json = SensitiveWordUtil.readJson(context, "SensitiveWord.json");

                // Rebuilds the same three sets from the bundled SensitiveWord.json, so the levels
                // and flag are still set when the network request or its parsing fails.
                val level1Words = HashSet<String>()
                val level2Words = HashSet<String>()
                val level3Words = HashSet<String>()

                val sensitiveBean: SensitiveBean = Gson().fromJson(json, SensitiveBean::class.java)
                val words = Gson().fromJson(
                    Base64Util.decodeBase64(sensitiveBean.data).lowercase(Locale.getDefault()),
                    SensitiveArrayBean::class.java
                )

                words.type_1!!.forEach {
                    level1Words.add(it)
                }

                words.type_2!!.forEach {
                    level2Words.add(it)
                }

                words.type_3!!.forEach {
                    level3Words.add(it)
                }

                SensitiveWordUtil.initLevel1(level1Words)
                SensitiveWordUtil.initLevel2(level2Words)
                SensitiveWordUtil.initLevel3(level3Words)
                SpSensitiveWord.setWordsInit(true)

                // The stack trace is printed only after the fallback has finished.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取回复规则
     */
    fun getType2Word(context: Context) {
        // Same request-then-fallback pattern as getWord, but for a single map.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://words.example/static/word/reply.json")
            .build()

        thread {
            try {
                val response: Response = client.newCall(request).execute()
                val result = response.body?.string()
                result?.let {
                    val sensitiveBean = Gson().fromJson(it, SensitiveBean::class.java)
                    // Unlike getWord, the decoded text is not lowercased, so map keys and values
                    // keep their case.
                    val wordTypeMap =
                        Gson().fromJson(Base64Util.decodeBase64(sensitiveBean.data), HashMap::class.java)

                    SensitiveWordUtil.initWordTypeMap(wordTypeMap as HashMap<String, String>)
                    // The flag is set only after the map has been passed to SensitiveWordUtil.
                    SpSensitiveWord.setWordsType2Init(true)
                }
            } catch (e: Exception) {
                // 请求失败时读取本地规则
                val json = SensitiveWordUtil.readJson(context, "SensitiveReply.json");

                // Uses the bundled SensitiveReply.json when the request or parsing throws.
                val sensitiveBean = Gson().fromJson(json, SensitiveBean::class.java)
                val wordTypeMap =
                    Gson().fromJson(Base64Util.decodeBase64(sensitiveBean.data), HashMap::class.java)

                SensitiveWordUtil.initWordTypeMap(wordTypeMap as HashMap<String, String>)
                SpSensitiveWord.setWordsType2Init(true)

                e.printStackTrace()
            }
        }
    }
}
