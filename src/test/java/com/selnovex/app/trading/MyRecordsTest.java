/*
 * Checks two per-user list screens against rows written straight into the trading store: direct
 * procurement records and collected articles. Each test logs in with the same phone number, adds
 * rows to TradeData while holding its lock, builds the activity, and then polls until the expected
 * text appears, because the lists load from the server after the screen is built.
 */
package com.selnovex.app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selnovex.app.StandIn;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.home.Uinew.mine.WoDeShouCangActivity;
import com.selnovex.app.home.Uinew.mine.WoDeZhiCaiActivity;
import com.selnovex.server.TransactionEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** My direct procurement records (WoDeZhiCaiActivity) and my collected articles (WoDeShouCangActivity); no opener in the code. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {
    /**
     * Phone used for the login and as owner of the seeded rows; rows with another owner must not
     * be listed.
     */
    private static final String ME = "13811180030";
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        Trade.login(app, ME);
    }

    @Test
    public void directProcurementShowsOnlyMyRecords() throws IOException {
        TransactionEndpoints.TradeData data = Trade.data();
        // Writes hold the TradeData lock, the same object that other helpers here synchronize on.
        synchronized (data) {
            TransactionEndpoints.DirectProc mine = new TransactionEndpoints.DirectProc();
            mine.owner = ME;
            mine.variety = "鲁西黄牛";
            mine.total = "120";
            mine.contact = "刘采购";
            mine.date = "2026-12-05";
            data.directProcs.add(mine);
            // A row with a different owner and a distinct variety acts as the control: its variety
            // must not appear on screen.
            TransactionEndpoints.DirectProc other = new TransactionEndpoints.DirectProc();
            other.owner = "13811180031";
            other.variety = "秦川牛";
            data.directProcs.add(other);
        }
        WoDeZhiCaiActivity activity = Robolectric.buildActivity(WoDeZhiCaiActivity.class).setup().get();
        // The seeded variety appearing means the list has loaded, so the checks below read a
        // filled page.
        StandIn.waitFor(() -> Trade.texts(activity.getWindow().getDecorView()).contains("鲁西黄牛"));
        List<String> shown = Trade.texts(activity.getWindow().getDecorView());
        assertTrue(shown.contains("120"));
        assertTrue(shown.contains("刘采购"));
        assertFalse(shown.contains("秦川牛"));
    }

    @Test
    public void collectedArticleOpensTheArticle() throws IOException {
        TransactionEndpoints.TradeData data = Trade.data();
        synchronized (data) {
            TransactionEndpoints.Collect article = new TransactionEndpoints.Collect();
            article.owner = ME;
            article.title = "冬季犊牛保暖要点";
            article.author = "牛博士";
            article.date = "2026-12-06 08:00:00";
            article.detailUrl = "http://127.0.0.1/article/77.html";
            data.collects.add(article);
        }
        WoDeShouCangActivity activity = Robolectric.buildActivity(WoDeShouCangActivity.class).setup().get();
        StandIn.waitFor(() -> Trade.texts(activity.getWindow().getDecorView()).contains("冬季犊牛保暖要点"));
        // An id of 0 taps the row's own item view rather than a child view.
        Trade.tapRow(activity.getWindow().getDecorView(), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The article screen receives the stored URL and title in the detail_url and detail_title
        // extras.
        assertEquals("http://127.0.0.1/article/77.html", open.getStringExtra("detail_url"));
        assertEquals("冬季犊牛保暖要点", open.getStringExtra("detail_title"));
    }
}
