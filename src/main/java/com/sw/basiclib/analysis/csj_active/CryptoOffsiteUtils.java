/*
 * Encrypts a JSON string with AES under a fixed built-in key and wraps the Base64 text in a
 * one-entry map for use as a request body. The shared instance holds no state. Each encrypt call
 * builds its own Cipher, so calls on different threads never share cipher state.
 */
package com.sw.basiclib.analysis.csj_active;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密。约定（服务端按此解密）：
 * encrypt(json) = Base64(AES/ECB/PKCS5Padding(json UTF-8, key "SwOffsiteKey2023"))，无换行；
 * encryptMap(json) = {"data": encrypt(json)}，作为请求体。
 */
public class CryptoOffsiteUtils {
    private static final String KEY = "SwOffsiteKey2023";
    private static final CryptoOffsiteUtils INSTANCE = new CryptoOffsiteUtils();

    public static CryptoOffsiteUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes are used directly as the AES key, so their length sets
            // the key size.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure becomes an unchecked exception, so callers have no checked
            // exception to handle.
            throw new IllegalStateException(e);
        }
    }

    public HashMap<String, Object> encryptMap(String json) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", encrypt(json));
        return map;
    }
}
