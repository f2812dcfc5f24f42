/*
 * Checks the encyclopedia list and article screen, and the web pages opened by the home tiles.
 * setUp keeps the server and the application context and logs out, so each test starts without a
 * user. Only the tile test logs in, and it does so after the feature data has been fetched, to get
 * a token for the pages that need one. The web screens are built from url and title extras made by
 * page, their loads are read from ShadowWebView, and their title bars are read through title.
 */
package com.selnovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.feature.CattleActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.model.FeatureData;
import com.selnovex.server.SelnovexServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.List;

/** 养牛宝典, and the web pages the home tiles open (肉牛行情, 牛场管理, 咨询服务, 行业资讯). */
@RunWith(RobolectricTestRunner.class)
public class CattleContentTest {
    private SelnovexServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StandIn.server();
        context = RuntimeEnvironment.getApplication();
        StandIn.logOut();
    }

    /** the home data, as FeatureFragment gets it */
    private FeatureData feature() {
        // Makes the request synchronously and keeps only the response's data.
        return StandIn.call(APIService.getsSelnovexService(context).getFetureInfo()).data;
    }

    /**
     * Builds the intent each web screen reads, with the page address under url and the title bar
     * text under title.
     */
    private static Intent page(Class<?> screen, String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.titlebar_title_txtv)).getText().toString();
    }

    @Test
    public void readTheEncyclopedia() {
        CattleActivity cattle = Robolectric.buildActivity(CattleActivity.class, new Intent(context, CattleActivity.class)).setup().get();
        RecyclerView list = cattle.findViewById(R.id.listView);
        // The list is read only once its adapter exists and holds all 3 articles.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 0 is tapped before anything else, so the next started activity below is that
        // article's.
        HomeViews.tap(list, 0);
        List<String> shown = HomeViews.texts(list);
        // newest first; the article without a cover uses the text-only row
        assertTrue(HomeViews.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("青贮饲料的制作与保存"));
        assertTrue(shown.toString(), shown.contains("犊牛断奶期饲养要点"));
        assertTrue(shown.toString(), shown.contains("2026-11-02"));
        assertEquals("养牛宝典", title(cattle));

        // The tap opens the dictionary article screen, passing the article's id in the id extra.
        Intent open = shadowOf(cattle).getNextStartedActivity();
        assertEquals(CattleDictionaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("a2", open.getStringExtra("id"));
        CattleDictionaryActivity article = Robolectric.buildActivity(CattleDictionaryActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.webView));
        // The article arrives as HTML passed to loadDataWithBaseURL, not as a URL, so its data is
        // searched for the expected text.
        StandIn.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("全株玉米青贮宜在蜡熟期收割"));
        assertEquals("查看详情", title(article));
    }

    @Test
    public void marketQuotesFarmAndConsultingPages() {
        FeatureData feature = feature();
        CattleMarketActivity market = Robolectric.buildActivity(CattleMarketActivity.class,
                page(CattleMarketActivity.class, feature.getBeefMarket(), "肉牛行情")).setup().get();
        // Running the main looper is enough for the market page to load its URL, with no polling
        // needed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://h5.shop-api.example/beefMarket.html", shadowOf((WebView) market.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("肉牛行情", title(market));

        // Logging in returns the token that both logged-in pages must carry at the end of their
        // address.
        String token = HomeViews.logIn(server, context);
        // Each pair holds the expected full address and the expected title; the farm address takes
        // the token after ? and the consulting address after &.
        for (String[] tile : new String[][]{{feature.getFarm() + "?token=" + token, "牛场管理"},
                {feature.getCounseling() + "&token=" + token, "咨询服务"}}) {
            CattleWebViewActivity web = Robolectric.buildActivity(CattleWebViewActivity.class,
                    page(CattleWebViewActivity.class, tile[0], tile[1])).setup().get();
            ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.webView));
            // These screens are polled until a URL has loaded, and then the full address must
            // match exactly.
            StandIn.waitFor(() -> shadow.getLastLoadedUrl() != null);
            assertEquals(tile[0], shadow.getLastLoadedUrl());
            assertTrue(shadow.getLastLoadedUrl().endsWith("token=" + token));
            assertEquals(tile[1], title(web));
        }
    }

    @Test
    public void industryNewsPage() {
        FeatureData feature = feature();
        // The news page is loaded from the feature data's news address, without a login.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, page(NewsActivity.class, feature.getNews(), "行业资讯")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://h5.shop-api.example/news.html", shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("行业资讯", title(news));
    }
}
