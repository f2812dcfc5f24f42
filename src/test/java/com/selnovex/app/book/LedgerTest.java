/*
 * Robolectric tests cover the bookkeeping ledger screens: the month list with totals and reload,
 * the category picker leading to the entry form, form checks and the derived unit price, editing,
 * details, deleting, and the pie charts. Entries are seeded directly into the ledger data that the
 * server shares, always under a lock on that data. Tests read back only the logged-in phone's
 * entries through mine(). Seeded entries use today's date so they fall in the month the list
 * shows.
 */
package com.selnovex.app.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.book.AccountClassMainActivity;
import com.selnovex.app.home.book.AccountDetailsActivity;
import com.selnovex.app.home.book.AccountListActivity;
import com.selnovex.app.home.book.BookkeepingActivity;
import com.selnovex.app.home.book.BookkeepingEditActivity;
import com.selnovex.server.LedgerEndpoints;
import com.syralio.oceans.pagingload.PagingLoadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    /**
     * The server's ledger data; every access here locks on this object.
     */
    private LedgerEndpoints.LedgerData data;
    private String phone;
    /**
     * Today as yyyy-MM-dd, with Locale.US so the digits stay ASCII; entries with this date land in
     * the shown month.
     */
    private String today;

    @Before
    public void setUp() throws Exception {
        data = LedgerEndpoints.data(StandIn.server().store());
        phone = TestUser.login("记账人");
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
    }

    /**
     * Builds an entry with quantity "1" and unit price equal to the amount, then appends it. The
     * id is taken from nextId before the increment, under the same lock, so ids stay unique.
     * Returns the live object, so later changes the server makes to it are visible to the caller.
     */
    private LedgerEndpoints.Entry add(String type, String name, String jzlx, String je, String date) {
        LedgerEndpoints.Entry e = new LedgerEndpoints.Entry();
        e.phone = phone;
        e.cataType = type;
        e.cataName = name;
        e.jzlx = jzlx;
        e.je = je;
        e.jzsj = date;
        e.sl = "1";
        e.dj = je;
        e.ts = "";
        e.tz = "";
        e.bz = "";
        synchronized (data) {
            e.id = data.nextId++;
            data.entries.add(e);
        }
        return e;
    }

    /**
     * Copies the current user's entries under the lock, so callers can iterate without holding it.
     */
    private List<LedgerEndpoints.Entry> mine() {
        List<LedgerEndpoints.Entry> list = new ArrayList<>();
        synchronized (data) {
            for (LedgerEndpoints.Entry e : data.entries) {
                if (e.phone.equals(phone)) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    /**
     * The text of every row of the paged list, each row bound in turn and ended by "--".
     */
    private static String shown(AccountListActivity activity) {
        return TestUser.rows(((PagingLoadView) activity.findViewById(R.id.page_load_view)).getRecyclerView());
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void monthLedgerShowsEntriesAndTotalsAndReloadsAfterAChange() {
        add("ZC_SL", "饲料", "支出", "300", today);
        add("SR_NZ", "卖牛", "收入", "5000", today);
        // Dated outside the current month, so it must appear neither in the list nor in the
        // totals.
        add("ZC_SY", "兽药", "支出", "99", "2001-01-05");
        ActivityController<AccountListActivity> controller = Robolectric.buildActivity(AccountListActivity.class).setup();
        AccountListActivity activity = controller.get();
        StandIn.waitFor(() -> shown(activity).contains("卖牛"));
        String list = shown(activity);
        // Payouts are listed with a minus sign and income without one.
        assertTrue(list, list.contains("饲料") && list.contains("-300") && list.contains("5000"));
        assertFalse(list, list.contains("兽药"));
        // Payout total 300, not 399, because the 99 entry belongs to another month; income total
        // 5000.
        assertEquals("300", ((TextView) activity.findViewById(R.id.payout_amount)).getText().toString());
        assertEquals("5000", ((TextView) activity.findViewById(R.id.income_amount)).getText().toString());

        // A directly added entry is not picked up by itself. Setting isAddAccountData to "1" in
        // the "accountUpdate" preferences and cycling the activity through restart makes it
        // reload. commit writes synchronously, so the flag is in place before resume; the payout
        // total becomes 300 + 50 = 350.
        add("ZC_SD", "水电", "支出", "50", today);
        RuntimeEnvironment.getApplication().getSharedPreferences("accountUpdate", Context.MODE_PRIVATE)
                .edit().putString("isAddAccountData", "1").commit();
        controller.pause().stop().restart().start().resume();
        StandIn.waitFor(() -> shown(activity).contains("水电"));
        StandIn.waitFor(() -> "350".equals(((TextView) activity.findViewById(R.id.payout_amount)).getText().toString()));
    }

    @Test
    public void recordCattleByCategoryFromTheLedger() {
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        // The list's confirm button opens the category screen.
        list.findViewById(R.id.btn_confirm).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AccountClassMainActivity.class.getName(), open.getComponent().getClassName());
        AccountClassMainActivity classes = Robolectric.buildActivity(AccountClassMainActivity.class, open).setup().get();
        // The categories load asynchronously, so the test waits for 购牛 to be shown before clicking
        // it.
        StandIn.waitFor(() -> TestUser.texts(classes.findViewById(R.id.pay_columns_linear)).contains("购牛"));
        clickText(classes.findViewById(R.id.pay_columns_linear), "购牛");
        Intent form = shadowOf(classes).getNextStartedActivity();
        // 购牛 reaches the form as category code ZC_NZ.
        assertEquals("ZC_NZ", form.getStringExtra("cataType"));

        BookkeepingActivity activity = Robolectric.buildActivity(BookkeepingActivity.class, form).setup().get();
        // For this category, field 1 is stored as ts, field 2 as je and field 3 as tz, as the
        // assertion below spells out.
        type(activity, R.id.bookkeeping_et1, "3");
        type(activity, R.id.bookkeeping_et2, "15000");
        type(activity, R.id.bookkeeping_et3, "600");
        type(activity, R.id.bookkeeping_remarks, "西门塔尔");
        activity.findViewById(R.id.bookkeeping_btn).performClick();
        StandIn.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A fresh user, so the only entry is the one just submitted.
        LedgerEndpoints.Entry e = mine().get(0);
        assertEquals("购牛 支出 3 15000 600 西门塔尔", e.cataName + " " + e.jzlx + " " + e.ts + " " + e.je + " " + e.tz + " " + e.bz);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text, clicking it.
     * performClick returns true only when a click listener ran. A matching view without a listener
     * therefore does not end the search, and the remaining children are still tried.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void otherCategoryChecksPositiveNumbersCapsTheRemarkAndWorksOutTheUnitPrice() {
        // A non-cattle category is opened directly, with the code, name and kind extras the form
        // reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookkeepingActivity.class)
                .putExtra("cataType", "ZC_SL").putExtra("cataName", "饲料").putExtra("jzlxStr", "支出");
        BookkeepingActivity activity = Robolectric.buildActivity(BookkeepingActivity.class, intent).setup().get();
        View submit = activity.findViewById(R.id.bookkeeping_btn);
        // The checks run in order: a missing quantity, then a quantity that is not a positive
        // integer ("0"), then a missing amount.
        submit.performClick();
        assertEquals("请输入数量(公斤)!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.bookkeeping_et1, "0");
        submit.performClick();
        assertEquals("请输入正确的数值(正整数)!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.bookkeeping_et1, "4");
        submit.performClick();
        assertEquals("请输入金额(元)!", ShadowToast.getTextOfLatestToast());
        StringBuilder remark = new StringBuilder();
        // 600 characters are typed, but the remark field keeps only 500.
        for (int i = 0; i < 600; i++) {
            remark.append('草');
        }
        type(activity, R.id.bookkeeping_remarks, remark.toString());
        assertEquals(500, ((EditText) activity.findViewById(R.id.bookkeeping_remarks)).length());
        // None of the refused submits stored anything.
        assertTrue(mine().isEmpty());

        type(activity, R.id.bookkeeping_et2, "100");
        submit.performClick();
        // On submit the unit price is worked out and written into field 3: 100 / 4 = 25.00, with
        // two decimals. The stored remark keeps its 500 characters.
        assertEquals("25.00", ((EditText) activity.findViewById(R.id.bookkeeping_et3)).getText().toString());
        StandIn.waitFor(() -> !mine().isEmpty());
        LedgerEndpoints.Entry e = mine().get(0);
        assertEquals("4 100 25.00 500", e.sl + " " + e.je + " " + e.dj + " " + e.bz.length());
    }

    @Test
    public void editReadAndDeleteAfterConfirming() {
        LedgerEndpoints.Entry e = add("ZC_SL", "饲料", "支出", "100", today);
        // The editor loads the entry by its id extra.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), BookkeepingEditActivity.class).putExtra("id", e.id);
        BookkeepingEditActivity editor = Robolectric.buildActivity(BookkeepingEditActivity.class, edit).setup().get();
        EditText amount = editor.findViewById(R.id.bookkeeping_edit_et2);
        // Waits until the loaded amount is shown before changing it.
        StandIn.waitFor(() -> "100".equals(amount.getText().toString()));
        amount.setText("0");
        editor.findViewById(R.id.bookkeeping_edit_btn).performClick();
        assertEquals("请输入正确的数值(正整数)!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // e is the stored object itself, so an unchanged je shows the refused edit did not reach
        // the server.
        assertEquals("100", e.je);

        // A new editor is built because the first one stayed open on the refusal.
        editor = Robolectric.buildActivity(BookkeepingEditActivity.class, edit).setup().get();
        EditText amount2 = editor.findViewById(R.id.bookkeeping_edit_et2);
        StandIn.waitFor(() -> "100".equals(amount2.getText().toString()));
        amount2.setText("200");
        editor.findViewById(R.id.bookkeeping_edit_btn).performClick();
        StandIn.waitFor(() -> "200".equals(e.je));
        // With quantity 1, the new unit price is 200 / 1 = 200.00.
        assertEquals("200.00", e.dj);

        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("id", e.id)).setup().get();
        // The details screen shows the amount in tv2_2 and the category name in tv0_2.
        TextView je = details.findViewById(R.id.account_details_tv2_2);
        StandIn.waitFor(() -> "200".equals(je.getText().toString()));
        assertEquals("饲料", ((TextView) details.findViewById(R.id.account_details_tv0_2)).getText().toString());

        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        StandIn.waitFor(() -> shown(list).contains("饲料"));
        RecyclerView rv = ((com.syralio.oceans.pagingload.PagingLoadView) list.findViewById(R.id.page_load_view)).getRecyclerView();
        // A long click on the row asks for confirmation in an AlertDialog; its positive button
        // deletes the entry.
        rv.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The entry must leave both the store and the reloaded list.
        StandIn.waitFor(() -> mine().isEmpty());
        StandIn.waitFor(() -> !shown(list).contains("饲料"));
    }

    @Test
    public void pieChartsShowTheTopFiveCategories() {
        // Six categories, each with (i + 1) × 10 plus 1, giving totals 购牛 11, 饲料 21, 草料 31, 兽药 41,
        // 人工 51 and 水电 61. The two entries per category check that amounts are summed. The top
        // five by total leave out 购牛 11.
        String[] names = {"购牛", "饲料", "草料", "兽药", "人工", "水电"};
        for (int i = 0; i < names.length; i++) {
            add("ZC_" + i, names[i], "支出", String.valueOf((i + 1) * 10), today);
            add("ZC_" + i, names[i], "支出", "1", today);
        }
        add("SR_NZ", "卖牛", "收入", "800", today);
        AccountListActivity activity = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        PieChart pay = activity.findViewById(R.id.pie_chart);
        PieChart income = activity.findViewById(R.id.income_chart);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Each chart gets its data once its pager page is shown: page 1 for payouts, page 2 for
        // income.
        pager.setCurrentItem(1);
        StandIn.waitFor(() -> pay.getData() != null);
        pager.setCurrentItem(2);
        StandIn.waitFor(() -> income.getData() != null);
        List<String> labels = new ArrayList<>();
        for (PieEntry entry : pay.getData().getDataSet().getEntries()) {
            labels.add(entry.getLabel());
        }
        assertEquals(5, labels.size());
        assertTrue(labels.toString(), labels.contains("水电 61") && labels.contains("草料 31") && !labels.contains("购牛 11"));
        // The only income category, 卖牛, is labelled with its total.
        assertEquals("卖牛 800", income.getData().getDataSet().getEntries().get(0).getLabel());
    }
}
