/*
 * Robolectric tests drive the invoice-title screens and check, through InvoiceEndpoints, what the
 * store holds after titles are created, refused, edited and deleted. Each test starts from a
 * logged-in user whose phone keys every read and write of invoices. setUp registers a Checkout
 * subscriber on the default EventBus and tearDown unregisters it. That subscriber lets the last
 * test check that only the picker mode of ChooseBillInfoActivity posts a BillEvent. Some tests
 * seed titles through saved() instead of the form, so they start from a known list.
 */
package com.selnovex.app.bill;

import static com.selnovex.app.address.Screens.dialogText;
import static com.selnovex.app.address.Screens.rows;
import static com.selnovex.app.address.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.bill.ChooseBillInfoActivity;
import com.selnovex.app.activity.bill.NewBillActivity;
import com.selnovex.app.address.Screens;
import com.selnovex.app.api.model.BillEvent;
import com.selnovex.server.InvoiceEndpoints;
import com.selnovex.server.InvoiceEndpoints.Invoice;
import com.selnovex.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Manage invoice titles (MineFragment → 发票管理, checkout → 发票). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {
    /**
     * Taken from the server in setUp; tests read it back with InvoiceEndpoints.invoices(store,
     * phone) rather than trusting the screens.
     */
    private Store store;
    /**
     * The logged-in user's phone; invoices are added and listed under it, so each test sees only
     * its own titles.
     */
    private String phone;
    /**
     * JUnit builds a new test instance per test method, so this subscriber and its event list
     * start empty in every test.
     */
    private final Checkout checkout = new Checkout();

    /** stands where ConfirmOrderActivity listens for the picked title */
    public static class Checkout {
        /**
         * Events in the order they were posted; the picker test expects exactly one.
         */
        final List<BillEvent> events = new ArrayList<>();

        /**
         * With EventBus's default posting thread mode, the event is added on the posting thread
         * before post returns.
         */
        @Subscribe
        public void onBill(BillEvent event) {
            events.add(event);
        }
    }

    /**
     * The default EventBus is one instance for the whole run, so the subscriber registered here
     * must be removed after each test. Otherwise older Checkout instances would keep collecting
     * events from later tests.
     */
    @Before
    public void setUp() throws Exception {
        store = StandIn.server().store();
        phone = Screens.logIn();
        EventBus.getDefault().register(checkout);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(checkout);
    }

    /**
     * Seeds a title straight into the store, skipping the form; "1" is the personal type and "2"
     * the company type, as the assertions in addAPersonalAndACompanyTitle show. phoneNo is the
     * title's contact number, not the owner phone passed to add. Returns the added invoice so
     * tests can compare its invoiceId.
     */
    private Invoice saved(String type, String title, String taxNumber) {
        Invoice invoice = new Invoice();
        invoice.titleType = type;
        invoice.invoiceTitle = title;
        invoice.taxNumber = taxNumber;
        invoice.phoneNo = "13512345678";
        return InvoiceEndpoints.add(store, phone, invoice);
    }

    private static Activity newBill(Intent intent) {
        return Robolectric.buildActivity(NewBillActivity.class, intent).setup().get();
    }

    /**
     * The "title" extra selects the screen's mode: "发票管理" only manages the list, while "选择发票信息"
     * picks a title and finishes.
     */
    private static Activity chooseBill(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBillInfoActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(ChooseBillInfoActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 抬头类型: the popup list of 个人 / 单位 */
    private static void chooseTitleType(Activity bill, String type) {
        // The type field opens a popup list; its rows carry their label in city_tv. Every row
        // whose label matches is clicked, and if none matches nothing is clicked and no error is
        // raised.
        bill.findViewById(R.id.title_type_tv).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (View row : rows(popup.findViewById(R.id.sex_recycler))) {
            if (type.equals(text(row, R.id.city_tv))) {
                row.performClick();
            }
        }
    }

    @Test
    public void addAPersonalAndACompanyTitle() {
        // The same create intent ("isEdit" = "0") is reused for both forms.
        Intent create = new Intent().putExtra("isEdit", "0");
        Activity personal = newBill(create);
        type(personal, R.id.name_et, "王五");
        type(personal, R.id.contact_et, "13612345678");
        personal.findViewById(R.id.create_bill_btn).performClick();
        // Waits until the form finishes before opening the second one, so the two titles are
        // stored in a known order.
        StandIn.waitFor(personal::isFinishing);

        Activity company = newBill(create);
        chooseTitleType(company, "单位");
        // Choosing 单位 must reveal the company fields before they can be typed into.
        assertEquals(View.VISIBLE, company.findViewById(R.id.company_ll).getVisibility());
        type(company, R.id.company_name_et, "青岛牧业有限公司");
        type(company, R.id.company_number_et, "91370200MA3C000001");
        company.findViewById(R.id.create_bill_btn).performClick();
        StandIn.waitFor(company::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Index 0 is the personal title and index 1 the company title, the order they were created
        // in. The personal form never chose a type, so "1" is its default.
        List<Invoice> held = InvoiceEndpoints.invoices(store, phone);
        assertEquals(2, held.size());
        assertEquals("1", held.get(0).titleType);
        assertEquals("王五", held.get(0).invoiceTitle);
        assertEquals("2", held.get(1).titleType);
        assertEquals("91370200MA3C000001", held.get(1).taxNumber);
    }

    @Test
    public void aTitleWithoutNameOrTaxNumberIsRefused() {
        Activity bill = newBill(new Intent().putExtra("isEdit", "0"));
        bill.findViewById(R.id.create_bill_btn).performClick();
        // The first refusal is for the missing title name.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());

        chooseTitleType(bill, "单位");
        type(bill, R.id.company_name_et, "青岛牧业有限公司");
        // Clears the earlier toast so the next wait cannot pass on the old message.
        ShadowToast.reset();
        bill.findViewById(R.id.create_bill_btn).performClick();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        // A refused form stays open and nothing reaches the store.
        assertFalse(bill.isFinishing());
        assertTrue(InvoiceEndpoints.invoices(store, phone).isEmpty());
    }

    @Test
    public void listEditAndDeleteAfterConfirming() {
        // A personal title carries no tax number.
        saved("1", "王五", null);
        Invoice firm = saved("2", "青岛牧业有限公司", "91370200MA3C000001");
        Activity manage = chooseBill("发票管理");
        RecyclerView list = manage.findViewById(R.id.bill_info_rv);
        // The list loads asynchronously; the rows are read only once both titles are bound.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        assertEquals("王五", text(rows.get(0), R.id.bill_name_tv));
        assertEquals("个人", text(rows.get(0), R.id.bill_type_tv));
        assertEquals("单位", text(rows.get(1), R.id.bill_type_tv));

        // edit the company title: the form comes filled, the change is saved
        rows.get(1).findViewById(R.id.edit_tv).performClick();
        // The edit click starts NewBillActivity with the chosen title's extras; building it from
        // that intent opens the form in edit mode.
        Activity edit = newBill(shadowOf(manage).getNextStartedActivity());
        // The form fills in after it loads the title, so the test waits for the company name to
        // appear.
        StandIn.waitFor(() -> text(edit.getWindow().getDecorView(), R.id.company_name_et).length() > 0);
        assertEquals("编辑发票", text(edit.getWindow().getDecorView(), R.id.titlebar_title_txtv));
        assertEquals("91370200MA3C000001", text(edit.getWindow().getDecorView(), R.id.company_number_et));
        type(edit, R.id.company_name_et, "青岛牧业集团");
        edit.findViewById(R.id.create_bill_btn).performClick();
        StandIn.waitFor(edit::isFinishing);
        // Index 1 is still the company title, so the edit changed it in place rather than adding a
        // new one.
        assertEquals("青岛牧业集团", InvoiceEndpoints.invoices(store, phone).get(1).invoiceTitle);

        // delete the personal title: 取消 keeps it, 确定 deletes it and the list reloads
        rows.get(0).findViewById(R.id.dele_tv).performClick();
        // Cancelling the confirmation must leave both titles stored.
        dialogText("取消").performClick();
        assertEquals(2, InvoiceEndpoints.invoices(store, phone).size());
        rows.get(0).findViewById(R.id.dele_tv).performClick();
        dialogText("确定").performClick();
        // After 确定 the list reloads from the store, dropping to one row.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<Invoice> held = InvoiceEndpoints.invoices(store, phone);
        assertEquals(1, held.size());
        // The title left is the company one, matched by id.
        assertEquals(firm.invoiceId, held.get(0).invoiceId);
    }

    @Test
    public void checkoutPicksATitleButTheManagerDoesNot() {
        Invoice firm = saved("2", "青岛牧业有限公司", "91370200MA3C000001");
        // The same saved title is opened once in each mode, each time in a new activity. No event
        // from the manager pass may reach the picker's count.
        for (String title : new String[]{"发票管理", "选择发票信息"}) {
            Activity choose = chooseBill(title);
            RecyclerView list = choose.findViewById(R.id.bill_info_rv);
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
            rows(list).get(0).performClick();
            if (title.equals("发票管理")) {
                assertFalse(choose.isFinishing());
                assertTrue(checkout.events.isEmpty());
            } else {
                assertTrue(choose.isFinishing());
                assertEquals(1, checkout.events.size());
                assertEquals(firm.invoiceId, checkout.events.get(0).getInvoiceId());
                // In the posted event, getTitleType carries the title text, not the "2" type code.
                assertEquals("青岛牧业有限公司", checkout.events.get(0).getTitleType());
            }
        }
    }
}
