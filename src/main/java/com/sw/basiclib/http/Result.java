/*
 * Read-only holder. Its private fields have no setters or constructor, so only reflection-based
 * deserialization can fill them.
 */
package com.sw.basiclib.http;

/** 应用商店绑定接口的结果 {resultCode, resultMsg, resultBody} */
public class Result<T> {
    private int resultCode;
    private String resultMsg;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }
}
