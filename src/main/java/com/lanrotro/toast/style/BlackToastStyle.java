/*
 * Fixed toast colors: white text on black with 0xCC alpha, about 80% opaque.
 */
package com.lanrotro.toast.style;

import android.graphics.Color;

/** 黑底白字的吐司样式 */
public class BlackToastStyle {

    public int getBackgroundColor() {
        return 0xCC000000;
    }

    public int getTextColor() {
        return Color.WHITE;
    }
}
