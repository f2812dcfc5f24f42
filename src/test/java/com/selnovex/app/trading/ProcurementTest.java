/*
 * Checks the procurement list screen in its two modes, chosen by the int extra type: 1 lists
 * procurements in general, 2 lists only those the user joined. Each test seeds procurements
 * through a helper, opens the list, taps the first row, and captures the started intent. It then
 * builds the detail activity from that same intent, so the id and type arrive as the list passed
 * them.
 */
package com.selnovex.app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selnovex.app.StandIn;
import com.selnovex.app.home.Uinew.jicaifuwu.JiCaiDetailActivity;
import com.selnovex.app.home.Uinew.jicaifuwu.JiCaiFuWuActivity;
import com.selnovex.server.TransactionEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** Centralized procurement (JiCaiFuWuActivity type 1) and my procurement (type 2), no opener in the code. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementTest {
    private static final String ME = "13811180020";
    private Application app;

    /**
     * Adds a procurement with a fresh id from the store counter and a fixed price, unit, quantity
     * and date. When joined is true, the user's phone is added to its buyers, which is the list
     * the type-2 screen is expected to filter on.
     */
    private static TransactionEndpoints.Procurement procurement(String title, boolean joined) throws IOException {
        TransactionEndpoints.TradeData data = Trade.data();
        synchronized (data) {
            TransactionEndpoints.Procurement p = new TransactionEndpoints.Procurement();
            p.id = data.nextId++;
            p.title = title;
            p.price = "95";
            p.unit = "元/袋";
            p.qty = "300";
            p.date = "2026-12-25";
            if (joined) {
                p.buyers.add(ME);
            }
            data.procurements.add(p);
            return p;
        }
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        Trade.login(app, ME);
    }

    @Test
    public void listThenDetail() throws IOException {
        TransactionEndpoints.Procurement lick = procurement("舔砖集采", false);
        Intent start = new Intent(app, JiCaiFuWuActivity.class).putExtra("type", 1);
        JiCaiFuWuActivity list = Robolectric.buildActivity(JiCaiFuWuActivity.class, start).setup().get();
        StandIn.waitFor(() -> Trade.texts(list.getWindow().getDecorView()).contains("舔砖集采"));
        // Tapping the whole first row (id 0) should open the detail with the list's type and the
        // row's id.
        Trade.tapRow(list.getWindow().getDecorView(), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(JiCaiDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(lick.id, open.getIntExtra("id", -1));

        // The detail is built from the captured intent, so it loads the same id the list passed.
        JiCaiDetailActivity detail = Robolectric.buildActivity(JiCaiDetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("舔砖集采"));
        List<String> page = Trade.texts(detail.getWindow().getDecorView());
        // The type-1 detail shows a label, two spaces and the bare quantity.
        assertTrue(page.contains("库存数量  300"));
        assertTrue(page.contains("2026-12-25"));
    }

    @Test
    public void myProcurementListsOnlyWhatIJoined() throws IOException {
        TransactionEndpoints.Procurement joined = procurement("精料补充料集采", true);
        procurement("兽药集采", false);
        Intent start = new Intent(app, JiCaiFuWuActivity.class).putExtra("type", 2);
        JiCaiFuWuActivity list = Robolectric.buildActivity(JiCaiFuWuActivity.class, start).setup().get();
        StandIn.waitFor(() -> Trade.texts(list.getWindow().getDecorView()).contains("精料补充料集采"));
        List<String> shown = Trade.texts(list.getWindow().getDecorView());
        // Type 2 shows its own heading text on the list screen.
        assertTrue(shown.contains("我的集采"));
        assertFalse(shown.contains("兽药集采"));

        Trade.tapRow(list.getWindow().getDecorView(), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(joined.id, open.getIntExtra("id", -1));
        JiCaiDetailActivity detail = Robolectric.buildActivity(JiCaiDetailActivity.class, open).setup().get();
        // In type 2 the detail uses a different quantity label and appends the unit, unlike the
        // type-1 line checked above.
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("采购数量  300元/袋"));
    }
}
