/*
 * Robolectric tests of FeatureFragment hosted in a bare FragmentActivity. Each test builds the
 * activity, adds the fragment, waits for the goods list to fill from the server that
 * StandIn.server() starts, then taps rows through HomeViews and checks the Intent each tap starts.
 * setUp logs out before every test, so tiles that need a user open the login screen until
 * HomeViews.logIn registers one. getNextStartedActivity pops one intent from the shadow's queue
 * per call, so reads must follow taps in the same order or a check would see another tap's intent.
 */
package com.selnovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.feature.CattleAccountActivity;
import com.selnovex.app.activity.feature.CattleActivity;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.fragment.FeatureFragment;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.shop.GoodsListActivity;
import com.selnovex.app.shop.ShopListActivity;
import com.selnovex.server.SelnovexServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;

/** The home tab (首页), hosted in a plain FragmentActivity until ZMainActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFragmentTest {
    /**
     * Passed to HomeViews.logIn in loginGatedTilesLeadToLoginFirst; assigned anew in every setUp.
     */
    private SelnovexServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Started before any activity is built, so the fragment's load in home() has a server to
        // answer it.
        server = StandIn.server();
        context = RuntimeEnvironment.getApplication();
        // Each test starts logged out; a token left by an earlier test would otherwise let the
        // gated tiles skip the login screen.
        StandIn.logOut();
    }

    /**
     * setup() takes the activity through create, start and resume. commitNow attaches the fragment
     * to the content frame synchronously, so its views exist when this returns; a plain commit
     * would defer that to the looper.
     */
    private FragmentActivity home() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeatureFragment()).commitNow();
        return activity;
    }

    /**
     * Returns the goods list only after its adapter reports at least one row. Every test passes
     * this gate before tapping, so tiles, cards and goods are all read from the same loaded home
     * data.
     */
    private static RecyclerView goods(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.feature_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void dashboardShowsTheServersHome() {
        FragmentActivity activity = home();
        RecyclerView list = goods(activity);
        RecyclerView tiles = activity.findViewById(R.id.recycler_tab);
        RecyclerView cards = activity.findViewById(R.id.home_recycler_view2);
        // Row 0 is tapped before the asserts, so its detail intent is already queued when it is
        // read below.
        HomeViews.tap(list, 0);

        // Eight tiles, four cards and three goods rows come from the home response.
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount());
        // HomeViews.texts walks only VISIBLE views, so a text inside a hidden branch of the scroll
        // view would not count.
        List<String> shown = HomeViews.texts(activity.findViewById(R.id.distance_scrollview));
        assertTrue(shown.toString(), shown.contains("养牛账本"));
        assertTrue(shown.toString(), shown.contains("牧场规划"));
        assertTrue(shown.toString(), shown.contains("西门塔尔架子牛"));
        assertTrue(shown.toString(), shown.contains("库存22"));
        assertTrue(shown.toString(), shown.contains("安格斯育肥牛"));
        assertTrue(shown.toString(), shown.contains("草原肉牛合作社"));
        // The first goods row opens KNDetailActivity with goodId G9.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(KNDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G9", detail.getStringExtra("goodId"));
        // the card's good is the market's: its detail loads
        KNDetailActivity page = Robolectric.buildActivity(KNDetailActivity.class, detail).setup().get();
        // Building KNDetailActivity from the very intent the row started shows that the id
        // resolves on the server: the name field must fill with the product name the home list
        // showed.
        StandIn.waitFor(() -> "西门塔尔架子牛".equals(((android.widget.TextView) page.findViewById(R.id.detail_name_tv)).getText().toString()));
    }

    @Test
    public void tilesAndCardsOpenTheirScreens() {
        FragmentActivity activity = home();
        goods(activity);
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView tiles = activity.findViewById(R.id.recycler_tab);
        RecyclerView cards = activity.findViewById(R.id.home_recycler_view2);

        // For tile 0 only the target class is checked.
        HomeViews.tap(tiles, 0);
        assertEquals(CattleActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        HomeViews.tap(tiles, 1);
        // Tiles 1 and 2 open web screens, so their url and title extras are checked as well as the
        // class.
        Intent market = shadow.getNextStartedActivity();
        assertEquals(CattleMarketActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("https://h5.shop-api.example/beefMarket.html", market.getStringExtra("url"));
        assertEquals("肉牛行情", market.getStringExtra("title"));
        HomeViews.tap(tiles, 2);
        Intent news = shadow.getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://h5.shop-api.example/news.html", news.getStringExtra("url"));
        // Tile 5 opens a single product's detail with goodId G6 rather than a list.
        HomeViews.tap(tiles, 5);
        Intent supplies = shadow.getNextStartedActivity();
        assertEquals(KNDetailActivity.class.getName(), supplies.getComponent().getClassName());
        assertEquals("G6", supplies.getStringExtra("goodId"));
        HomeViews.tap(tiles, 7);
        assertEquals(ShopListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Card 1 passes linkType 8 to the trading list; card 3 opens a web page with its own
        // title.
        HomeViews.tap(cards, 1);
        Intent trading = shadow.getNextStartedActivity();
        assertEquals(TradingActivity.class.getName(), trading.getComponent().getClassName());
        assertEquals("8", trading.getStringExtra("linkType"));
        HomeViews.tap(cards, 3);
        Intent design = shadow.getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), design.getComponent().getClassName());
        assertEquals("https://h5.shop-api.example/design.html", design.getStringExtra("url"));
        assertEquals("牧场规划设计", design.getStringExtra("title"));

        // big_iv and home_search_img are plain views, not list rows, so performClick on them needs
        // no layout pass.
        activity.findViewById(R.id.big_iv).performClick();
        Intent big = shadow.getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("5", big.getStringExtra("linkType"));
        activity.findViewById(R.id.home_search_img).performClick();
        assertEquals(FeatureSearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginGatedTilesLeadToLoginFirst() {
        FragmentActivity activity = home();
        goods(activity);
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView tiles = activity.findViewById(R.id.recycler_tab);
        // The same three tiles are checked in a loop; the tile number in the message names the one
        // that failed.
        for (int tile : new int[]{3, 4, 6}) {
            HomeViews.tap(tiles, tile);
            assertEquals("tile " + tile, ZLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // HomeViews.logIn numbers each user from a static counter, so every call registers a new
        // phone; the token it returns is the one the tiles must append.
        String token = HomeViews.logIn(server, context);
        HomeViews.tap(tiles, 3);
        assertEquals(CattleAccountActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        HomeViews.tap(tiles, 4);
        Intent farm = shadow.getNextStartedActivity();
        assertEquals(CattleWebViewActivity.class.getName(), farm.getComponent().getClassName());
        // Tile 4 puts the token as the only query parameter, while tile 6 puts it after a from
        // parameter, so both urls are compared in full.
        assertEquals("https://h5.shop-api.example/farm.html?token=" + token, farm.getStringExtra("url"));
        HomeViews.tap(tiles, 6);
        Intent counseling = shadow.getNextStartedActivity();
        assertEquals("https://h5.shop-api.example/counseling.html?from=app&token=" + token, counseling.getStringExtra("url"));
        assertEquals("咨询服务", counseling.getStringExtra("title"));
    }

    @Test
    public void withNoNetworkTheRetryViewShows() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check read offline; it has to be set before
        // home() creates the fragment.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FragmentActivity activity = home();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_non_internet).getVisibility());
        // The content is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.distance_scrollview).getVisibility());
        // Calling goods() afterwards requires the list to fill despite the offline state seen at
        // creation.
        goods(activity);
    }
}
