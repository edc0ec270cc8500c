/*
 * Caches a CreatePictureBean as JSON through SPUtils. Reading never throws: it returns a fresh
 * bean when nothing is stored, when the stored JSON is "null", or when parsing fails.
 */
package com.sw.chatgpt.core.main.create.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.sw.basiclib.utils.SPUtils
import com.sw.chatgpt.core.main.create.bean.CreatePictureBean

/**
 * 创作项图片缓存
 */
object SpCreatePic {
    private const val CREATE_PICTURES = "CREATE_PICTURES"

    @JvmStatic
    fun saveCreatePictures(bean: CreatePictureBean) {
        SPUtils.put(CREATE_PICTURES, Gson().toJson(bean))
    }

    @JvmStatic
    fun getCreatePictures(): CreatePictureBean {
        // SPUtils.get returns a String here because the default is a String; toString just turns
        // the Object into that String.
        val json = SPUtils.get(CREATE_PICTURES, "").toString()
        if (TextUtils.isEmpty(json)) return CreatePictureBean()
        return try {
            Gson().fromJson(json, CreatePictureBean::class.java) ?: CreatePictureBean()
        } catch (e: Exception) {
            CreatePictureBean()
        }
    }
}
