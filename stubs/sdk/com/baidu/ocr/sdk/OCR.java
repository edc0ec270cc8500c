// Stand-in for the Baidu OCR SDK (not served here): no licence and no recogniser; a token and the recognised lines come only from a test.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OCR {
    private static final OCR INSTANCE = new OCR();
    private static volatile String testToken;
    private static volatile List<String> testWords;

    /** Test hook: the token initAccessToken reports (null: it reports an error). */
    public static void setTestToken(String token) {
        testToken = token;
    }

    /** Test hook: the lines recognizeGeneralBasic reports (null: none). */
    public static void setTestWords(List<String> words) {
        testWords = words == null ? null : new ArrayList<>(words);
    }

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        String token = testToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) listener.onResult(new AccessToken(token));
            else listener.onError(new OCRError(110, "no OCR licence here"));
        });
    }

    /** Answers in the general_basic JSON form: {"log_id","direction","words_result":[{"words"}],"words_result_num"}. */
    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        List<String> lines = testWords == null ? new ArrayList<>() : testWords;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<WordSimple> words = new ArrayList<>();
            JSONArray array = new JSONArray();
            try {
                for (String line : lines) {
                    words.add(new WordSimple(line));
                    array.put(new JSONObject().put("words", line));
                }
                JSONObject json = new JSONObject()
                        .put("log_id", System.currentTimeMillis())
                        .put("direction", 0)
                        .put("words_result", array)
                        .put("words_result_num", words.size());
                listener.onResult(new GeneralResult(words, json.toString()));
            } catch (JSONException e) {
                listener.onError(new OCRError(0, e.getMessage()));
            }
        });
    }
}
