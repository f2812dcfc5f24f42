/*
 * Checks the splash screen's routes to the main screen (no ad, image ad, GIF ad with skip, offline
 * retry) and the first-run agreement dialog. Before each test, setUp resets the StandIn store and
 * launch state through Launch, so every test starts from the same server data and preferences. The
 * ad case is chosen by seeding the store with Launch.ads. Timing is driven by advancing the main
 * looper's simulated clock rather than real time, which is how the five-second display is checked.
 */
package com.selnovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.selnovex.app.R;
import com.selnovex.app.SplashActivity;
import com.selnovex.app.StandIn;
import com.selnovex.app.ZMainActivity;
import com.selnovex.app.views.AgreementDialog;
import com.selnovex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;

/** The splash in each ad case and offline, and the first-run agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Server-side store read by the app during the test; Launch.ads writes the ad setup into it.
     */
    private Store store;
    private Context context;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Launch.reset(context, store);
    }

    @Test
    public void withoutAnAdTheSplashGoesStraightToTheMainScreenAndAnImageAdShowsFiveSeconds() {
        // With no ad seeded after the reset, launching ends on the main screen with the home tag
        // visible.
        ZMainActivity main = Launch.main(context);
        assertTrue(main.findViewById(R.id.layout_tag_home).isShown());

        // Type 1 is the image-ad case in this test.
        Launch.ads(store, "1", "https://img.shop-api.example/ad/spring.png");
        SplashActivity splash = Launch.splash(context).get();
        StandIn.waitFor(() -> ((android.widget.TextView) splash.findViewById(R.id.tv_second)).getText().length() > 0);
        // An image ad keeps the skip layout invisible, so it cannot be cut short.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.layout_skip).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Six simulated seconds pass the five-second display, after which the splash starts
        // ZMainActivity and finishes itself.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ZMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aGifAdCountsDownFiveSecondsOrIsSkipped() {
        // Type 2 is the GIF case, which shows the skip layout.
        Launch.ads(store, "2", "https://img.shop-api.example/ad/cattle.gif");
        SplashActivity splash = Launch.splash(context).get();
        StandIn.waitFor(() -> splash.findViewById(R.id.layout_skip).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) splash.findViewById(R.id.tv_second)).getText().length() > 0);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_skip).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At three seconds the splash is still up; three more seconds move past the five-second
        // mark, so the display lasts more than three and at most six seconds.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(ZMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch reuses the same seeded GIF ad to cover the skip path.
        SplashActivity skipped = Launch.splash(context).get();
        StandIn.waitFor(() -> skipped.findViewById(R.id.layout_skip).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) skipped.findViewById(R.id.tv_second)).getText().length() > 0);
        // Clicking skip starts the main screen at once, without advancing the looper.
        skipped.findViewById(R.id.layout_skip).performClick();
        assertEquals(ZMainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void offlineTheSplashOffersToLoadAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash show its offline layout instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Launch.splash(context).get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_non_internet).getVisibility());

        splash.findViewById(R.id.tv_load_again).performClick();
        // The loading dialog is captured so that the wait below can watch it close.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // both answers (the first load's and this one's) are in before the test ends: a late one would dismiss
        // this loading dialog during the next test
        StandIn.waitFor(() -> !loading.isShowing() && shadowOf(splash).peekNextStartedActivity() != null);
        // The wait uses peek, which leaves the started intent queued for Launch.waitForNext to
        // return here.
        assertEquals(ZMainActivity.class.getName(), Launch.waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void theFirstRunAgreementIsRememberedOnceAgreedAndRefusingClosesTheApp() {
        // Clearing the agreed flag makes the next main launch show the agreement dialog.
        Launch.agreed(context, false);
        ZMainActivity refused = Launch.main(context);
        AgreementDialog dialog = agreement();
        assertTrue(dialog.isShowing());
        // Refusing finishes the activity and leaves the flag unset, so the next launch asks again.
        dialog.findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(refused.isFinishing());

        ZMainActivity agreed = Launch.main(context);
        AgreementDialog again = agreement();
        // A new dialog instance, different from the first, shows that the question was asked
        // again.
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(agreed.isFinishing());

        // Clears the record of shown dialogs, so the lookup below sees only dialogs from the third
        // launch.
        ShadowDialog.reset();
        Launch.main(context);
        assertNull(agreement());
    }

    /**
     * Returns the last AgreementDialog among the dialogs Robolectric recorded as shown, or null if
     * none; later matches overwrite earlier ones in the loop.
     */
    private static AgreementDialog agreement() {
        AgreementDialog shown = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreementDialog) {
                shown = (AgreementDialog) dialog;
            }
        }
        return shown;
    }
}
