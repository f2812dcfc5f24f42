/*
 * Checks the user's own trade-posts screen: listing, opening a post's detail, and deleting only
 * after a confirmation dialog. setUp logs in and adds one post owned by that user. Its id is taken
 * from the store's counter under the data lock, so the tests can match the opened intent and the
 * deletion against that exact object.
 */
package com.selnovex.app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.Uinew.huoniujiaoyi.DetailActivity;
import com.selnovex.app.home.Uinew.mine.WoDeJiaoYiActivity;
import com.selnovex.server.TransactionEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** My trade posts (WoDeJiaoYiActivity, no opener in the code): open one, delete one after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MyTradePostsTest {
    private static final String ME = "13811180010";
    private Application app;
    private TransactionEndpoints.Post mine;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        Trade.login(app, ME);
        TransactionEndpoints.TradeData data = Trade.data();
        synchronized (data) {
            mine = new TransactionEndpoints.Post();
            // Post-increment hands out the current counter value and advances it, so each seeded
            // post gets a fresh id.
            mine.id = data.nextId++;
            // The detail intent is expected to carry this tType back as the type2 extra.
            mine.tType = 2;
            mine.owner = ME;
            mine.title = "出售夏洛莱育肥牛";
            mine.qty = "6";
            mine.date = "2026-12-03";
            data.posts.add(mine);
        }
    }

    @Test
    public void listsMyPostsAndOpensOne() {
        WoDeJiaoYiActivity activity = Robolectric.buildActivity(WoDeJiaoYiActivity.class).setup().get();
        StandIn.waitFor(() -> Trade.texts(activity.getWindow().getDecorView()).contains("出售夏洛莱育肥牛"));
        // The quantity is shown with the screen's label prefix, so the test matches the whole
        // formatted string.
        assertTrue(Trade.texts(activity.getWindow().getDecorView()).contains("供应数量：6"));
        // Taps the ll_detail child of the first row, which is the view expected to open the detail
        // screen.
        Trade.tapRow(activity.getWindow().getDecorView(), 0, R.id.ll_detail);
        // The intent is read from the application's shadow, where this start is recorded.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type2", 0));
        assertEquals(mine.id, open.getIntExtra("id", -1));
        // A newly seeded post is expected to be opened with this status text in the text extra.
        assertEquals("审核中", open.getStringExtra("text"));
    }

    @Test
    public void deletesAPostOnlyAfterConfirming() throws IOException {
        WoDeJiaoYiActivity activity = Robolectric.buildActivity(WoDeJiaoYiActivity.class).setup().get();
        StandIn.waitFor(() -> Trade.rows(activity.getWindow().getDecorView()) > 0);
        // The row count is taken after loading, so the final wait can expect exactly one fewer
        // row.
        int before = Trade.rows(activity.getWindow().getDecorView());
        Trade.tapRow(activity.getWindow().getDecorView(), 0, R.id.tv_shanchu);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: after the looper idles, the post must still be in the
        // store.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Trade.data().posts.contains(mine));

        Trade.tapRow(activity.getWindow().getDecorView(), 0, R.id.tv_shanchu);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast arrives only after the server answers, so it is polled. The post must
        // then be gone from the store, and once the list refreshes it shows one row fewer.
        StandIn.waitFor(() -> "删除成功".equals(Trade.toast()));
        assertFalse(Trade.data().posts.contains(mine));
        StandIn.waitFor(() -> Trade.rows(activity.getWindow().getDecorView()) == before - 1);
    }
}
