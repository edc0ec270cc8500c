/*
 * Supplies a device identifier for guest login and short random ids. getDeviceId prefers the value
 * from UuidHelper. When that is empty, it reads a stored id under the DEVICE_ID key in SPUtils, or
 * creates and stores one, so the same id is returned on later calls.
 */
package com.sw.chatgpt.util;

import android.content.Context;
import android.text.TextUtils;

import com.sw.basiclib.utils.SPUtils;
import com.sw.basiclib.utils.UuidHelper;

import java.util.Random;
import java.util.UUID;

/**
 * 游客登录用的设备标识和昵称
 */
public class DeviceUtils {
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String UID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * 设备id：优先 ANDROID_ID，取不到时生成一个并保存
     */
    public static String getDeviceId(Context context) {
        String id = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Reached only when UuidHelper returns an empty value; toString is needed because
        // SPUtils.get returns a general object.
        id = SPUtils.get(DEVICE_ID, "").toString();
        if (TextUtils.isEmpty(id)) {
            // Gives 32 hex characters: a random UUID with its four dashes removed.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(DEVICE_ID, id);
        }
        return id;
    }

    /**
     * 8位随机字符
     */
    public static String genUid() {
        // Each of the 8 characters is drawn on its own from the 36-character alphabet, giving 36^8
        // (about 2.8 trillion) possible values; two calls can still return the same id.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return sb.toString();
    }
}
