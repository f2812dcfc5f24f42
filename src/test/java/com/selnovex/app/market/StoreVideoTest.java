/*
 * A Robolectric test for a store's live video list and player. GoodsVideoListActivity is started
 * with a token, a store id and a store name, and it lists six camera rows. A tapped row starts
 * LookVideoActivity, which loads that row's live address into its WebView.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.shop.GoodsVideoListActivity;
import com.selnovex.app.shop.LookVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A store's live farm videos (GoodsVideoList, then LookVideo). */
@RunWith(RobolectricTestRunner.class)
public class StoreVideoTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    /**
     * Builds the list screen for store S3, with the token under token_data. The store name also
     * becomes the screen title, as the title check below shows.
     */
    private static GoodsVideoListActivity videos(String token) {
        Intent intent = new Intent().setClassName("com.selnovex.app", GoodsVideoListActivity.class.getName())
                .putExtra("token_data", token).putExtra("storeId", "S3").putExtra("storeName", "云朵农庄");
        return Robolectric.buildActivity(GoodsVideoListActivity.class, intent).setup().get();
    }

    @Test
    public void liveCamerasListAndPlayTheTappedOne() {
        GoodsVideoListActivity list = videos("at.ys7-token");
        assertEquals("云朵农庄实况视频", ((TextView) list.findViewById(R.id.shop_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.all_shop_rv);
        // This store is expected to list six camera rows.
        StandIn.waitFor(() -> Market.texts(rows, R.id.name_list_tv).size() == 6);
        assertEquals(Arrays.asList("青山农庄-南墙中部向西", "青山农庄-小牛舍走廊向西", "青山农庄-犊牛西南角向北"),
                Market.texts(rows, R.id.name_list_tv).subList(0, 3));

        Market.clickRow(rows, 2);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(LookVideoActivity.class.getName(), play.getComponent().getClassName());
        // position carries the adapter index of the tapped row, which is 2 here.
        assertEquals(2, play.getIntExtra("position", -1));
        // channels 1, 9, 10, ... are kept; the third is channel 10
        assertEquals("https://open.ys7.com/ezopen/h5/live?channel=10", play.getStringExtra("liveAddress"));

        // The player is built from the very Intent that the list started, so it receives the same
        // liveAddress extra.
        LookVideoActivity look = Robolectric.buildActivity(LookVideoActivity.class, play).setup().get();
        WebView web = look.findViewById(R.id.webView);
        assertEquals("https://open.ys7.com/ezopen/h5/live?channel=10", shadowOf(web).getLastLoadedUrl());
    }
}
