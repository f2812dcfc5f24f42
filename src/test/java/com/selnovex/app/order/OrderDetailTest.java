/*
 * Robolectric tests for UserOrderDetailActivity, opened with an orderId extra, and for
 * CommentActivity, the review page. The first test fills the detail screen from an unpaid order
 * and uses its pay and cancel buttons. The second checks that a buyer cannot see another buyer's
 * order. The third opens the review page from the to-review tab, checks the URL it loads, and
 * catches the String event posted on leaving through this class's own onEvent subscriber.
 */
package com.selnovex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.shopmanager.CommentActivity;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.fragment.ToEvaluateFragment;
import com.selnovex.app.mine.order.AllOrderActivity;
import com.selnovex.app.mine.order.UserOrderDetailActivity;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.OrderEndpoints.Order;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An order's detail (opened with orderId from the lists) and the review page. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Builds and runs the detail screen up to setup() for the given order id.
     */
    private static UserOrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return Robolectric.buildActivity(UserOrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsReceiverGoodsStoreAmountsAndDatesAndCancels() throws Exception {
        String me = Orders.user();
        // A total of 880 with 200 as the fifth argument, which shows as 200.00 in yd_price_tv
        // while pay_tv stays 0.00.
        Order order = Orders.order(me, Orders.user(), OrderEndpoints.NOT_PAY, 880, 200);
        Orders.login(me);
        UserOrderDetailActivity activity = open(order.id);
        // order_n_tv gets the order number once the detail has loaded, so the test waits for it to
        // be non-empty.
        StandIn.waitFor(() -> !Orders.text(activity.getWindow().getDecorView(), R.id.order_n_tv).isEmpty());

        View screen = activity.getWindow().getDecorView();
        assertEquals("王五", Orders.text(screen, R.id.order_consignee_tv));
        assertEquals("13700000009", Orders.text(screen, R.id.order_consignee_num));
        assertEquals("吉林省长春市南关区1号", Orders.text(screen, R.id.order_address_txtv));
        assertEquals(order.storeName, Orders.text(screen, R.id.shop_name_tv));
        // The 880 total is shown with two decimals.
        assertEquals("880.00", Orders.text(screen, R.id.shop_price_tv));
        assertEquals("0.00", Orders.text(screen, R.id.pay_tv));
        assertEquals("200.00", Orders.text(screen, R.id.yd_price_tv));
        assertEquals(order.number, Orders.text(screen, R.id.order_n_tv));
        assertEquals("2026-12-05 08:00:00", Orders.text(screen, R.id.create_date_tv));
        // pay_date_tv is hidden for this unpaid order.
        assertEquals(View.GONE, screen.findViewById(R.id.pay_date_tv).getVisibility());
        RecyclerView goods = activity.findViewById(R.id.shop_rv);
        assertEquals(order.goods.get(0).goodsName, Orders.text(Orders.rows(goods).get(0), R.id.tv_good_name));

        // paying goes on to the pay screen with the order and its deposit
        screen.findViewById(R.id.go_pay_btn).performClick();
        // As in the lists, the test peeks first so that getNextStartedActivity still returns the
        // pay Intent.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(order.id, pay.getStringExtra("orderId"));
        assertTrue(pay.getBooleanExtra("downPay", false));

        assertEquals("取消", Orders.text(screen, R.id.cancel_btn));
        // Cancelling from the detail screen sets the same Order object's status to CANCELLED.
        screen.findViewById(R.id.cancel_btn).performClick();
        StandIn.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderEndpoints.CANCELLED, order.status);
    }

    @Test
    public void anotherBuyersOrderIsNotShown() throws Exception {
        // The order's buyer differs from the user who logs in next.
        Order order = Orders.order(Orders.user(), Orders.user(), OrderEndpoints.NOT_PAY, 881, 0);
        Orders.login(Orders.user());
        UserOrderDetailActivity activity = open(order.id);
        StandIn.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves order_n_tv empty.
        assertEquals("", Orders.text(activity.getWindow().getDecorView(), R.id.order_n_tv));
    }

    /**
     * Collects every String event that onEvent receives while this test object is registered.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void theReviewPageGetsTheOrderAndTokenAndRefreshesTheListsOnLeaving() throws Exception {
        String me = Orders.user();
        Order order = Orders.order(me, Orders.user(), OrderEndpoints.NOT_COMMENT, 882, 0);
        Orders.login(me);
        // The token saved at login, needed to build the expected review URL.
        String token = SPSaveData.getString(RuntimeEnvironment.getApplication(), "token");
        // 待评价 → 评价, as the list opens it
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("type", 4);
        // type 4 opens the to-review tab.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, tab).setup().get();
        RecyclerView toReview = Orders.list(orders, ToEvaluateFragment.class);
        StandIn.waitFor(() -> Orders.count(toReview) == 1);
        Orders.rows(toReview).get(0).findViewById(R.id.go_pay_btn).performClick();
        // The list screen is unregistered once its tap has started the review page; it is not used
        // after this.
        Orders.unregister(orders);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // Idling the main looper runs the posted work before the loaded URL is read. That URL
        // carries orderId and token as query parameters.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("https://appapi.shop-api.example/h5/order/comment.html?orderId=" + order.id + "&token=" + token,
                shadowOf(web).getLastLoadedUrl());
        assertEquals("评价", Orders.text(activity.getWindow().getDecorView(), R.id.titlebar_title_txtv));

        // try/finally makes sure this test object leaves the EventBus even if the click throws.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.rl_base_back).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Leaving through rl_base_back posts exactly one event, "update", and finishes the page.
        assertEquals(List.of("update"), events);
        assertEquals(true, activity.isFinishing());
    }
}
