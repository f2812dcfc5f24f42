package com.selnovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnovex.app.SplashActivity;
import com.selnovex.app.StandIn;
import com.selnovex.app.ZMainActivity;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.server.StartEndpoints;
import com.selnovex.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Starts the app as the launcher does (its MAIN/LAUNCHER entry), with the login state and ads the test sets. */
final class Launch {
    private Launch() {
    }

    /**
     * Logged out, first run agreed (unless the test asks otherwise), no ads, with SPSaveData reading this test's
     * preferences (it keeps the first SharedPreferences it opened in a static field).
     */
    static void reset(Context context, Store store) {
        // Fresh preferences go first, so the writes below land in this test's file.
        StandIn.freshPreferences();
        StandIn.logOut();
        // logIn sets this to true; reset puts it back to false.
        SPSaveData.putValue(context, "other", false);
        agreed(context, true);
        ads(store);
    }

    static void agreed(Context context, boolean agreed) {
        // The stored flag is the inverse: isFirstUse true means the user has not agreed.
        context.getSharedPreferences("isFirstUse", 0).edit().putBoolean("isFirstUse", !agreed).commit();
    }

    /** the splash ads the server runs now: type, image pairs */
    static void ads(Store store, String... typeAndImage) {
        StartEndpoints.StartData data = StartEndpoints.data(store);
        // The server reads this on its own thread, so writes hold the same lock.
        synchronized (data) {
            data.ads = new ArrayList<>();
            // Arguments go in pairs; an odd count throws on the last type, which has no image.
            for (int i = 0; i < typeAndImage.length; i += 2) {
                StartEndpoints.Ad ad = new StartEndpoints.Ad();
                ad.type = typeAndImage[i];
                ad.img = typeAndImage[i + 1];
                data.ads.add(ad);
            }
        }
    }

    static void logIn(Context context, String phone) {
        StandIn.logIn(phone, null);
        SPSaveData.putValue(context, "other", true);
    }

    /** the launcher's intent for the app, as the manifest declares it */
    static ActivityController<SplashActivity> splash(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher entry", launch);
        // This fails if the manifest's launcher entry is anything other than SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /** the next screen the activity opened, once it has */
    static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the poll that finds it keeps it in the
        // array.
        StandIn.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** the launcher entry followed to the main screen */
    static ZMainActivity main(Context context) {
        return mainScreen(context).get();
    }

    /** the same, with its controller to take it through its lifecycle */
    static ActivityController<ZMainActivity> mainScreen(Context context) {
        SplashActivity splash = splash(context).get();
        Intent next = waitForNext(splash);
        assertEquals(ZMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ZMainActivity.class, next).setup();
    }

    /** a new registered user, logged in as ZLoginActivity saves it; returns the phone */
    static String newUser(Context context, Store store, String name) {
        String phone;
        do {
            // %08d pads the number, for example 42 gives "13500000042"; the loop retries until the
            // phone is unused.
            phone = String.format("135%08d", (int) (Math.random() * 100_000_000));
        } while (store.user(phone) != null);
        // MineTest logs in with this password.
        store.addUser(phone, "niu123456", name);
        logIn(context, phone);
        return phone;
    }
}
