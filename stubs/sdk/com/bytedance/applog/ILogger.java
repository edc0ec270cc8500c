// Stand-in for the ByteDance AppLog SDK (not served here): its log sink.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable t);
}
