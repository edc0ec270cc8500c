/*
 * Loads the word-type map for the sensitive-word checker from an HTTP request, falling back to a
 * bundled JSON asset when that path throws. Both paths parse a SensitiveBean, Base64-decode its
 * data into a string map, install it, then set the init flag.
 */
package com.sw.chatgpt.core.chat

import android.content.Context

import com.google.gson.Gson
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 从网络加载敏感词类型表，失败时读取本地 SensitiveReply.json
 */
class ChatViewModelGetType2WordClosure(
    private val client: OkHttpClient,
    private val request: Request,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        try {
            // A synchronous call that blocks the calling thread until the response arrives.
            val response = client.newCall(request).execute()
            val text = response.body?.string()
            // A null body skips both loading and the fallback, so the flag stays unset.
            if (text != null) {
                val sensitiveBean = Gson().fromJson(text, SensitiveBean::class.java)
                val base64Content = sensitiveBean.data
                @Suppress("UNCHECKED_CAST")
                val map = Gson().fromJson(Base64Util.decodeBase64(base64Content), HashMap::class.java) as HashMap<String, String>
                SensitiveWordUtil.initWordTypeMap(map)
                // The flag is set only after the map is installed.
                SpSensitiveWord.setWordsType2Init(true)
            }
        } catch (e: Exception) {
            val text: String = SensitiveWordUtil.readJson(context, "SensitiveReply.json")
            val sensitiveBean = Gson().fromJson(text, SensitiveBean::class.java)
            val base64Content = sensitiveBean.data
            @Suppress("UNCHECKED_CAST")
            val map = Gson().fromJson(Base64Util.decodeBase64(base64Content), HashMap::class.java) as HashMap<String, String>
            SensitiveWordUtil.initWordTypeMap(map)
            SpSensitiveWord.setWordsType2Init(true)
            // If the fallback itself throws, the exception escapes invoke.
            e.printStackTrace()
        }
    }
}
