// Stand-in for the iFlytek MSC speech SDK (not served here): a recognition result in the IAT JSON form.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
