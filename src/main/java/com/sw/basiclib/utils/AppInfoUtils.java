/*
 * Reads the app's package, label and version from the PackageManager for a given context.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppNameUpper(Context context) {
        return getAppName(context).toUpperCase();
    }

    public static String getVersionName(Context context) {
        String name = packageInfo(context).versionName;
        return name == null ? "" : name;
    }

    public static int getVersionCode(Context context) {
        // getLongVersionCode needs API 28. The cast keeps the low 32 bits, which are the plain
        // versionCode.
        return (int) packageInfo(context).getLongVersionCode();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The empty PackageInfo fallback makes a missing package give version code 0 and a
            // null versionName. getVersionName turns that null into an empty string.
            return new PackageInfo();
        }
    }
}
