package com.selnovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.ZMainActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The Mine tab of a logged-in user, its shortcuts, and log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Store store;
    private Context context;
    private String phone;
    private String token;
    private ZMainActivity main;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Launch.reset(context, store);
        phone = Launch.newUser(context, store, "牧场主老李");
        // The token is kept so the logout test can check that the server dropped this session.
        token = SPSaveData.getString(context, "token");
        order(OrderEndpoints.NOT_PAY);
        order(OrderEndpoints.NOT_PAY);
        // The three orders give unpaid count 2 and shipped count 1, with no order for the middle
        // counter.
        order(OrderEndpoints.SHIPPED);
        // Favouriting G1 makes collect_num read 1.
        StandIn.call(APIService.getsSelnovexService(context).getCollect("G1"));
        main = Launch.main(context);
        main.findViewById(R.id.layout_tag_mine).performClick();
        // The wait also needs shoppingNum1 visible, since the count can be set before the tab is
        // shown.
        StandIn.waitFor(() -> "牧场主老李".equals(text(R.id.user_name)) && "2".equals(text(R.id.shoppingNum1))
                && main.findViewById(R.id.shoppingNum1).isShown());
    }

    @After
    public void tearDown() {
        OrderEndpoints.OrderData orders = OrderEndpoints.data(store);
        synchronized (orders) {
            // Orders are removed by buyer phone, so the shared store keeps no orders from this
            // test.
            orders.orders.removeIf(o -> phone.equals(o.buyer));
        }
        // Logging back in first is needed because the logout test ends the session, and cancelling
        // the favourite takes a logged-in call.
        Launch.logIn(context, phone);
        StandIn.call(APIService.getsSelnovexService(context).getCancelCollect("G1"));
        Launch.reset(context, store);
    }

    private void order(String status) {
        OrderEndpoints.OrderData orders = OrderEndpoints.data(store);
        synchronized (orders) {
            OrderEndpoints.Order order = new OrderEndpoints.Order();
            // nanoTime makes each order id unique, and the id doubles as the order number.
            order.id = "start-" + System.nanoTime();
            order.number = order.id;
            order.createDate = "2026-12-10 08:00:00";
            order.buyer = phone;
            // The user is both buyer and seller, so the order counts as theirs whichever side the
            // tab counts.
            order.seller = phone;
            order.status = status;
            orders.orders.add(order);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // Only a screen started synchronously by the click is returned. Otherwise this is null.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(String screen, Intent intent) {
        // Screens are matched by simple class name, so the package they live in does not matter.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith("." + screen));
    }

    @Test
    public void theHeaderAndCountersAreTheUsersAndTheStoreBlockOffersToOpenOne() {
        // No order is in the state this counter shows, so it is hidden instead of showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.shoppingNum2).getVisibility());
        assertEquals("1", text(R.id.shoppingNum3));
        assertTrue(main.findViewById(R.id.shoppingNum3).isShown());
        assertEquals("1", text(R.id.collect_num));
        assertTrue(main.findViewById(R.id.logout_rl).isShown());
        // A user with no store gets the offer to open one, and the second store entry reads 实名认证.
        assertEquals("开通店铺", text(R.id.open_shop_tv));
        assertEquals("实名认证", text(R.id.shop_setting_tv));
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        // The unpaid shortcut opens the order list on type 1, and all_tv opens it on type 0.
        Intent orders = tap(R.id.un_pay_rl);
        assertOpens("AllOrderActivity", orders);
        assertEquals(1, orders.getIntExtra("type", -1));
        assertEquals(0, tap(R.id.all_tv).getIntExtra("type", -1));
        Intent address = tap(R.id.address_tv);
        assertOpens("AddressManagerActivity", address);
        assertEquals("1", address.getStringExtra("enter"));
        assertOpens("ZSettingActivity", tap(R.id.setting_tv));
        assertOpens("MyCollectActivity", tap(R.id.collect_ll));
        assertOpens("MyAttentionActivity", tap(R.id.attion_ll));
        assertOpens("MyRecordActivity", tap(R.id.my_record_ll));
        assertOpens("ChooseBillInfoActivity", tap(R.id.pail_manage_tv));
        // The contact link's url and title come from the server, so the tap is repeated until they
        // have arrived.
        StandIn.waitFor(() -> {
            Intent contact = tap(R.id.contact_rl);
            return contact.getStringExtra("url") != null && contact.getStringExtra("url").endsWith("/contact")
                    && "联系我们".equals(contact.getStringExtra("title"));
        });
        main.findViewById(R.id.money_tv).performClick();
        // The wallet entry checks with the server first, so its screen starts asynchronously.
        Intent wallet = Launch.waitForNext(main);
        assertOpens("MoneyModifyPassActivity", wallet);
        assertEquals("开通电子钱包", wallet.getStringExtra("title"));
        assertOpens("ShopTypeActivity", tap(R.id.open_shop_tv));
    }

    @Test
    public void loggingInFromTheTabReturnsToItFilled() {
        // Resetting logs the user out, so the tab shows the guest view with its login button.
        Launch.reset(context, store);
        ActivityController<ZMainActivity> screen = Launch.mainScreen(context);
        main = screen.get();
        main.findViewById(R.id.layout_tag_mine).performClick();
        StandIn.waitFor(() -> main.findViewById(R.id.jump_iv) != null && main.findViewById(R.id.jump_iv).isShown());
        Intent intent = tap(R.id.jump_iv);
        // The login intent from the tab carries switch_account=true.
        assertTrue(intent.getBooleanExtra("switch_account", false));
        // The main screen is paused and stopped to match leaving it for the login screen.
        screen.pause().stop();
        ZLoginActivity login = Robolectric.buildActivity(ZLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText("niu123456");
        ((CheckBox) login.findViewById(R.id.check_iv)).setChecked(true);
        // The button's handler is called directly with a null view, after filling in phone,
        // password and the agreement box.
        login.onLoginClick(null);
        StandIn.waitFor(login::isFinishing);

        // Bringing the main screen back through restart, start and resume makes the tab load the
        // logged-in user's data.
        screen.restart().start().resume();
        StandIn.waitFor(() -> "牧场主老李".equals(text(R.id.user_name)) && "1".equals(text(R.id.collect_num)));
        assertTrue(main.findViewById(R.id.logout_rl).isShown());
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsTheGuestView() {
        // the tab asks for the person-center data twice: let both answers land first
        long end = System.currentTimeMillis() + 800;
        // This waits a fixed 800 ms of wall-clock time, not for a condition.
        StandIn.waitFor(() -> System.currentTimeMillis() > end);
        main.findViewById(R.id.logout_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // now_tv is the confirm button of the logout dialog.
        confirm.findViewById(R.id.now_tv).performClick();
        StandIn.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logout ends the session on the server and clears the app's logged-in flag.
        assertNull(store.session(token));
        assertFalse(SPApplication.isIsLogined());
        assertEquals(context.getString(R.string.login), text(R.id.user_name));
        assertFalse(main.findViewById(R.id.shoppingNum1).isShown());
        // As a guest, the all-orders shortcut opens login instead of the order list.
        assertOpens("ZLoginActivity", tap(R.id.all_tv));
    }
}
