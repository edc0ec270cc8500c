/*
 * Read-only pair of display flags.
 */
package com.sw.basiclib.entity;

public class OpenAdBean {

    private boolean open;
    /**
     * Starts at 1, so isShowAlipay is true unless another value replaces it.
     */
    private int alipayStatus =1;


    public boolean isOpen() {
        return open;
    }

    public boolean isShowAlipay() {
        return alipayStatus == 1 ;
    }
}
