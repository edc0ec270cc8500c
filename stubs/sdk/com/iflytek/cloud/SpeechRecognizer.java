// Stand-in for the iFlytek MSC speech SDK (not served here): no microphone; stopListening gives the text a test supplied, else error 10118 (no speech).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class SpeechRecognizer {
    private static volatile String testText;

    /** Test hook: the words the recognizer hears (null: nothing is heard). */
    public static void setTestText(String text) {
        testText = text;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
        return recognizer;
    }

    public int startListening(RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        this.listener = listener;
        listening = true;
        handler.post(listener::onBeginOfSpeech);
        return 0;
    }

    public void stopListening() {
        if (!listening) return;
        listening = false;
        RecognizerListener l = listener;
        String text = testText;
        handler.post(() -> {
            l.onEndOfSpeech();
            if (text == null) {
                l.onError(new SpeechError(10118, "您好像没有说话哦"));
            } else {
                String json = "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":"
                        + JSONObject.quote(text) + "}]}]}";
                l.onResult(new RecognizerResult(json), true);
            }
        });
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }
}
