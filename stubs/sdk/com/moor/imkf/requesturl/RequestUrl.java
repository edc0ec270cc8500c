// Stand-in for the 7moor customer-service SDK (not served here): the server-region choice, accepted and unused.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int TENCENT_REQUEST = 1;

    public static void setRequestBasic(int type) {
    }
}
