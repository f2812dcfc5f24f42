/*
 * Robolectric tests for store browsing. The list of three stores opens StoreHomeActivity for the
 * tapped one, whose goods are then re-sorted by the price and count headers, each tapped twice,
 * before the composite header restores the store's own order. A second test opens
 * GoodsListActivity with linkType 8 and checks its two goods and the back button.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.shop.GoodsListActivity;
import com.selnovex.app.shop.ShopListActivity;
import com.selnovex.app.shop.StoreHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Browse stores, a store's home and its goods sorted by composite, price or count; the home page's goods list. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void storeListLeadsToTheStoreHomeAndItsSortedGoods() {
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        RecyclerView rows = shops.findViewById(R.id.list_recycler);
        // Rows arrive after the request returns, so the test waits for all three names.
        StandIn.waitFor(() -> Market.texts(rows, R.id.name_tv).size() == 3);
        assertEquals(Arrays.asList("青山牧业", "草原肉牛合作社", "云朵农庄"), Market.texts(rows, R.id.name_tv));
        // Row 1 is 草原肉牛合作社, and its title is checked on the opened home.
        Market.clickRow(rows, 1);
        Intent opened = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), opened.getComponent().getClassName());

        StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class, opened).setup().get();
        assertEquals("草原肉牛合作社", ((TextView) home.findViewById(R.id.shop_title)).getText().toString());
        RecyclerView goods = home.findViewById(R.id.all_shop_rv);
        // composite: as the store lists them
        StandIn.waitFor(() -> Market.texts(goods, R.id.name_list_tv).size() == 5);
        assertEquals(Arrays.asList("夏洛莱架子牛", "利木赞育肥牛", "安格斯犊牛", "西门塔尔架子牛", "夏洛莱母牛"), names(goods));

        // The first price tap puts 夏洛莱母牛 first and 安格斯犊牛 last, and the second tap reverses that so
        // 安格斯犊牛 leads.
        home.findViewById(R.id.price_rl).performClick();
        StandIn.waitFor(() -> names(goods).get(0).equals("夏洛莱母牛"));
        assertEquals("安格斯犊牛", names(goods).get(4));
        home.findViewById(R.id.price_rl).performClick();
        StandIn.waitFor(() -> names(goods).get(0).equals("安格斯犊牛"));
        // The count tap orders by stock from 25 down to 4, with 夏洛莱母牛 in fourth place.
        home.findViewById(R.id.num_tv).performClick();
        StandIn.waitFor(() -> names(goods).get(3).equals("夏洛莱母牛"));
        assertEquals(Arrays.asList("库存25", "库存22", "库存18", "库存7", "库存4"), Market.texts(goods, R.id.stock_tv));
        // A second count tap changes the order, with 利木赞育肥牛 first.
        home.findViewById(R.id.num_tv).performClick();
        StandIn.waitFor(() -> names(goods).get(0).equals("利木赞育肥牛"));

        Market.clickRow(goods, 0);
        // After the second count tap, the top row is G5, and its id travels as goodId.
        assertEquals("G5", shadowOf(home).getNextStartedActivity().getStringExtra("goodId"));
        // composite again lists them as the store does, not by price
        home.findViewById(R.id.all_composite_tv).performClick();
        StandIn.waitFor(() -> names(goods).get(0).equals("夏洛莱架子牛"));
        assertEquals(Arrays.asList("夏洛莱架子牛", "利木赞育肥牛", "安格斯犊牛", "西门塔尔架子牛", "夏洛莱母牛"), names(goods));
    }

    /**
     * Reads the goods names in row order.
     */
    private static List<String> names(RecyclerView goods) {
        return Market.texts(goods, R.id.name_list_tv);
    }

    @Test
    public void homeBigImageListsTheGoodsOfItsLinkType() {
        // linkType 8 selects the goods the big home image links to, here two calves.
        Intent intent = new Intent().setClassName("com.selnovex.app", GoodsListActivity.class.getName()).putExtra("linkType", "8");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.all_shop_rv);
        StandIn.waitFor(() -> names(goods).size() == 2);
        assertEquals(Arrays.asList("西门塔尔犊牛", "安格斯犊牛"), names(goods));
        list.findViewById(R.id.back_iv).performClick();
        // The back arrow closes the list.
        assertEquals(true, list.isFinishing());
    }
}
