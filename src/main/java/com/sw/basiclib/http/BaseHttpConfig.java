/*
 * Fixed server addresses; the mini-app address is built on top of the base address.
 */
package com.sw.basiclib.http;

public class BaseHttpConfig {
    public static final String BASE_URL = "https://api.chatapp.example/";
    public static final String MINI_APP_URL = BASE_URL + "miniapp/";
}
