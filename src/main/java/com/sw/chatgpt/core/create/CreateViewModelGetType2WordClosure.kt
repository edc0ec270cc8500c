package com.sw.chatgpt.core.create

import android.content.Context
import com.google.gson.Gson
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.HashMap
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CreateViewModelGetType2WordClosure(val client: OkHttpClient, val request: Request, val context: Context)
    :()->Unit{
    override fun invoke() {
        try {
            //获取敏感词库
            val jsonData =
                client.newCall(request).execute().body?.string()
            jsonData?.let {
                val sensitiveBean: SensitiveBean =
                    Gson().fromJson(jsonData, SensitiveBean::class.java)
                val string = Base64Util.decodeBase64(sensitiveBean.data)
                val words: HashMap<String, String> = Gson().fromJson(
                    string,
                    HashMap::class.java
                ) as HashMap<String, String>

                SensitiveWordUtil.initWordTypeMap(words)
                SpSensitiveWord.setWordsType2Init(true)
            }
        } catch (e: Exception) {
            //加载本地敏感词库
            val jsonData: String = SensitiveWordUtil.readJson(context,"SensitiveReply.json")
            val sensitiveBean: SensitiveBean = Gson().fromJson(jsonData, SensitiveBean::class.java)
            val string = Base64Util.decodeBase64(sensitiveBean.data)
            val words: HashMap<String, String> = Gson().fromJson(
                string,
                HashMap::class.java
            ) as HashMap<String, String>
            SensitiveWordUtil.initWordTypeMap(words)
            SpSensitiveWord.setWordsType2Init(true)
            e.printStackTrace()
        }
    }
}
