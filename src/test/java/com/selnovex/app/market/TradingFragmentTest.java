/*
 * Robolectric tests for the trading tab. setUp hosts a TradingFragment in a plain
 * FragmentActivity, finds its trading_rv list and waits for the first page of ten rows, so every
 * test starts from that loaded page. The tests then use the sort headers, the search box, the
 * region chooser, the filter popup and row taps, and read the list back through names(). tearDown
 * calls Market.answered() and unregisters the fragment from the default EventBus. The last test
 * opens TradingActivity with a key extra instead.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.trading.RegionChooseActivity;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.fragment.TradingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Browse the market in the trading tab (hosted as ZMainActivity will host it) and in TradingActivity. */
@RunWith(RobolectricTestRunner.class)
public class TradingFragmentTest {
    /**
     * Built anew in setUp for each test.
     */
    private FragmentActivity host;
    private TradingFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // A bare FragmentActivity hosts the fragment in android.R.id.content.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TradingFragment();
        // commitNow attaches the fragment at once, so trading_rv can be found on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = host.findViewById(R.id.trading_rv);
        // Every test below assumes the first page of ten rows is already shown.
        waitRows(10);
    }

    @After
    public void tearDown() {
        Market.answered();
        // Keeps the fragment of one test from receiving events posted during later tests.
        EventBus.getDefault().unregister(fragment);
    }

    /**
     * Reads the names under name_list_tv afresh on each call.
     */
    private List<String> names() {
        return Market.texts(list, R.id.name_list_tv);
    }

    private void waitRows(int n) {
        StandIn.waitFor(() -> names().size() == n);
    }

    private void waitFirst(String name) {
        // The isEmpty check keeps get(0) from throwing while the list has no rows.
        StandIn.waitFor(() -> !names().isEmpty() && names().get(0).equals(name));
    }

    @Test
    public void sortsByPriceAndStockAndPages() {
        // cheapest first, ten to a page
        assertEquals("西门塔尔犊牛", names().get(0));
        // An upward pull of -2000 loads page two, taking the list from 10 to 12 rows.
        Market.pull(host.findViewById(R.id.refresh_Layout110), -2000);
        waitRows(12);
        assertEquals("和牛杂交育肥牛", names().get(11));

        // A price click reverses the cheapest-first default. It also goes back to one page of 10
        // rows, with 和牛杂交育肥牛 first.
        host.findViewById(R.id.price_rl).performClick();
        waitFirst("和牛杂交育肥牛");
        assertEquals(10, names().size());
        // The first inventory click puts 西门塔尔犊牛 then 安格斯犊牛 first. The second click puts 和牛杂交育肥牛
        // then 利木赞育肥牛 first.
        host.findViewById(R.id.inventory_rl).performClick();
        waitFirst("西门塔尔犊牛");
        assertEquals("安格斯犊牛", names().get(1));
        host.findViewById(R.id.inventory_rl).performClick();
        waitFirst("和牛杂交育肥牛");
        assertEquals("利木赞育肥牛", names().get(1));

        // pull to refresh keeps the order and starts again at page 1
        Market.pull(host.findViewById(R.id.refresh_Layout110), 2000);
        // No waitFor follows this call: the checks below read the list straight after
        // Market.answered() returns.
        Market.answered();
        assertEquals(10, names().size());
        assertEquals("和牛杂交育肥牛", names().get(0));
    }

    @Test
    public void searchesByKeywordAndShowsTheEmptyState() {
        EditText search = host.findViewById(R.id.search_et);
        // The EditText takes focus and is reported as the host's current focus before the editor
        // action is sent.
        search.requestFocus();
        shadowOf(host).setCurrentFocus(search);
        search.setText("安格斯");
        // IME_ACTION_SEARCH runs the keyword search; 安格斯 matches three goods.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(3);
        assertEquals(Arrays.asList("安格斯犊牛", "安格斯育肥牛", "安格斯母牛"), names());

        // A keyword with no matches shows ti_tv and hides refresh_Layout110.
        search.setText("水牛");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> host.findViewById(R.id.ti_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.refresh_Layout110).getVisibility());
    }

    @Test
    public void regionChosenInRegionChooseFiltersTheList() {
        // region_rl starts RegionChooseActivity with which set to "0".
        host.findViewById(R.id.region_rl).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RegionChooseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0", opened.getStringExtra("which"));

        ActivityController<RegionChooseActivity> region = Robolectric.buildActivity(RegionChooseActivity.class, opened).setup();
        RecyclerView hot = region.get().findViewById(R.id.hot_rv);
        StandIn.waitFor(() -> Market.texts(hot, R.id.city_tv).contains("长春市"));
        // The city is found by its text, because its position in the hot list is not fixed.
        Market.clickRow(hot, Market.texts(hot, R.id.city_tv).indexOf("长春市"));
        // Picking a city finishes the chooser. The fragment then shows 长春市 in all_city_tv and
        // lists only four goods.
        assertTrue(region.get().isFinishing());

        waitRows(4);
        assertEquals("长春市", ((TextView) host.findViewById(R.id.all_city_tv)).getText().toString());
        assertEquals(Arrays.asList("西门塔尔架子牛", "夏洛莱架子牛", "利木赞育肥牛", "夏洛莱母牛"), names());
    }

    @Test
    public void filtersByConditionAndResets() {
        // filter_rl shows a PopupWindow, which the test takes as the latest one from the shadow
        // application.
        host.findViewById(R.id.filter_rl).performClick();
        PopupWindow pop = shadowOf(host.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        RecyclerView catalogs = content.findViewById(R.id.condition2_Rv);
        RecyclerView sexes = content.findViewById(R.id.condition5_Rv);
        // The breed rows count as loaded once 安格斯 is among them.
        StandIn.waitFor(() -> Market.texts(catalogs, R.id.city_tv).contains("安格斯"));
        // another breed first, then 安格斯 in its place
        catalogs.findViewHolderForAdapterPosition(Market.texts(catalogs, R.id.city_tv).indexOf("安格斯") == 0 ? 1 : 0)
                .itemView.findViewById(R.id.city_tv).performClick();
        // Each click is followed by Market.layout on the same list before the next position is
        // looked up.
        Market.layout(catalogs);
        catalogs.findViewHolderForAdapterPosition(Market.texts(catalogs, R.id.city_tv).indexOf("安格斯"))
                .itemView.findViewById(R.id.city_tv).performClick();
        Market.layout(catalogs);
        sexes.findViewHolderForAdapterPosition(Market.texts(sexes, R.id.city_tv).indexOf("母"))
                .itemView.findViewById(R.id.city_tv).performClick();
        Market.layout(sexes);
        // sure_btn applies the breed and 母 choices and closes the popup; two goods come back.
        content.findViewById(R.id.sure_btn).performClick();
        waitRows(2);
        assertEquals(Arrays.asList("安格斯犊牛", "安格斯母牛"), names());
        assertTrue(!pop.isShowing());

        host.findViewById(R.id.filter_rl).performClick();
        // reset_btn in a newly opened popup brings back the full first page of ten rows.
        shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.reset_btn).performClick();
        waitRows(10);
    }

    @Test
    public void opensTheTappedItem() {
        // Row 1 of the default first page carries goodId G6.
        Market.clickRow(list, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.selnovex.app.KNDetailActivity", opened.getComponent().getClassName());
        assertEquals("G6", opened.getStringExtra("goodId"));
    }

    @Test
    public void tradingActivityListsTheKeyItWasOpenedWith() {
        // The key 鲁西黄牛 lists two goods whose names contain it.
        Intent intent = new Intent().putExtra("key", "鲁西黄牛");
        TradingActivity trading = Robolectric.buildActivity(TradingActivity.class,
                intent.setClassName("com.selnovex.app", TradingActivity.class.getName())).setup().get();
        RecyclerView rows = trading.findViewById(R.id.trading_rv);
        StandIn.waitFor(() -> Market.texts(rows, R.id.name_list_tv).size() == 2);
        assertEquals(Arrays.asList("鲁西黄牛", "鲁西黄牛母牛"), Market.texts(rows, R.id.name_list_tv));
        // tearDown unregisters only the fragment, so this activity is unregistered here.
        EventBus.getDefault().unregister(trading);
    }
}
