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
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://words.example/static/word/newWord.json")
            .build()

        thread {
            try {
                val response: Response = client.newCall(request).execute()
                val result = response.body?.string()
                result?.let {
                    val list = HashSet<String>()
                    val set1 = HashSet<String>()
                    val set2 = HashSet<String>()

                    val tempBean: SensitiveBean = Gson().fromJson(it, SensitiveBean::class.java)
                    val fromJson = Gson().fromJson(
                        Base64Util.decodeBase64(tempBean.data).lowercase(Locale.getDefault()),
                        SensitiveArrayBean::class.java
                    )

                    fromJson.type_1!!.forEach {
                        list.add(it)
                    }

                    fromJson.type_2!!.forEach {
                        set1.add(it)
                    }

                    fromJson.type_3!!.forEach {
                        set2.add(it)
                    }

                    SensitiveWordUtil.initLevel1(list)
                    SensitiveWordUtil.initLevel2(set1)
                    SensitiveWordUtil.initLevel3(set2)
                    SpSensitiveWord.setWordsInit(true)
                }

            } catch (e: Exception) {
                // 请求失败时读取本地词库
                val json = SensitiveWordUtil.readJson(context, "SensitiveWord.json");

                val list = HashSet<String>()
                val set1 = HashSet<String>()
                val set2 = HashSet<String>()

                val tempBean: SensitiveBean = Gson().fromJson(json, SensitiveBean::class.java)
                val fromJson = Gson().fromJson(
                    Base64Util.decodeBase64(tempBean.data).lowercase(Locale.getDefault()),
                    SensitiveArrayBean::class.java
                )

                fromJson.type_1!!.forEach {
                    list.add(it)
                }

                fromJson.type_2!!.forEach {
                    set1.add(it)
                }

                fromJson.type_3!!.forEach {
                    set2.add(it)
                }

                SensitiveWordUtil.initLevel1(list)
                SensitiveWordUtil.initLevel2(set1)
                SensitiveWordUtil.initLevel3(set2)
                SpSensitiveWord.setWordsInit(true)

                e.printStackTrace()
            }
        }
    }

    /**
     * 获取回复规则
     */
    fun getType2Word(context: Context) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("https://words.example/static/word/reply.json")
            .build()

        thread {
            try {
                val response: Response = client.newCall(request).execute()
                val result = response.body?.string()
                result?.let {
                    val fromJson = Gson().fromJson(it, SensitiveBean::class.java)
                    val fromJson1 =
                        Gson().fromJson(Base64Util.decodeBase64(fromJson.data), HashMap::class.java)

                    SensitiveWordUtil.initWordTypeMap(fromJson1 as HashMap<String, String>)
                    SpSensitiveWord.setWordsType2Init(true)
                }
            } catch (e: Exception) {
                // 请求失败时读取本地规则
                val json = SensitiveWordUtil.readJson(context, "SensitiveReply.json");

                val fromJson = Gson().fromJson(json, SensitiveBean::class.java)
                val fromJson1 =
                    Gson().fromJson(Base64Util.decodeBase64(fromJson.data), HashMap::class.java)

                SensitiveWordUtil.initWordTypeMap(fromJson1 as HashMap<String, String>)
                SpSensitiveWord.setWordsType2Init(true)

                e.printStackTrace()
            }
        }
    }
}
