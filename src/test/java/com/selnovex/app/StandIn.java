package com.selnovex.app;

import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;

import com.selnovex.server.SelnovexServer;
import com.selnovex.server.Store;

import org.robolectric.RuntimeEnvironment;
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

    /**
     * the phone as a user of the stand-in (added, named name, if new), logged in on the device as ZLoginActivity
     * saves it (token, isLogined); returns the token
     */
    public static String logIn(String phone, String name) {
        Store store;
        try {
            store = server().store();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (store.user(phone) == null) {
            store.addUser(phone, "pw123456", name);
        }
        String token = store.login(phone);
        Context app = RuntimeEnvironment.getApplication();
        SPSaveData.putValue(app, "token", token);
        SPSaveData.putValue(app, "isLogined", true);
        // SPSaveData keeps the first test's preferences object: write the new application's too
        app.getSharedPreferences("KNiu", Context.MODE_PRIVATE).edit()
                .putString("token", token).putBoolean("isLogined", true).commit();
        SPApplication.setLogined(true);
        return token;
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
