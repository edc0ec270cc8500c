/*
 * Installs one process-wide uncaught-exception handler that routes each crash by thread. A crash
 * on the main looper thread goes to the main handler and then to the handler that was installed
 * before. A crash on any other thread goes to the uncaught handler, and reaches the earlier
 * handler only in debug mode. The setters return the instance for chaining and may run before or
 * after register, because the installed handler reads the fields when a crash happens.
 */
package com.sw.chatgpt.util;

import android.app.Application;
import android.os.Looper;

/**
 * 全局拦截崩溃：子线程的异常交给 UncaughtCrashHandler 后不退出；
 * 主线程的异常交给 MainCrashHandler 后按系统默认处理
 */
public class NeverCrash {
    private static final NeverCrash INSTANCE = new NeverCrash();

    private boolean debugMode;
    private MainCrashHandler mainCrashHandler;
    private UncaughtCrashHandler uncaughtCrashHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set by the first register call, so later calls keep the first installed handler and the
     * saved previous one.
     */
    private boolean registered;

    public interface MainCrashHandler {
        void mainException(Thread t, Throwable e);
    }

    public interface UncaughtCrashHandler {
        void uncaughtException(Thread t, Throwable e);
    }

    public static NeverCrash getInstance() {
        return INSTANCE;
    }

    public NeverCrash setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public NeverCrash setMainCrashHandler(MainCrashHandler mainCrashHandler) {
        this.mainCrashHandler = mainCrashHandler;
        return this;
    }

    public NeverCrash setUncaughtCrashHandler(UncaughtCrashHandler uncaughtCrashHandler) {
        this.uncaughtCrashHandler = uncaughtCrashHandler;
        return this;
    }

    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        // Saved before being replaced so crashes can still be passed on; if it is null, nothing is
        // passed on.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // Compares the crashing thread with the main looper's thread.
            boolean main = t == Looper.getMainLooper().getThread();
            // An exception thrown by a callback is dropped, so the forwarding below still runs.
            try {
                if (main && mainCrashHandler != null) {
                    mainCrashHandler.mainException(t, e);
                } else if (!main && uncaughtCrashHandler != null) {
                    uncaughtCrashHandler.uncaughtException(t, e);
                }
            } catch (Throwable ignored) {
            }
            // 主线程无法继续运行；调试模式下子线程异常也照常抛出
            if ((main || debugMode) && defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        });
    }
}
