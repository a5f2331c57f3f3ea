package com.lansano.wimini.sync;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StandInServer;

/** Starts the stand-in server on a free port and points the app at it; waits for Volley's answers. */
final class StandIn {
    private static final String KEY = "wimini.server";
    private final StandInServer server;
    private final String before = System.getProperty(KEY);

    StandIn(int version, Map<String, String> words) throws IOException {
        server = new StandInServer(0, version, words);
        System.setProperty(KEY, server.root());
    }

    String root() {
        return server.root();
    }

    void stop() {
        server.stop();
        if (before == null) {
            System.clearProperty(KEY);
        } else {
            System.setProperty(KEY, before);
        }
    }

    /** Runs the main looper, where Volley delivers, until done holds or ten seconds pass. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
