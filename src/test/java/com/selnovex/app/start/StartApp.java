/*
 * Starts the app from a reset state, reaches the main screen and saves an image of each of its
 * four main tabs. Home is captured first. Each later tab is reached by clicking its tag, then
 * StandIn.waitFor polls until that tab's content is on screen, and only then is save called.
 * Without the wait, the image could show a half-loaded or empty tab.
 */
package com.selnovex.app.start;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.ZMainActivity;
import com.selnovex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (mvn -q test -Dtest=StartApp): starts the stand-in server (selnovex.server), launches
 * SplashActivity from the launcher entry, follows the app to the main screen and saves each main tab, as drawn,
 * to target/start-<tab>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        Store store = StandIn.server().store();
        Context context = RuntimeEnvironment.getApplication();
        Launch.reset(context, store);
        ZMainActivity main = Launch.main(context);
        // The home tab counts as ready only once its feature list has an adapter with at least one
        // row, so the image is never of an empty list.
        StandIn.waitFor(() -> shown(main, R.id.feature_list));
        save(main, "home");
        main.findViewById(R.id.layout_tag_trade).performClick();
        StandIn.waitFor(() -> shown(main, R.id.trading_rv));
        save(main, "trading");
        main.findViewById(R.id.layout_tag_shopcart).performClick();
        // An empty cart is a valid result, so either the list or the empty-cart layout being shown
        // ends the wait.
        StandIn.waitFor(() -> main.findViewById(R.id.my_listview) != null
                && (main.findViewById(R.id.my_listview).isShown() || main.findViewById(R.id.rl_empty_shopcar).isShown()));
        save(main, "cart");
        main.findViewById(R.id.layout_tag_mine).performClick();
        StandIn.waitFor(() -> main.findViewById(R.id.user_name).isShown());
        save(main, "mine");
    }

    /**
     * Gives false for a missing view, a missing adapter or a zero item count, so waitFor keeps
     * polling until the list has real rows.
     */
    private static boolean shown(ZMainActivity main, int list) {
        RecyclerView view = main.findViewById(list);
        return view != null && view.isShown() && view.getAdapter() != null && view.getAdapter().getItemCount() > 0;
    }

    private static void save(ZMainActivity main, String tab) throws IOException {
        // Runs pending main-looper work for 100 ms of simulated time so that late layout and image
        // callbacks are drawn into the capture.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so it needs a finished layout; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + tab + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // The assert fails the run if PNG encoding reports failure; the quality of 100 has no
            // effect on lossless PNG.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
