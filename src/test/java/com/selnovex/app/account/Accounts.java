package com.selnovex.app.account;

import android.content.Context;
import android.os.Looper;

import com.selnovex.app.StandIn;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.server.Store;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** Login state for the account tests: users made in the stand-in's store, the token saved as ZLoginActivity saves it. */
final class Accounts {
    /**
     * Seeded from the clock so separate runs against one store are unlikely to reuse numbers.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Accounts() {
    }

    /** a phone number no one has registered yet */
    static String newPhone(Store store) {
        String phone;
        do {
            // Always 11 digits: the prefix plus the counter modulo 10^8, zero-padded; 42 gives
            // 13600000042.
            phone = String.format("136%08d", NEXT.incrementAndGet() % 100_000_000);
        } while (store.user(phone) != null);
        return phone;
    }

    /** logged out, with SPSaveData reading this test's preferences (StandIn.freshPreferences) */
    static void reset(Context context) {
        StandIn.freshPreferences();
        StandIn.logOut();
        SPSaveData.putValue(context, "user_name", "");
    }

    /** the phone of the session whose token the app has saved, or null */
    static String loggedInPhone(Context context, Store store) {
        Store.Session session = store.session(SPSaveData.getString(context, "token"));
        return session == null ? null : session.phone;
    }

    /** lets a request that should not have been sent get an answer, if it was sent */
    static void settle() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // Unlike StandIn.waitFor it has no condition and always runs the full 500 ms.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            main.poll(50);
            main.idle();
        }
    }

    /** any code other than the one sent */
    static String otherThan(String code) {
        // Any other six-digit code will do; this picks one of two fixed ones.
        return "000000".equals(code) ? "111111" : "000000";
    }
}
