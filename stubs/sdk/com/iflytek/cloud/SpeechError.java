// Stand-in for the iFlytek MSC speech SDK (not served here): a speech error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
