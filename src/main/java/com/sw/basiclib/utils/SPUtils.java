/*
 * Static SharedPreferences store backed by one private file. initContext must run before any put,
 * get or remove, because they all use the sp field it sets. The stored type follows the value in
 * put and the default in get. So a key must be read with a default of the same type it was written
 * with.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences 封装，按默认值的类型存取 */
public class SPUtils {
    private static final String FILE_NAME = "sw_share_data";
    private static SharedPreferences sp;

    public static void initContext(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Anything other than Boolean, Integer, Long or Float is stored as its String.valueOf
        // text. That includes Double and null, so null is saved as "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply commits to memory at once and writes to disk in the background. A get right
        // afterwards already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String default, or a default of any other type, reads a string. Reading a key that was
        // stored with a different type throws ClassCastException.
        return sp.getString(key, String.valueOf(defaultValue));
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
