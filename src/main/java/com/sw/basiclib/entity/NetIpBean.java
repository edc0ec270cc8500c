/*
 * Holds one ip string, exposed read-only through getIp.
 */
package com.sw.basiclib.entity;

public class NetIpBean {
    String ip;

    public String getIp() {
        return ip;
    }
}
