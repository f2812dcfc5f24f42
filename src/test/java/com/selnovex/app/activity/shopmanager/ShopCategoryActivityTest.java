/*
 * Opens the category screen for a seller whose store Seller.openStore has just set up, and checks
 * both lists it fills from one category tree. The left ListView holds one row per group; the right
 * adapter mixes a header row for each group with that group's category rows. The left list fills
 * asynchronously, so the test waits on it before reading either adapter, and the right adapter is
 * only read once the left one is full.
 */
package com.selnovex.app.activity.shopmanager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.shop.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browse the category tree (groups on the left, each group's categories under its header on the right). */
@RunWith(RobolectricTestRunner.class)
public class ShopCategoryActivityTest {

    @Test
    public void showsTheSixGroupsAndTheirCategories() throws Exception {
        // The server must be running before the activity is built, because building it is what
        // sends the category request the later waits depend on.
        StandIn.server();
        Context context = RuntimeEnvironment.getApplication();
        Seller.openStore(context, "0", "类目牧场");
        ShopCategoryActivity activity = Robolectric.buildActivity(ShopCategoryActivity.class,
                new Intent(context, ShopCategoryActivity.class)).setup().get();
        ListView left = activity.findViewById(R.id.lv_left);
        // The list fills after an asynchronous reply, so its size is polled. Reading the count
        // right after setup() could still see an empty adapter.
        StandIn.waitFor(() -> left.getAdapter().getCount() == 6);
        assertEquals("活牛", left.getAdapter().getItem(0));
        assertEquals("其他", left.getAdapter().getItem(5));

        // The right list is read without its own wait. This relies on it being filled from the
        // same reply as the left list.
        ListAdapter right = activity.lvRight.getAdapter();
        // 6 headers and 9 categories
        assertEquals(15, right.getCount());
        ListView rightList = activity.lvRight;
        android.view.View header = right.getView(0, null, rightList);
        assertEquals("活牛", Seller.shown(header, R.id.textItem));
        // Position 2 is a category row, not a header, so its name sits in tv1 rather than in the
        // header's textItem.
        android.view.View second = right.getView(2, null, rightList);
        assertEquals("安格斯", Seller.shown(second, R.id.tv1));
    }
}
