package com.selnovex.app.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.pay.OfflinePayActivity;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.activity.pay.UnionPayActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.model.CommitData;
import com.selnovex.server.CartEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Paying for an order: OrderInfoActivity as ConfirmOrderActivity opens it, then UnionPayActivity and OfflinePayActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The buyer's phone, used to find this buyer's orders in the server store.
     */
    private String phone;
    /**
     * The committed order as the API returned it. Its id, number, money and description feed every
     * intent below.
     */
    private CommitData order;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        phone = Shopper.login();
        // The address is saved as the default, and its id is the one the order ships to.
        String address = Shopper.addAddress("王五", "牛市路8号", true).getShippingAddressId();
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsId", "G1");
        goods.put("Qty", "1");
        Map<String, Object> body = new HashMap<>();
        body.put("goodsInfo", Collections.singletonList(goods));
        body.put("shippingAddressId", address);
        // The body is a goodsInfo list with a single entry for G1, quantity "1", plus the address
        // id.
        order = StandIn.call(APIService.getsSelnovexService(RuntimeEnvironment.getApplication()).getCommitOrder(
                RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(body)))).data;
    }

    @After
    public void tearDown() {
        StandIn.logOut();
    }

    /** the extras ConfirmOrderActivity sends after 提交订单 */
    private Intent orderInfo() {
        // The order id goes out twice, under "order_num" and under "orderId".
        return new Intent().putExtra("order_num", order.getOrderId()).putExtra("order_money", order.getMoney())
                .putExtra("order_no", order.getOrderNo()).putExtra("desc", order.getDesc())
                .putExtra("downPay", order.isDownPay()).putExtra("orderId", order.getOrderId());
    }

    private CartEndpoints.Order stored() throws Exception {
        // Shopper.login hands out a new phone per call, so this buyer's order list holds only the
        // order placed in setUp, and get(0) is that order.
        return CartEndpoints.orders(StandIn.server().store(), phone).get(0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void orderInfoPaysNowThroughTheAuthCheckAndStaysUnpaid() throws Exception {
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, orderInfo()).setup().get();
        assertEquals(order.getOrderNo(), text(info, R.id.order_no));
        // One G1 costs 16800, shown with two decimals and a ¥ sign.
        assertEquals("¥16800.00", text(info, R.id.order_money_tv));
        WebView description = info.findViewById(R.id.webview);
        // The order description is loaded as HTML into the WebView, and it lists each goods as
        // name x quantity.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("西门塔尔育肥牛 x1"));

        info.findViewById(R.id.once_pay_btn).performClick();
        // Paying now goes through a server call first, so the next screen starts asynchronously.
        StandIn.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(UnionPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderId(), next.getStringExtra("orderId"));
        // The order screen finishes itself once it hands over to UnionPayActivity.
        assertTrue(info.isFinishing());

        UnionPayActivity pay = Robolectric.buildActivity(UnionPayActivity.class, next).setup().get();
        assertEquals("¥16800.00", text(pay, R.id.price_tv));
        pay.findViewById(R.id.btn_login).performClick();
        // Paying with no method checked only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // one method at a time
        CheckBox wx = pay.findViewById(R.id.wx_cb);
        CheckBox zfb = pay.findViewById(R.id.zfb_cb);
        wx.setChecked(true);
        zfb.setChecked(true);
        // Checking zfb_cb unchecks wx_cb, so zfb is the single method left checked.
        assertFalse(wx.isChecked());
        pay.findViewById(R.id.btn_login).performClick();
        // The pay attempt returns a 订单未支付 toast, and the order stays unpaid on the server.
        StandIn.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // With zfb chosen, the server stores pay type "2". Pay status "0" means not yet paid.
        assertEquals("2", stored().payType);
        assertEquals("0", stored().payStatus);

        // once paid (only the test marks it), paying again is refused
        CartEndpoints.markPaid(StandIn.server().store(), order.getOrderId());
        // The same button on the same screen now meets an order the server holds as paid.
        pay.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlinePaymentShowsTheOrderToTransferFor() throws Exception {
        // These are the two extras UnionPayActivity reads: the order id and the amount to show.
        Intent choose = new Intent().putExtra("orderId", order.getOrderId()).putExtra("orderMoney", order.getMoney());
        UnionPayActivity pay = Robolectric.buildActivity(UnionPayActivity.class, choose).setup().get();
        ((CheckBox) pay.findViewById(R.id.iv_off_unchecked)).setChecked(true);
        pay.findViewById(R.id.btn_login).performClick();
        // Choosing offline payment opens the next screen at once, without waiting on the server.
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OfflinePayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderId(), next.getStringExtra("orderId"));

        OfflinePayActivity offline = Robolectric.buildActivity(OfflinePayActivity.class, next).setup().get();
        // OfflinePayActivity fetches the order number itself from the order id, so the test waits
        // for it to fill in.
        StandIn.waitFor(() -> order.getOrderNo().equals(text(offline, R.id.order_no)));
        assertEquals("¥16800.00", text(offline, R.id.order_money_tv));
        // By the time the offline screen shows the order, the server has recorded pay type "5",
        // and the status is still unpaid ("0").
        assertEquals("5", stored().payType);
        assertEquals("0", stored().payStatus);
    }
}
