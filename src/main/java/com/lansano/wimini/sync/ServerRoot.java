package com.lansano.wimini.sync;

/**
 * 服务器地址：账号、云同步、词库更新和捐赠页的请求都由此拼出。
 * The system property "wimini.server" (e.g. http://127.0.0.1:8080) stands for both roots when it is set.
 */
public final class ServerRoot {
    public static final String CONSOLE = "https://console.cloud.example";
    public static final String REPO = "http://203.0.113.15";

    public static String url(String root, String path) {
        return System.getProperty("wimini.server", root) + path;
    }
}
