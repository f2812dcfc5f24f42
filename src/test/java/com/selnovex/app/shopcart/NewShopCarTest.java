/*
 * Drives the expandable-list cart end to end: a new buyer puts one G1 and two G4 in the server
 * cart, then the screen is built and the test waits for both store groups. The test selects one
 * goods row, then all rows, and checks the total each time. It then checks that checkout carries
 * the selected goods ids and that deleting in edit mode empties the server cart. tearDown logs out
 * after the test.
 */
package com.selnovex.app.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.mine.shopcart.NewShopCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The expandable-list cart (NewShopCarActivity): select goods or all, total, 结算, delete in edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NewShopCarTest {

    /**
     * Logging out here means the next test starts with no saved session.
     */
    @After
    public void tearDown() {
        StandIn.logOut();
    }

    @Test
    public void selectingGoodsTotalsThemAndEditModeDeletes() throws Exception {
        StandIn.server();
        Shopper.login();
        Shopper.addToCart("G1", 1);
        Shopper.addToCart("G4", 2);
        NewShopCarActivity screen = Robolectric.buildActivity(NewShopCarActivity.class, new Intent()).setup().get();
        ExpandableListView list = screen.findViewById(R.id.elv_shopping_car);
        // The cart loads asynchronously. Two groups appear because the goods sit under two stores.
        StandIn.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Idling the main looper for 100 ms lets the list lay out, so getChildAt returns row
        // views.
        Shopper.settle();
        TextView total = screen.findViewById(R.id.tv_total_price);

        // rows: 青山牧业, 西门塔尔育肥牛, 草原肉牛合作社, 夏洛莱架子牛
        list.performItemClick(list.getChildAt(3), 3, 0);
        // Flat position 3 is the child row of the second group. Its ¥25200.00 is the total with
        // 夏洛莱架子牛 selected alone.
        assertEquals("¥25200.00", total.getText().toString());
        screen.findViewById(R.id.ll_select_all).performClick();
        // Select all adds G1's ¥16800.00 (the one-unit price PayTest sees) to the ¥25200.00 from
        // before: 16800 + 25200 = 42000.
        assertEquals("¥42000.00", total.getText().toString());

        screen.findViewById(R.id.btn_order).performClick();
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The ids come in cart row order, one per goods, not one per unit.
        assertEquals(Arrays.asList("G1", "G4"), checkout.getStringArrayListExtra("id"));

        // The title bar's right button switches the cart to edit mode, which shows the delete
        // button.
        screen.findViewById(R.id.tv_titlebar_right).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete).getVisibility());
        screen.findViewById(R.id.btn_delete).performClick();
        // Delete asks for confirmation; tv_yes1 is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes1).performClick();
        StandIn.waitFor(() -> screen.findViewById(R.id.rl_no_contant).getVisibility() == View.VISIBLE);
        // The server is asked for the cart again, so this checks the delete reached the server and
        // not just the list.
        assertTrue(Shopper.cart().isEmpty());
    }
}
