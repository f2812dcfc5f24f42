/*
 * Checks the cattle ledger: adding an income entry through AccountingActivity and finding it in
 * CattleAccountActivity's month list, and the order in which the entry form refuses empty fields.
 * setUp starts the server and logs in, so each test runs as a user. held() reads that user's
 * entries straight from the server to confirm what was stored or not. pick opens a field's popup
 * and taps one of its rows, and save taps the save button and returns the latest toast.
 */
package com.selnovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.feature.AccountingActivity;
import com.selnovex.app.activity.feature.CattleAccountActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.model.CattleListData;
import com.selnovex.server.SelnovexServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 养牛账本 (home tile 3, logged in): add an entry in AccountingActivity, see it in the month's list. */
@RunWith(RobolectricTestRunner.class)
public class CattleLedgerTest {
    private SelnovexServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StandIn.server();
        context = RuntimeEnvironment.getApplication();
        HomeViews.logIn(server, context);
    }

    /** picks the row of the popup the view opens */
    private static void pick(TextView opener, int row) {
        opener.performClick();
        // Lets the popup show, so that the latest popup window is the one this tap opened.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Both popups list their options in the same sex_recycler view and are chosen by row
        // index.
        HomeViews.tap((RecyclerView) pop.getContentView().findViewById(R.id.sex_recycler), row);
    }

    private static String save(AccountingActivity activity) {
        activity.findViewById(R.id.save_btn).performClick();
        // Returns the latest toast, which is the previous one if saving shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    /** the caller's entries of this month, as the server now holds them */
    private List<CattleListData> held() {
        return StandIn.call(APIService.getsSelnovexService(context).getCattleList(1, null, 0)).data;
    }

    @Test
    public void addAnIncomeAndSeeItInTheMonthsList() {
        ActivityController<CattleAccountActivity> ledger = Robolectric.buildActivity(CattleAccountActivity.class,
                new Intent(context, CattleAccountActivity.class)).setup();
        // The user starts with no entries this month.
        assertEquals(0, held().size());
        ledger.get().findViewById(R.id.titlebar_right_txt).performClick();
        Intent add = shadowOf(ledger.get()).getNextStartedActivity();
        assertEquals(AccountingActivity.class.getName(), add.getComponent().getClassName());
        // Pauses and stops the ledger while the form is in front, so that it can later be brought
        // back through its restart path.
        ledger.pause().stop();
        AccountingActivity accounting = Robolectric.buildActivity(AccountingActivity.class, add).setup().get();
        // Row 1 of the type popup is 收入, and row 4 of the category popup is 全株青贮.
        pick(accounting.findViewById(R.id.accounting_type_tv), 1);
        pick(accounting.findViewById(R.id.contact_et), 4);
        assertEquals("收入", ((TextView) accounting.findViewById(R.id.accounting_type_tv)).getText().toString());
        assertEquals("全株青贮", ((TextView) accounting.findViewById(R.id.contact_et)).getText().toString());
        ((EditText) accounting.findViewById(R.id.money_et)).setText("1200");
        ((EditText) accounting.findViewById(R.id.number_et)).setText("10");
        ((EditText) accounting.findViewById(R.id.detail_price_et)).setText("120");
        ((EditText) accounting.findViewById(R.id.detail_note_et)).setText("卖青贮");
        // The amount 1200 equals the number 10 times the unit price 120.
        save(accounting);
        // The toast is checked only once the form is finishing, that is after the save request has
        // returned.
        StandIn.waitFor(accounting::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Brings the ledger back through restart, start and resume, as when the form closes; the
        // list is then expected to hold the new entry.
        ledger.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reloaded = ledger.get().findViewById(R.id.listView);
        StandIn.waitFor(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == 1);
        // Lays the list out so that its rows exist as views and their texts can be read.
        HomeViews.layOut(reloaded);
        List<String> shown = HomeViews.texts(reloaded);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The row shows the category, today's date in yyyy-MM-dd format, the amount signed as
        // +1200 and the type 收入.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("全株青贮", today, "+1200", "收入")));
    }

    @Test
    public void eachEmptyFieldIsRefused() {
        AccountingActivity accounting = Robolectric.buildActivity(AccountingActivity.class,
                new Intent(context, AccountingActivity.class)).setup().get();
        // The form checks category, amount, number and unit price in that order; each save fills
        // only the field that was just refused.
        assertEquals("请选择分类", save(accounting));
        // Row 0 of the category popup satisfies the first check, even though no type has been
        // picked.
        pick(accounting.findViewById(R.id.contact_et), 0);
        assertEquals("请输入金额", save(accounting));
        ((EditText) accounting.findViewById(R.id.money_et)).setText("800");
        assertEquals("请输入数量", save(accounting));
        ((EditText) accounting.findViewById(R.id.number_et)).setText("2");
        assertEquals("请输入单价", save(accounting));
        // After the refusals the form is still open and the server holds no entry.
        assertTrue(!accounting.isFinishing());
        assertEquals(0, held().size());
    }
}
