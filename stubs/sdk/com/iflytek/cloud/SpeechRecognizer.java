// Stand-in for the iFlytek MSC speech SDK (not served here): no microphone; stopListening gives the text a test supplied, else error 10118 (no speech).
// As the recognizer does for a longer utterance, the text comes in several results: a punctuation mark starts a new one.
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
                String[] parts = text.split("(?=\\p{P})");
                for (int i = 0; i < parts.length; i++) {
                    boolean last = i == parts.length - 1;
                    String json = "{\"sn\":" + (i + 1) + ",\"ls\":" + last + ",\"bg\":0,\"ed\":0,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":"
                            + JSONObject.quote(parts[i]) + "}]}]}";
                    l.onResult(new RecognizerResult(json), last);
                }
            }
        });
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        listening = false;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    public boolean isListening() {
        return listening;
    }
}
