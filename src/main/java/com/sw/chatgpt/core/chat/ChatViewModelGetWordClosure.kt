/*
 * Loads the sensitive-word lists when invoked, first from an HTTP download and otherwise from the
 * bundled asset SensitiveWord.json. Both paths take the same steps. They parse an outer
 * SensitiveBean, Base64-decode its data field, lowercase the result with the default locale, and
 * parse that as a SensitiveArrayBean. Its three categories are copied into separate HashSets and
 * passed to SensitiveWordUtil's level 1, 2 and 3 initialisers, and SpSensitiveWord then records
 * that the words are initialised. The download uses execute(), which blocks the calling thread
 * until the response arrives.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import com.google.gson.Gson
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.sensitive.SensitiveArrayBean
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implements () -> Unit, so an instance can be called directly like a lambda.
 */
internal class ChatViewModelGetWordClosure(
    private val client: OkHttpClient,
    private val request: Request,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        try {
            //下载敏感词
            val response = client.newCall(request).execute()
            // If the body is null, nothing is initialised and the local file is not read, because
            // no exception is raised.
            val responseJson = response.body?.string()
            if (responseJson != null) {
                val level1Array = HashSet<String>()
                val level2Array = HashSet<String>()
                val level3Array = HashSet<String>()
                // Lowercasing happens before the inner parse, so every stored word is lowercase.
                val sensitiveBean = Gson().fromJson(responseJson, SensitiveBean::class.java)
                val words =
                    Gson().fromJson(
                        Base64Util.decodeBase64(sensitiveBean.data).lowercase(Locale.getDefault()),
                        SensitiveArrayBean::class.java
                    )
                // A missing category makes !! throw, and the catch block then loads the local list
                // instead.
                words.type_1!!.forEach {
                    level1Array.add(it)
                }
                words.type_2!!.forEach {
                    level2Array.add(it)
                }
                words.type_3!!.forEach {
                    level3Array.add(it)
                }
                SensitiveWordUtil.initLevel1(level1Array)
                SensitiveWordUtil.initLevel2(level2Array)
                SensitiveWordUtil.initLevel3(level3Array)
                SpSensitiveWord.setWordsInit(true)
            }
        } catch (e: Exception) {
            //读取本地敏感词json
            val responseJson = SensitiveWordUtil.readJson(context, "SensitiveWord.json")
            val level1Array = HashSet<String>()
            val level2Array = HashSet<String>()
            val level3Array = HashSet<String>()
            val sensitiveBean = Gson().fromJson(responseJson, SensitiveBean::class.java)
            val words =
                Gson().fromJson(
                    Base64Util.decodeBase64(sensitiveBean.data).lowercase(Locale.getDefault()),
                    SensitiveArrayBean::class.java
                )
            words.type_1!!.forEach {
                level1Array.add(it)
            }
            words.type_2!!.forEach {
                level2Array.add(it)
            }
            words.type_3!!.forEach {
                level3Array.add(it)
            }
            SensitiveWordUtil.initLevel1(level1Array)
            SensitiveWordUtil.initLevel2(level2Array)
            SensitiveWordUtil.initLevel3(level3Array)
            SpSensitiveWord.setWordsInit(true)
            // The trace is printed only after the local list has been loaded.
            e.printStackTrace()
        }
    }
}
