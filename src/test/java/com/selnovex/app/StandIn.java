package com.selnovex.app;

import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.server.SelnovexServer;
import com.selnovex.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import retrofit2.Call;

/**
 * Starts the backend stand-in once per test JVM, points the app at it (selnovex.server), logs the app in and out
 * through it, and waits for callbacks.
 */
public final class StandIn {
    private static SelnovexServer server;

    private StandIn() {
    }

    /**
     * Synchronized so tests in one JVM start a single server; the shutdown hook stops it when the
     * JVM exits.
     */
    public static synchronized SelnovexServer server() throws IOException {
        if (server == null) {
            server = new SelnovexServer().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        // each Robolectric sandbox has its own server: the JVM-wide setting points at this one
        System.setProperty("selnovex.server", server.url());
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
        // Adds the user only if missing, so a repeated call for a phone keeps the first name and
        // password.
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

    /** logged out as the app leaves it: no token, isLogined false */
    public static void logOut() {
        Context app = RuntimeEnvironment.getApplication();
        SPSaveData.putValue(app, "token", "");
        SPSaveData.putValue(app, "isLogined", false);
        SPApplication.setLogined(false);
    }

    /**
     * SPSaveData keeps the first SharedPreferences it opened in a static field, which on a device is the app's one
     * file, but here would be an earlier test's: it opens this test's from now on
     */
    public static void freshPreferences() {
        try {
            // Throws if the field is renamed, rather than letting tests run on an earlier test's
            // preferences.
            Field share = SPSaveData.class.getDeclaredField("mShare");
            share.setAccessible(true);
            share.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the answer of a call the app makes, once it is in */
    public static <R extends BaseResponse<?>> R call(Call<R> call) {
        AtomicReference<R> answer = new AtomicReference<>();
        // Only onSucess is overridden, so an error answer leaves answer null and waitFor fails
        // after 10 s.
        call.enqueue(new MyCallBack<R>() {
            @Override
            public void onSucess(R data) {
                answer.set(data);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** runs the main looper until done (network answers are posted to it), for at most 10 s */
    public static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // The deadline is wall time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the stand-in server");
            }
            // Waits up to 50 ms for work posted from other threads, then runs everything due on
            // the main looper.
            main.poll(50);
            main.idle();
        }
    }

    /** the text of the latest toast (Toast.makeText, or ToastUtils' own view) */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // This text is null for a toast built with its own view, so that view is searched for a
        // TextView.
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : find(toast.getView());
    }

    /**
     * Depth first: returns the text of the first TextView found in child order, or null.
     */
    private static String find(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = find(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
