/*
 * Response payload holding only a channel string, read through getChannel.
 */
package com.sw.basiclib.analysis.appstore;

public class AppStoreTfBean {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
