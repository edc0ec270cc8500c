// Stand-in for the iFlytek MSC speech SDK (not served here): no audio; startSpeaking reports onSpeakBegin, then onCompleted on the main looper after 200 ms a character.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        return synthesizer;
    }

    /** Voice settings: accepted; there is no voice to apply them to. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        speaking = true;
        handler.post(listener::onSpeakBegin);
        handler.postDelayed(() -> {
            speaking = false;
            listener.onCompleted(null);
        }, 200L * text.length());
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
