/*
 * Shows a custom-styled toast from any thread. Each public show variant picks a gravity and a
 * duration, then hands off to the private show. That method posts the work to a Handler on the
 * main looper, where a padded TextView with a rounded background is built and shown. init must run
 * first, because the posted block reads sApplication. The style is read when the post runs, not
 * when show is called.
 */
package com.lanrotro.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrotro.toast.style.BlackToastStyle;

/** 全局吐司，任意线程可调用 */
public class ToastUtil {
    private static Application sApplication;
    private static BlackToastStyle sStyle = new BlackToastStyle();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setStyle(BlackToastStyle style) {
        sStyle = style;
    }

    public static void show(CharSequence text) {
        show(text, Gravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    public static void showAtCenter(String text) {
        show(text, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public static void showAlert(String text) {
        show(text, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int gravity, int duration) {
        HANDLER.post(() -> {
            float density = sApplication.getResources().getDisplayMetrics().density;
            TextView view = new TextView(sApplication);
            view.setText(text);
            view.setTextColor(sStyle.getTextColor());
            view.setGravity(Gravity.CENTER);
            // Padding is given in dp and scaled by density. For example, at density 3.0 the
            // padding is 48 pixels on each side and 30 pixels on top and bottom.
            view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(8 * density);
            view.setBackground(background);
            Toast toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            // Only bottom toasts are lifted 80 dp off the edge. At density 2.0 that is 160 pixels.
            // Centered toasts get no offset.
            toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? (int) (80 * density) : 0);
            toast.show();
        });
    }
}
