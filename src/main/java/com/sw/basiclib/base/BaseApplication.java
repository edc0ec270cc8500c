/*
 * Plain Application subclass that adds no behaviour of its own.
 */
package com.sw.basiclib.base;

import android.app.Application;

public class BaseApplication extends Application {
}
