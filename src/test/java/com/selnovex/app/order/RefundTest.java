/*
 * Drives the buyer's refund flow through Robolectric activities against the server data that
 * Orders fills. applyFor opens the all-orders tab, waits for its rows, clicks the button on the
 * row whose total matches the order, and builds ApplyRefuseActivity from the intent that click
 * started; refundOf then looks the result up among the server's refunds. The first test checks
 * that an empty reason is refused on the form, that a filled one moves the order to REFUNDING with
 * a refund of the deposit, and that the after-sales list and the refund detail show it. The second
 * checks that the server refuses a request once the order has left DEPOSIT, or when it comes from
 * a user who does not own the order.
 */
package com.selnovex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.fragment.AllOrderFragment;
import com.selnovex.app.mine.order.AllOrderActivity;
import com.selnovex.app.mine.order.ApplyRefuseActivity;
import com.selnovex.app.mine.order.RefundActivity;
import com.selnovex.app.mine.order.RefundDetailActivity;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.OrderEndpoints.Order;
import com.selnovex.server.OrderEndpoints.Refund;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Apply for a refund (orders → 退款), the after-sales list (我的 → 售后) and a refund's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /** 退款 on the order's row, as AllOrderAdapter opens ApplyRefuseActivity */
    private static ApplyRefuseActivity applyFor(Order order) {
        // Tab type 0 is the one whose AllOrderFragment list is read below.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("type", 0);
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, tab).setup().get();
        RecyclerView all = Orders.list(orders, AllOrderFragment.class);
        // Rows load asynchronously, so the click waits until the list has items.
        StandIn.waitFor(() -> Orders.count(all) > 0);
        // The row is found by its total text: 900 formats as 合计 ¥900.00, which is why each test
        // gives its order a distinct total.
        Orders.row(all, R.id.he_ji_tv, String.format("合计 ¥%.2f", order.total)).findViewById(R.id.cancel_btn).performClick();
        // Done right after the click, while the list's fragments still exist, so they stop
        // receiving events in later tests.
        Orders.unregister(orders);
        // Takes the intent the click started; building the form from it keeps the extras the row
        // put in.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyRefuseActivity.class, intent).setup().get();
    }

    private static Refund refundOf(Order order) throws Exception {
        for (Refund refund : OrderEndpoints.data(Orders.store()).refunds) {
            if (refund.orderId.equals(order.id)) {
                return refund;
            }
        }
        // Null means no refund exists for the order, which the second test uses to show nothing
        // was created.
        return null;
    }

    @Test
    public void applyThenSeeItInAfterSalesAndItsDetail() throws Exception {
        String me = Orders.user();
        // Total 900 with 300 paid as deposit; the refund is expected to be the 300, not the 900.
        Order order = Orders.order(me, Orders.user(), OrderEndpoints.DEPOSIT, 900, 300);
        Orders.login(me);
        ApplyRefuseActivity apply = applyFor(order);
        RecyclerView goods = apply.findViewById(R.id.refuse_goods_rv);
        assertEquals(order.goods.get(0).goodsName, Orders.text(Orders.rows(goods).get(0), R.id.tv_good_name));

        // no reason: nothing is sent
        apply.findViewById(R.id.submit_btn).performClick();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        // The shared Order is still in DEPOSIT, showing the empty submit changed nothing on the
        // server.
        assertEquals(OrderEndpoints.DEPOSIT, order.status);

        ((EditText) apply.findViewById(R.id.reason_et)).setText("牛只检疫不合格");
        apply.findViewById(R.id.submit_btn).performClick();
        // The submit's answer arrives asynchronously, and the form closing marks it done.
        StandIn.waitFor(apply::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderEndpoints.REFUNDING, order.status);
        Refund refund = refundOf(order);
        assertEquals("牛只检疫不合格", refund.reason);
        assertEquals(300, refund.money, 0.001);

        // 我的 → 售后
        RefundActivity afterSales = Robolectric.buildActivity(RefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)).setup().get();
        RecyclerView list = afterSales.findViewById(R.id.refund_order_rv);
        // The user is new, so exactly one row can only be this refund.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Orders.rows(list).get(0);
        assertEquals("退款审核中", Orders.text(row, R.id.state_tv));
        assertEquals(order.storeName, Orders.text(row, R.id.shop_name_tv));
        row.performClick();
        Intent detail = shadowOf(afterSales).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());

        RefundDetailActivity screen = Robolectric.buildActivity(RefundDetailActivity.class, detail).setup().get();
        View v = screen.getWindow().getDecorView();
        // The detail fills in after its own request; an empty reason means it has not arrived yet.
        StandIn.waitFor(() -> !Orders.text(v, R.id.reason_tv).isEmpty());
        assertEquals("牛只检疫不合格", Orders.text(v, R.id.reason_tv));
        assertEquals("300.00", Orders.text(v, R.id.price_tv));
        assertEquals("退款审核中", Orders.text(v, R.id.refund_state_tv));
        // Number and date are read from the server's refund record, since the server assigns them.
        assertEquals(refund.number, Orders.text(v, R.id.refund_number_tv));
        assertEquals(refund.date, Orders.text(v, R.id.refund_time_tv));
        RecyclerView refunded = screen.findViewById(R.id.refuse_rv);
        assertEquals(order.goods.get(0).goodsName, Orders.text(Orders.rows(refunded).get(0), R.id.tv_good_name));
    }

    @Test
    public void onlyADepositPaidOrderOfMineCanBeRefunded() throws Exception {
        String me = Orders.user();
        Order order = Orders.order(me, Orders.user(), OrderEndpoints.DEPOSIT, 901, 100);
        Orders.login(me);
        ApplyRefuseActivity apply = applyFor(order);
        // paid in full meanwhile
        order.status = OrderEndpoints.NOT_SHIP;
        ((EditText) apply.findViewById(R.id.reason_et)).setText("不想要了");
        apply.findViewById(R.id.submit_btn).performClick();
        StandIn.waitFor(() -> "该订单不能退款".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit leaves the form open.
        assertFalse(apply.isFinishing());
        assertEquals(null, refundOf(order));

        // nor can another user ask for one
        order.status = OrderEndpoints.DEPOSIT;
        Orders.login(Orders.user());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefuseActivity.class);
        // The form is opened straight from the order id while a freshly registered user is logged
        // in.
        intent.putExtra("order_id", order.id);
        ApplyRefuseActivity other = Robolectric.buildActivity(ApplyRefuseActivity.class, intent).setup().get();
        ((EditText) other.findViewById(R.id.reason_et)).setText("不想要了");
        other.findViewById(R.id.submit_btn).performClick();
        StandIn.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The stranger's request must leave no refund and no status change behind.
        assertTrue(refundOf(order) == null && order.status.equals(OrderEndpoints.DEPOSIT));
    }
}
