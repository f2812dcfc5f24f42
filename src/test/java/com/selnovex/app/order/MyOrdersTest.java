/*
 * Robolectric tests for the buyer's order screen, AllOrderActivity. Its type extra picks the
 * starting tab of a SlidingTabLayout, and the tabs hold five list fragments. Each test creates
 * users and orders through Orders, logs the buyer in, opens the screen and reads each tab's
 * RecyclerView through Orders.list, waiting until the row counts settle. The tests then check row
 * text and buttons, paging by scroll, actions that change an order's status, the Intents the
 * buttons start, and that the tab fragments leave the EventBus once the screen is destroyed.
 */
package com.selnovex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.selnovex.app.R;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.activity.shopmanager.CommentActivity;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.fragment.AllOrderFragment;
import com.selnovex.app.fragment.PaymentFragment;
import com.selnovex.app.fragment.ToEvaluateFragment;
import com.selnovex.app.fragment.ToSendGoodFragment;
import com.selnovex.app.fragment.WaitReceivingFragment;
import com.selnovex.app.mine.order.AllOrderActivity;
import com.selnovex.app.mine.order.ApplyRefuseActivity;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.OrderEndpoints.Order;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** My orders, from 我的 → 全部 / 待付款 / ... (AllOrderActivity, type 0..4). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Set by open(). A test that builds its own screen leaves this null, and tearDown then skips
     * it.
     */
    private AllOrderActivity activity;

    /**
     * type picks the starting tab index: open(2) shows tab 2, as the getCurrentTab check confirms.
     */
    private AllOrderActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class);
        intent.putExtra("type", type);
        activity = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        return activity;
    }

    @After
    public void tearDown() {
        if (activity != null) {
            Orders.unregister(activity);
        }
    }

    private static Button button(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void eachTabListsItsOrdersWithTheButtonsOfTheirVisibleAction() throws Exception {
        // Two separate users: each order below goes from me as buyer to seller.
        String me = Orders.user();
        String seller = Orders.user();
        // The fourth argument becomes the 合计 total and the fifth the amount already paid. The
        // DEPOSIT order of 102 with 50 paid shows 实付 ¥50.00.
        Orders.order(me, seller, OrderEndpoints.NOT_PAY, 101, 0);
        Orders.order(me, seller, OrderEndpoints.DEPOSIT, 102, 50);
        Order contract = Orders.order(me, seller, OrderEndpoints.NOT_SHIP, 103, 0);
        // hasContract is set before login and opening, so the list sees it when it loads; it makes
        // the to-ship row's first button read 查看合同.
        contract.hasContract = true;
        Orders.order(me, seller, OrderEndpoints.SHIPPED, 104, 0);
        Orders.order(me, seller, OrderEndpoints.NOT_COMMENT, 105, 0);
        Orders.order(me, seller, OrderEndpoints.CANCELLED, 106, 0);
        // Order 107 has another buyer and must appear in no tab, which is why the all tab counts
        // six and not seven.
        Orders.order(Orders.user(), seller, OrderEndpoints.NOT_PAY, 107, 0); // someone else's
        Orders.login(me);

        open(2);
        assertEquals(2, ((SlidingTabLayout) activity.findViewById(R.id.my_all_stl)).getCurrentTab());
        RecyclerView all = Orders.list(activity, AllOrderFragment.class);
        RecyclerView toPay = Orders.list(activity, PaymentFragment.class);
        RecyclerView toShip = Orders.list(activity, ToSendGoodFragment.class);
        RecyclerView toReceive = Orders.list(activity, WaitReceivingFragment.class);
        RecyclerView toReview = Orders.list(activity, ToEvaluateFragment.class);
        // The to-pay tab holds both the NOT_PAY and DEPOSIT orders, and the cancelled order
        // appears only under all.
        StandIn.waitFor(() -> Orders.count(all) == 6 && Orders.count(toPay) == 2 && Orders.count(toShip) == 1
                && Orders.count(toReceive) == 1 && Orders.count(toReview) == 1);

        // Each entry gives the total, the state text, the first button's text, and the second
        // button's text, or null where cancel_btn must be hidden.
        String[][] expected = {
                {"合计 ¥101.00", "待付款", "去付款", "取消"},
                {"合计 ¥102.00", "待付尾款", "去付款", "退款"},
                {"合计 ¥103.00", "待发货", "查看合同", null},
                {"合计 ¥104.00", "待收货", "查看", "确认收货"},
                {"合计 ¥105.00", "待评价", "评价", null},
                {"合计 ¥106.00", "已取消", "查看", null}};
        for (String[] order : expected) {
            // Rows are found by their total text, so the check does not depend on list order.
            View row = Orders.row(all, R.id.he_ji_tv, order[0]);
            assertEquals(order[1], Orders.text(row, R.id.state_tv));
            assertEquals(order[2], button(row, R.id.go_pay_btn).getText().toString());
            Button second = button(row, R.id.cancel_btn);
            // Arrays.toString(order) is the failure message, which names the row that failed.
            assertEquals(Arrays.toString(order), order[3] == null ? View.GONE : View.VISIBLE, second.getVisibility());
            if (order[3] != null) {
                assertEquals(order[3], second.getText().toString());
            }
        }
        // The DEPOSIT row in the to-pay tab shows the 50 already paid in shi_fu_tv.
        assertEquals("实付 ¥50.00", Orders.text(Orders.row(toPay, R.id.he_ji_tv, "合计 ¥102.00"), R.id.shi_fu_tv));
    }

    @Test
    public void listsArePaged() throws Exception {
        String me = Orders.user();
        String seller = Orders.user();
        // Twelve unpaid orders with totals 201 to 212, two more than one page.
        for (int i = 1; i <= 12; i++) {
            Orders.order(me, seller, OrderEndpoints.NOT_PAY, 200 + i, 0);
        }
        Orders.login(me);
        open(1);
        RecyclerView toPay = Orders.list(activity, PaymentFragment.class);
        // Waits only for the first load; the exact count is checked next.
        StandIn.waitFor(() -> Orders.count(toPay) > 0);
        // newest first, one page of 10
        assertEquals(10, Orders.count(toPay));
        // Newest first: the order created last, with total 212, is row 0.
        assertEquals("合计 ¥212.00", Orders.text(Orders.rows(toPay).get(0), R.id.he_ji_tv));

        // scrolled to its end, the list loads the next page
        toPay.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The list needs a measured size and a layout before it can scroll; 1080 by 800 is a fixed
        // viewport.
        toPay.layout(0, 0, 1080, 800);
        // A scroll far beyond the content stops at the end of the list.
        toPay.scrollBy(0, 1_000_000);
        // dispatchOnScrollChanged is not public, so reflection makes it callable. The test needs
        // this call before the second page arrives.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(toPay.getViewTreeObserver());
        StandIn.waitFor(() -> Orders.count(toPay) == 12);
    }

    @Test
    public void cancellingAndConfirmingReceiptChangeTheOrderAndRefreshTheLists() throws Exception {
        String me = Orders.user();
        String seller = Orders.user();
        Order unpaid = Orders.order(me, seller, OrderEndpoints.NOT_PAY, 301, 0);
        Order shipped = Orders.order(me, seller, OrderEndpoints.SHIPPED, 302, 0);
        Orders.login(me);
        open(0);
        RecyclerView all = Orders.list(activity, AllOrderFragment.class);
        RecyclerView toPay = Orders.list(activity, PaymentFragment.class);
        RecyclerView toReview = Orders.list(activity, ToEvaluateFragment.class);
        StandIn.waitFor(() -> Orders.count(all) == 2 && Orders.count(toPay) == 1);

        // On an unpaid row, cancel_btn cancels the order. The to-pay tab drops to zero and a toast
        // reads 订单已取消.
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥301.00"), R.id.cancel_btn).performClick();
        StandIn.waitFor(() -> Orders.count(toPay) == 0 && "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The Order object that Orders.order returned is read after the click to see the new
        // status.
        assertEquals(OrderEndpoints.CANCELLED, unpaid.status);
        StandIn.waitFor(() -> "已取消".equals(Orders.text(Orders.row(all, R.id.he_ji_tv, "合计 ¥301.00"), R.id.state_tv)));

        // On a shipped row, cancel_btn confirms receipt. The order moves to NOT_COMMENT and shows
        // in the to-review tab with a 评价 button.
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥302.00"), R.id.cancel_btn).performClick();
        StandIn.waitFor(() -> Orders.count(toReview) == 1 && "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderEndpoints.NOT_COMMENT, shipped.status);
        assertEquals("评价", button(Orders.rows(toReview).get(0), R.id.go_pay_btn).getText().toString());
    }

    @Test
    public void anOrderTheSellerCancelledMeanwhileCannotBeCancelled() throws Exception {
        String me = Orders.user();
        Order order = Orders.order(me, Orders.user(), OrderEndpoints.NOT_PAY, 401, 0);
        Orders.login(me);
        open(1);
        RecyclerView toPay = Orders.list(activity, PaymentFragment.class);
        StandIn.waitFor(() -> Orders.count(toPay) == 1);
        // The status changes after the list has loaded, so the row still offers cancelling an
        // order that is no longer NOT_PAY.
        order.status = OrderEndpoints.CANCELLED;

        // The click is refused with 该订单不能取消, and the status stays CANCELLED.
        button(Orders.rows(toPay).get(0), R.id.cancel_btn).performClick();
        StandIn.waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderEndpoints.CANCELLED, order.status);
        // a refusal is not an expired login: the user stays logged in
        assertTrue(SPApplication.isIsLogined());
    }

    @Test
    public void payContractReviewAndRefundButtonsOpenTheirScreens() throws Exception {
        String me = Orders.user();
        String seller = Orders.user();
        // Total 500 with 120 already paid, in DEPOSIT status.
        Order deposit = Orders.order(me, seller, OrderEndpoints.DEPOSIT, 500, 120);
        Order contract = Orders.order(me, seller, OrderEndpoints.NOT_SHIP, 501, 0);
        contract.hasContract = true;
        Order review = Orders.order(me, seller, OrderEndpoints.NOT_COMMENT, 502, 0);
        Orders.login(me);
        open(0);
        RecyclerView all = Orders.list(activity, AllOrderFragment.class);
        StandIn.waitFor(() -> Orders.count(all) == 3);

        // pay the balance: OrderInfoActivity gets what is due; nothing is paid yet
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥500.00"), R.id.go_pay_btn).performClick();
        // peekNextStartedActivity looks without taking the Intent, so getNextStartedActivity below
        // still returns it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), pay.getComponent().getClassName());
        // order_money is the balance due: 500.00 minus the 120.00 paid is 380.00, formatted with
        // two decimals.
        assertEquals("380.00", pay.getStringExtra("order_money"));
        assertEquals(deposit.number, pay.getStringExtra("order_no"));
        assertEquals("支付尾款", pay.getStringExtra("payText"));
        assertEquals(OrderEndpoints.DEPOSIT, deposit.status);

        // On the DEPOSIT row, cancel_btn opens ApplyRefuseActivity. It passes the order id and
        // lists of goods names and prices; the price reads 500.0, with one decimal.
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥500.00"), R.id.cancel_btn).performClick();
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRefuseActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(deposit.id, refund.getStringExtra("order_id"));
        assertEquals(Arrays.asList(deposit.goods.get(0).goodsName), refund.getStringArrayListExtra("name"));
        assertEquals(Arrays.asList("500.0"), refund.getStringArrayListExtra("price"));

        // The contract row's first button opens ModifyOrderWvActivity titled 查看合同; only the end of
        // its url is checked.
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥501.00"), R.id.go_pay_btn).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyOrderWvActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("查看合同", web.getStringExtra("title"));
        assertEquals(contract.id, web.getStringExtra("order_id"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/order/contract.html"));

        // The review row's first button opens CommentActivity with the order id under orderId.
        button(Orders.row(all, R.id.he_ji_tv, "合计 ¥502.00"), R.id.go_pay_btn).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(review.id, comment.getStringExtra("orderId"));
    }

    @Test
    public void closedMyOrdersLeavesTheEventBus() throws Exception {
        // A user with no orders is enough, since only EventBus registration is checked.
        Orders.login(Orders.user());
        ActivityController<AllOrderActivity> screen = Robolectric.buildActivity(
                AllOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)).setup();
        // The tab fragments are taken before destroy so that each one can be checked afterwards.
        List<Fragment> tabs = screen.get().getSupportFragmentManager().getFragments();
        screen.destroy();
        for (Fragment tab : tabs) {
            // The fragment's simple class name labels which tab failed.
            assertFalse(tab.getClass().getSimpleName(), EventBus.getDefault().isRegistered(tab));
        }
    }
}
