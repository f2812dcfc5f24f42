/*
 * Checks the seller side of orders in ShopAllOrderActivity, whose four fragments split a seller's
 * orders into to-pay, to-ship, shipped and completed lists. Each test seeds orders with
 * Orders.order for a fresh seller, logs that seller in, then opens the activity through open(),
 * which keeps it in a field so tearDown can unregister its fragments from EventBus. Rows are told
 * apart by their total text, and the step buttons of a row are read through steps() and texts().
 * The tests cover which orders land in which tab, cancelling an unpaid order, the web page each
 * step opens, the order detail, and confirming shipment once but not twice.
 */
package com.selnovex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.activity.shopmanager.ShopAllOrderActivity;
import com.selnovex.app.fragment.shop.ShopPaymentFragment;
import com.selnovex.app.fragment.shop.ShopToEvaluateFragment;
import com.selnovex.app.fragment.shop.ShopToSendGoodFragment;
import com.selnovex.app.fragment.shop.ShopWaitReceivingFragment;
import com.selnovex.app.mine.order.ShopOrderDetailActivity;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.OrderEndpoints.Order;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A seller's orders, from 我的 → 订单管理 (ShopAllOrderActivity, type 0). */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    /**
     * Set by open() and read by tearDown; stays null in a test that fails before opening.
     */
    private ShopAllOrderActivity activity;

    @After
    public void tearDown() {
        if (activity != null) {
            // Fragments left registered would keep receiving events in later tests.
            Orders.unregister(activity);
        }
    }

    private ShopAllOrderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAllOrderActivity.class);
        intent.putExtra("type", 0);
        activity = Robolectric.buildActivity(ShopAllOrderActivity.class, intent).setup().get();
        return activity;
    }

    /** the step buttons of an order row (item_button rows of button_recycler_view) */
    private static List<View> steps(View row) {
        RecyclerView buttons = row.findViewById(R.id.button_recycler_view);
        // The buttons are a nested RecyclerView in each row, laid out tall by Orders.rows so every
        // step is a child.
        return Orders.rows(buttons);
    }

    private static List<String> texts(List<View> steps) {
        List<String> texts = new ArrayList<>();
        for (View step : steps) {
            texts.add(Orders.text(step, R.id.tv));
        }
        return texts;
    }

    @Test
    public void fourTabsOfMyStoresOrdersAndCancelling() throws Exception {
        String me = Orders.user();
        String buyer = Orders.user();
        Order unpaid = Orders.order(buyer, me, OrderEndpoints.NOT_PAY, 601, 0);
        Orders.order(buyer, me, OrderEndpoints.REFUNDING, 602, 100);
        Orders.order(buyer, me, OrderEndpoints.NOT_SHIP, 603, 0);
        Orders.order(buyer, me, OrderEndpoints.SHIPPED, 604, 0);
        Orders.order(buyer, me, OrderEndpoints.COMPLETE, 605, 0);
        Orders.order(buyer, Orders.user(), OrderEndpoints.NOT_PAY, 606, 0); // another store's
        Orders.login(me);
        open();
        RecyclerView toPay = Orders.list(activity, ShopPaymentFragment.class);
        RecyclerView toShip = Orders.list(activity, ShopToSendGoodFragment.class);
        RecyclerView shipped = Orders.list(activity, ShopWaitReceivingFragment.class);
        RecyclerView done = Orders.list(activity, ShopToEvaluateFragment.class);
        // Expected counts 2, 1, 1, 1: the to-pay tab shows both the NOT_PAY order at 601 and the
        // REFUNDING one at 602, while the NOT_PAY order at 606 belongs to another seller and
        // appears in no tab.
        StandIn.waitFor(() -> Orders.count(toPay) == 2 && Orders.count(toShip) == 1
                && Orders.count(shipped) == 1 && Orders.count(done) == 1);
        assertEquals("已发货", Orders.text(Orders.rows(shipped).get(0), R.id.state_tv));
        assertEquals("已完成", Orders.text(Orders.rows(done).get(0), R.id.state_tv));

        View refunding = Orders.row(toPay, R.id.he_ji_tv, "合计 ¥602.00");
        // A REFUNDING order sits in the to-pay tab, and its cancel button offers to agree to the
        // buyer's cancellation.
        assertEquals("买家申请取消", Orders.text(refunding, R.id.state_tv));
        assertEquals("同意取消订单", Orders.text(refunding, R.id.cancel_btn));
        View row = Orders.row(toPay, R.id.he_ji_tv, "合计 ¥601.00");
        assertEquals("取消订单", Orders.text(row, R.id.cancel_btn));
        row.findViewById(R.id.cancel_btn).performClick();
        // The cancelled order leaves the tab, 2 becoming 1, and the server's copy turns CANCELLED.
        StandIn.waitFor(() -> Orders.count(toPay) == 1 && "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderEndpoints.CANCELLED, unpaid.status);

        // 签合同 on an unpaid order opens the contract page of the order
        Orders.rows(toPay).get(0).findViewById(R.id.go_pay_btn).performClick();
        // Returns the intent started by the go_pay_btn click on the first row still in the to-pay
        // tab.
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyOrderWvActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("签合同", sign.getStringExtra("title"));
        // Only the path at the end of the url is checked; the start of the url is not fixed by the
        // test.
        assertTrue(sign.getStringExtra("url").endsWith("/h5/order/sign.html"));
    }

    @Test
    public void stepPagesDetailAndConfirmingShipment() throws Exception {
        String me = Orders.user();
        // One NOT_SHIP order at 701 from a fresh buyer, so the to-ship tab holds just this order.
        Order order = Orders.order(Orders.user(), me, OrderEndpoints.NOT_SHIP, 701, 0);
        Orders.login(me);
        open();
        RecyclerView toShip = Orders.list(activity, ShopToSendGoodFragment.class);
        RecyclerView shipped = Orders.list(activity, ShopWaitReceivingFragment.class);
        StandIn.waitFor(() -> Orders.count(toShip) == 1);
        View row = Orders.rows(toShip).get(0);
        List<View> steps = steps(row);
        // Six steps in this order; the first five open web pages and the last confirms shipment.
        assertEquals(List.of("签合同", "过磅", "开检疫票", "装车", "发车", "确认发货"), texts(steps));

        // Each pair is the expected title and page name for the step at that index, e.g. index 2
        // is 开检疫票 opening a url ending in /h5/order/quarantine.html.
        String[][] pages = {{"签合同", "sign"}, {"过磅", "weigh"}, {"开检疫票", "quarantine"}, {"装车", "load"}, {"发车", "depart"}};
        for (int i = 0; i < pages.length; i++) {
            steps.get(i).performClick();
            // Each call takes the next started intent off the queue, so each pass sees the intent
            // of its own click.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(ModifyOrderWvActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals(order.id, web.getStringExtra("order_id"));
            assertTrue(web.getStringExtra("url").endsWith("/h5/order/" + pages[i][1] + ".html"));
        }

        // the goods open the order's detail
        Orders.rows(row.findViewById(R.id.second_order_rv)).get(0).performClick();
        // Clicking the goods row inside the order row started ShopOrderDetailActivity.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        ShopOrderDetailActivity screen = Robolectric.buildActivity(ShopOrderDetailActivity.class, detail).setup().get();
        View v = screen.getWindow().getDecorView();
        // The detail loads asynchronously; the order number appearing marks it loaded.
        StandIn.waitFor(() -> order.number.equals(Orders.text(v, R.id.order_n_tv)));
        assertEquals("王五", Orders.text(v, R.id.order_consignee_tv));
        // The price is shown with two decimals, 701 as 701.00.
        assertEquals("701.00", Orders.text(v, R.id.shop_price_tv));

        // Index 5 is the confirm-shipment step.
        steps.get(5).performClick();
        // The order moves to the shipped tab and the server's copy becomes SHIPPED.
        StandIn.waitFor(() -> Orders.count(shipped) == 1 && "已确认发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderEndpoints.SHIPPED, order.status);

        // a second confirmation of the same order is refused
        steps.get(5).performClick();
        // The same button on the stale row is clicked again; the order is now SHIPPED, so the
        // server refuses it with this toast.
        StandIn.waitFor(() -> "该订单不能发货".equals(ShadowToast.getTextOfLatestToast()));
    }
}
