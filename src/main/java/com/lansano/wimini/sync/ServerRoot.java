package com.lansano.wimini.sync;

/**
 * The server roots that the account, cloud sync, word update and donate page URLs are built from.
 * The system property "wimini.server" (e.g. http://127.0.0.1:8080) stands for both roots when it is set.
 */
public final class ServerRoot {
    public static final String CONSOLE = "https://console.cloud.example";
    public static final String REPO = "http://203.0.113.15";

    public static String url(String root, String path) {
        return System.getProperty("wimini.server", root) + path;
    }
}
