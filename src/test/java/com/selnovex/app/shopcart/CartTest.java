/*
 * Tests the shopping cart in its two places: ShopCart2Fragment hosted in a bare FragmentActivity
 * the way the main screen shows its tab, and ShopCart2Activity. Each test logs in through Shopper,
 * adds cart lines on StandIn's server, opens the cart and waits until the list has one row per
 * store. It then clicks views picked by index and reads the rendered TextViews in order.
 * Quantities, deletions and checkout ids are checked against the server's cart through
 * Shopper.cart(). tearDown logs out after every test. The tall-screen qualifier lets every store
 * row be laid out at once, which the index-based lookups depend on.
 */
package com.selnovex.app.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.fragment.ShopCart2Fragment;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.mine.shopcart.ShopCart2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The cart: the 购物车 tab (ShopCart2Fragment in ZMainActivity) and the cart screen KNDetailActivity opens. */
/** a tall screen, so that every store of the cart is laid out at once */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CartTest {
    /**
     * openCartTab sets this; the signed-out test reads the activity that the login link started
     * from it.
     */
    private FragmentActivity host;
    private ShopCart2Fragment cart;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps the next test's login state independent.
        StandIn.logOut();
    }

    /** ZMainActivity adds the tab hidden (at most STARTED) and shows it (RESUMED) when 购物车 is tapped */
    private View openCartTab() {
        // A plain FragmentActivity hosts the fragment, so only the fragment's own behaviour is
        // under test.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        cart = new ShopCart2Fragment();
        // Two transactions repeat the hidden-then-shown sequence. The first caps the fragment at
        // STARTED while it is hidden; the second shows it and lets it reach RESUMED. commitNow
        // applies each one at once, so getView is available on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart)
                .hide(cart).setMaxLifecycle(cart, Lifecycle.State.STARTED).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(cart)
                .setMaxLifecycle(cart, Lifecycle.State.RESUMED).commitNow();
        return cart.getView();
    }

    /**
     * The index-based assertions rely on the order in which Shopper.all returns the views.
     */
    private static List<TextView> texts(View root, int id) {
        return Shopper.all(root, id);
    }

    @Test
    public void cartGroupsGoodsByStoreSelectsTotalsAndGoesToCheckout() throws Exception {
        Shopper.login();
        Shopper.addToCart("G1", 2);
        Shopper.addToCart("G2", 1);
        Shopper.addToCart("G4", 1);
        View root = openCartTab();
        RecyclerView list = root.findViewById(R.id.my_listview);
        // Three goods give two adapter items, because goods are grouped into one row per store.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Shopper.quiet();
        Shopper.settle();

        // G1 and G2 belong to 青山牧业 and G4 to 草原肉牛合作社, which the later checkout ids for the first
        // store confirm.
        assertEquals(Arrays.asList("青山牧业", "草原肉牛合作社"), text(texts(root, R.id.ck_shop)));
        assertEquals(Arrays.asList("西门塔尔育肥牛", "安格斯母牛", "夏洛莱架子牛"), text(texts(root, R.id.tv_good_name)));
        assertEquals(Arrays.asList("2", "1", "1"), text(texts(root, R.id.cart_count)));

        // one item: its store shows its total
        Shopper.all(root, R.id.check_iv).get(0).performClick();
        // Selecting G1, held twice, gives ¥33600.00, so one G1 costs 16800.
        StandIn.waitFor(() -> "¥33600.00".equals(text(texts(root, R.id.totalfee_price)).get(0)));

        // the whole store
        texts(root, R.id.ck_shop).get(0).performClick();
        // Selecting the whole store adds G2: 55100 − 33600 = 21500 for one G2.
        StandIn.waitFor(() -> "¥55100.00".equals(text(texts(root, R.id.totalfee_price)).get(0)));

        // 结算 of that store opens the checkout with its goods
        Shopper.all(root, R.id.buy_btn).get(0).performClick();
        Intent checkout = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The selected goods ids arrive under "id". Only the first store's G1 and G2 are expected,
        // and G4 from the unselected store is not.
        List<String> ids = checkout.getStringArrayListExtra("id");
        assertEquals(2, ids.size());
        assertTrue(ids.containsAll(Arrays.asList("G1", "G2")));
    }

    @Test
    public void quantityChangesWithPlusMinusAndTypingButNeverBelowOne() throws Exception {
        Shopper.login();
        Shopper.addToCart("G1", 1);
        Shopper.addToCart("G7", 2);
        View root = openCartTab();
        RecyclerView list = root.findViewById(R.id.my_listview);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Shopper.quiet();
        Shopper.settle();

        // Index 1 is G7, because G1's row comes first. The wait needs both the server and the
        // shown count to reach 3, that is 2 + 1.
        Shopper.all(root, R.id.add_iv).get(1).performClick();
        StandIn.waitFor(() -> "3".equals(Shopper.cart().get("G7")) && "3".equals(text(texts(root, R.id.cart_count)).get(1)));
        Shopper.settle();
        // Minus brings G7 back from 3 to 2 on both sides.
        Shopper.all(root, R.id.reduce_iv).get(1).performClick();
        StandIn.waitFor(() -> "2".equals(Shopper.cart().get("G7")) && "2".equals(text(texts(root, R.id.cart_count)).get(1)));
        Shopper.settle();

        // G1 holds 1: minus is refused on the phone
        Shopper.all(root, R.id.reduce_iv).get(0).performClick();
        // No wait is used here: the refusal is shown on the phone at once, and the server still
        // holds 1.
        assertEquals("数量不能少于0", StandIn.toast());
        assertEquals("1", Shopper.cart().get("G1"));

        // typed in the dialog
        texts(root, R.id.cart_count).get(0).performClick();
        // Tapping the count opens a dialog whose own EditText also has the id cart_count, separate
        // from the row's count view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cart_count)).setText("5");
        dialog.findViewById(R.id.now_tv).performClick();
        StandIn.waitFor(() -> "5".equals(Shopper.cart().get("G1")));
        Shopper.settle();

        // typed 0: the server refuses it and keeps 5
        texts(root, R.id.cart_count).get(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cart_count)).setText("0");
        dialog.findViewById(R.id.now_tv).performClick();
        // The typed 0 is refused with 数量不能少于1, a different message from the phone-side 数量不能少于0
        // that minus shows.
        StandIn.waitFor(() -> "数量不能少于1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", Shopper.cart().get("G1"));
    }

    @Test
    public void manageModeDeletesTheSelectedGoodsAfterConfirming() throws Exception {
        Shopper.login();
        Shopper.addToCart("G1", 1);
        Shopper.addToCart("G4", 1);
        ShopCart2Activity screen = Robolectric.buildActivity(ShopCart2Activity.class, new Intent()).setup().get();
        // Views are searched from the decor view, so any view in the activity's window can be
        // found.
        View root = screen.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.my_listview);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Shopper.quiet();
        Shopper.settle();

        TextView manage = root.findViewById(R.id.hdj_shop_titlebar_edit);
        manage.performClick();
        // Manage mode relabels the title button to 完成 and shows the delete bar.
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.delete_shop_car_include).getVisibility());
        Shopper.settle();
        // Index 1 selects G4, the good of the second store.
        Shopper.all(root, R.id.check_iv).get(1).performClick();
        Shopper.settle();
        root.findViewById(R.id.delete_btn).performClick();

        // cancel keeps it, confirm deletes it
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling sends no deletion, so G4 stays in the server cart, and delete must be tapped
        // again to get a new dialog.
        confirm.findViewById(R.id.tv_no1).performClick();
        assertTrue(Shopper.cart().containsKey("G4"));
        root.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes1).performClick();
        StandIn.waitFor(() -> !Shopper.cart().containsKey("G4"));
        // Only the selected good is removed; G1 was not selected and stays.
        assertTrue(Shopper.cart().containsKey("G1"));
    }

    @Test
    public void notLoggedInTheCartAsksToLogIn() throws Exception {
        // The test logs out at its start, so the cart opens signed out whatever state was left
        // before.
        StandIn.logOut();
        View root = openCartTab();
        Shopper.settle();
        TextView login = root.findViewById(R.id.tv_go_firstpager);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_empty_shopcar).getVisibility());
        // The content area only has to be not VISIBLE; either GONE or INVISIBLE passes.
        assertFalse(root.findViewById(R.id.content_Ll).getVisibility() == View.VISIBLE);
        assertEquals("您还未登录，请先登录", login.getText().toString());
        login.performClick();
        assertEquals(ZLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Copies each TextView's text, in list order, into a fixed-size list that can be compared with
     * Arrays.asList.
     */
    private static List<String> text(List<TextView> views) {
        String[] texts = new String[views.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = views.get(i).getText().toString();
        }
        return Arrays.asList(texts);
    }
}
