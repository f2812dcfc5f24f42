package com.selnovex.app;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.selnovex.server.SelnovexServer;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once per test JVM, points the app at it (selnovex.server), and waits for callbacks. */
public final class StandIn {
    private static SelnovexServer server;

    private StandIn() {
    }

    public static synchronized SelnovexServer server() throws IOException {
        if (server == null) {
            server = new SelnovexServer().start();
            System.setProperty("selnovex.server", server.url());
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /** runs the main looper until done (network answers are posted to it), for at most 10 s */
    public static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the stand-in server");
            }
            main.poll(50);
            main.idle();
        }
    }
}
