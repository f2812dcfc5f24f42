/*
 * Drives ConfirmOrderActivity, opened with an Intent whose "id" extra lists goods ids, against
 * StandIn's server. The first test walks a full checkout: it shows the default address, raises a
 * quantity, refuses a typed 0, takes another address from AddressManagerActivity and an invoice
 * title posted on EventBus, adds a note and submits. It then checks the payment Intent, the saved
 * order, the emptied cart lines and the unpaid-order list. The second test shows that an order
 * without an address is refused until AddAddressActivity returns one. Results of started screens
 * are delivered by hand through receiveResult.
 */
package com.selnovex.app.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.address.AddAddressActivity;
import com.selnovex.app.activity.address.AddressManagerActivity;
import com.selnovex.app.activity.bill.ChooseBillInfoActivity;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.BillEvent;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.server.CartEndpoints;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Checkout: ConfirmOrderActivity as the cart's 结算 and the product page's 立即购买 open it (id: the goods ids). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        StandIn.logOut();
    }

    private static ConfirmOrderActivity checkout(String... goodsIds) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("id", new ArrayList<>(Arrays.asList(goodsIds)));
        ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        RecyclerView goods = screen.findViewById(R.id.shop_rv);
        // The wait expects exactly one goods row per given id before the screen is handed to the
        // caller.
        StandIn.waitFor(() -> goods.getAdapter().getItemCount() == goodsIds.length);
        Shopper.settle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<CartEndpoints.Order> orders(String phone) throws Exception {
        // Orders are read directly from the server's store for this phone, so the assertions see
        // what was actually saved.
        return CartEndpoints.orders(StandIn.server().store(), phone);
    }

    @Test
    public void checkoutUsesTheDefaultAddressEditsQuantitiesPicksAnotherAddressAndInvoiceAndSubmits() throws Exception {
        String phone = Shopper.login();
        // This default address should appear when the screen opens; the second address is kept so
        // it can be picked later.
        Shopper.addAddress("王五", "牛市路8号", true);
        AddressManagerData other = Shopper.addAddress("赵六", "草场街2号", false);
        Shopper.addToCart("G1", 2);
        Shopper.addToCart("G2", 1);
        ConfirmOrderActivity screen = checkout("G1", "G2");

        assertEquals("王五", text(screen, R.id.order_consignee_tv));
        assertEquals("山东省济南市历下区牛市路8号", text(screen, R.id.order_address_txtv));
        // Two G1 and one G2 total 55100, the same amount CartTest shows for that store. 共3件 counts
        // units, not lines.
        assertEquals("¥55100.00", text(screen, R.id.pay_fee_tv));
        assertEquals("4000.00", text(screen, R.id.deposit_tv));
        assertEquals("共3件,", text(screen, R.id.many_tx));

        // + on 安格斯母牛, then typing 0 is refused
        Shopper.all(screen.getWindow().getDecorView(), R.id.add_iv).get(1).performClick();
        // Plus on index 1 adds one G2: 55100 + 21500 = 76600, and the unit count goes to 4.
        StandIn.waitFor(() -> "¥76600.00".equals(text(screen, R.id.pay_fee_tv)));
        assertEquals("共4件,", text(screen, R.id.many_tx));
        Shopper.<TextView>all(screen.getWindow().getDecorView(), R.id.cart_count_et).get(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cart_count)).setText("0");
        dialog.findViewById(R.id.now_tv).performClick();
        // The 0 is refused on the phone with no wait; the saved order later shows G2 still at qty
        // 2.
        assertEquals("请输入大于0的数量", ShadowToast.getTextOfLatestToast());

        // another address, picked in AddressManagerActivity (enter = "2")
        screen.findViewById(R.id.receive_address_rl).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("2", pick.getStringExtra("enter"));
        // The chosen address comes back under the addressManager extra with result code 101, and
        // the consignee changes right away.
        shadowOf(screen).receiveResult(pick, 101, new Intent().putExtra("addressManager", other));
        assertEquals("赵六", text(screen, R.id.order_consignee_tv));

        // an invoice title picked in ChooseBillInfoActivity comes back as a BillEvent
        screen.findViewById(R.id.bill_tv).performClick();
        Intent bill = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseBillInfoActivity.class.getName(), bill.getComponent().getClassName());
        // The invoice arrives over EventBus, not as an activity result; the "7" in the BillEvent
        // is later expected as the order's invoiceId.
        EventBus.getDefault().post(new BillEvent("个人", "7"));
        assertEquals("个人", text(screen, R.id.bill_tv));

        ((EditText) screen.findViewById(R.id.note_et)).setText("下午送货");
        screen.findViewById(R.id.pay_btn).performClick();
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity can still
        // fetch it below.
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        CartEndpoints.Order order = orders(phone).get(0);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.orderNo, pay.getStringExtra("order_no"));
        assertEquals(order.orderId, pay.getStringExtra("orderId"));
        // order_money is the raised total without the ¥ sign.
        assertEquals("76600.00", pay.getStringExtra("order_money"));
        assertTrue(pay.getBooleanExtra("downPay", false));
        assertEquals(other.getShippingAddressId(), order.shippingAddressId);
        assertEquals("7", order.invoiceId);
        assertEquals("下午送货", order.remark);
        assertEquals("0", order.payStatus);
        // goods.get(1) is G2, which was raised to 2, so the refused 0 did not change it.
        assertEquals("2", order.goods.get(1).get("qty"));
        Map<String, String> cart = Shopper.cart();
        assertFalse(cart.containsKey("G1") || cart.containsKey("G2"));
        assertTrue(screen.isFinishing());

        // the placed order waits for payment in My orders
        List<com.selnovex.app.api.model.AllOrderData> unpaid = StandIn.call(com.selnovex.app.api.APIService
                .getsSelnovexService(screen).getNotPayOrderList(1)).data;
        // The unpaid list is read through the app's own API service, so the order is checked as
        // the app receives it.
        assertEquals(order.orderNo, unpaid.get(0).getOrderNumber());
        assertEquals("76600.00", unpaid.get(0).getTotalMoney());
    }

    @Test
    public void withoutAnAddressTheOrderIsRefusedUntilOneIsAdded() throws Exception {
        String phone = Shopper.login();
        ConfirmOrderActivity screen = checkout("G7");
        // With no saved address, the add prompt is shown and the address block is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_address_rl).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.receive_address_rl).getVisibility());

        screen.findViewById(R.id.pay_btn).performClick();
        // The refusal happens on the phone; after settle the server still has no order.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        Shopper.settle();
        assertTrue(orders(phone).isEmpty());

        // added in AddAddressActivity, which answers 102
        screen.findViewById(R.id.add_address_rl).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        AddressManagerData added = Shopper.addAddress("孙七", "养殖场1号", true);
        // AddAddressActivity answers with code 102 and the addAddress extra, unlike the picker's
        // 101 and addressManager.
        shadowOf(screen).receiveResult(add, 102, new Intent().putExtra("addAddress", added));
        assertEquals("孙七", text(screen, R.id.order_consignee_tv));

        screen.findViewById(R.id.pay_btn).performClick();
        // The pay button is disabled right after the click, before the order is confirmed.
        assertFalse(screen.findViewById(R.id.pay_btn).isEnabled());
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        CartEndpoints.Order order = orders(phone).get(0);
        assertEquals(added.getShippingAddressId(), order.shippingAddressId);
        // G7 was never added to the cart in this test, yet one unit is ordered for 14300.00.
        assertEquals("14300.00", order.money);
    }
}
