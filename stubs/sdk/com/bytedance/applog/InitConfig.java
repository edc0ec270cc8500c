// Stand-in for the ByteDance AppLog SDK (not served here): start-up settings, accepted and unused.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setLogger(ILogger logger) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
