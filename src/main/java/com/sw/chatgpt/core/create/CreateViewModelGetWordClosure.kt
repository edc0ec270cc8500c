package com.sw.chatgpt.core.create

import android.content.Context
import com.google.gson.Gson
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.sensitive.SensitiveArrayBean
import com.sw.chatgpt.util.sensitive.SensitiveBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

internal class CreateViewModelGetWordClosure(
    private val client: OkHttpClient,
    private val request: Request,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        try {
            val response = client.newCall(request).execute()
            val res = response.body?.string()
            if (res != null) {
                val level1 = HashSet<String>()
                val level2 = HashSet<String>()
                val level3 = HashSet<String>()

                val bean = Gson().fromJson(res, SensitiveBean::class.java)

                val arrayBean =
                    Gson().fromJson(
                        Base64Util.decodeBase64(bean.data).lowercase(Locale.getDefault()),
                        SensitiveArrayBean::class.java
                    )
                arrayBean.type_1!!.forEach { level1.add(it) }
                arrayBean.type_2!!.forEach { level2.add(it) }
                arrayBean.type_3!!.forEach { level3.add(it) }

                SensitiveWordUtil.initLevel1(level1)
                SensitiveWordUtil.initLevel2(level2)
                SensitiveWordUtil.initLevel3(level3)
                SpSensitiveWord.setWordsInit(true)
            }
        } catch (e: Exception) {
            // Fall back to the word list bundled with the app
            val jsonStr = SensitiveWordUtil.readJson(context, "SensitiveWord.json")
            val level1_ = HashSet<String>()
            val level2_ = HashSet<String>()
            val level3_ = HashSet<String>()
            val bean = Gson().fromJson(jsonStr, SensitiveBean::class.java)
            val arrayBean =
                Gson().fromJson(
                    Base64Util.decodeBase64(bean.data).lowercase(Locale.getDefault()),
                    SensitiveArrayBean::class.java
                )
            arrayBean.type_1!!.forEach { level1_.add(it) }
            arrayBean.type_2!!.forEach { level2_.add(it) }
            arrayBean.type_3!!.forEach { level3_.add(it) }
            SensitiveWordUtil.initLevel1(level1_)
            SensitiveWordUtil.initLevel2(level2_)
            SensitiveWordUtil.initLevel3(level3_)
            SpSensitiveWord.setWordsInit(true)
            e.printStackTrace()
        }
    }
}
