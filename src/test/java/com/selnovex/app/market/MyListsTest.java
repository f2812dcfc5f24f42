/*
 * Robolectric tests for the three personal lists reached from the mine screen: collected goods,
 * browsing history and followed stores. Each test logs a user in through Market.login and prepares
 * what the list should show. It does so by calling the collect API, by opening detail screens, or
 * by using the follows the seed data gives. It then starts the list activity and waits for the
 * expected number of rows. Finally it checks row text and the Intent that a row tap starts.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.mine.MyAttentionActivity;
import com.selnovex.app.activity.mine.MyCollectActivity;
import com.selnovex.app.activity.mine.MyRecordActivity;
import com.selnovex.app.api.APIService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Collected goods, browsing history and followed stores, as MineFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * The application context, used for logging in, for getting the API service and for building
     * the detail Intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Called before each test, ahead of any login or API call the test makes.
        StandIn.server();
    }

    /**
     * Finds the screen's list_recycler and returns it only once the texts under textId number
     * exactly count, so callers pass the size of the first load. For twelve collected goods that
     * size is 10.
     */
    private static RecyclerView rowsOf(Activity activity, int count, int textId) {
        RecyclerView rows = activity.findViewById(R.id.list_recycler);
        StandIn.waitFor(() -> Market.texts(rows, textId).size() == count);
        return rows;
    }

    @Test
    public void collectedGoodsComePageByPageAndOpenTheItem() throws Exception {
        // Collections belong to the logged-in user, so the login has to come before the twelve
        // collect calls.
        Market.login(context, "13811110003");
        // Twelve goods is two more than a page: G1..G12 show as 10 rows at first and as 12 after
        // the next page loads.
        for (int i = 1; i <= 12; i++) {
            StandIn.call(APIService.getsSelnovexService(context).getCollect("G" + i));
        }
        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) mine.findViewById(R.id.titlebar_title_txtv)).getText().toString());
        RecyclerView rows = rowsOf(mine, 10, R.id.name_list_tv);
        assertEquals("安格斯育肥牛", Market.texts(rows, R.id.name_list_tv).get(0));
        // A negative pull of -2000 on refresh_Layout loads the next page, so the list grows from
        // 10 to 12 rows rather than being replaced.
        Market.pull(mine.findViewById(R.id.refresh_Layout), -2000);
        StandIn.waitFor(() -> Market.texts(rows, R.id.name_list_tv).size() == 12);
        assertEquals("西门塔尔育肥牛", Market.texts(rows, R.id.name_list_tv).get(11));

        // Row 11 is the last row and opens G1: the list runs newest first, so G1, collected first,
        // sits at the end.
        Market.clickRow(rows, 11);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(KNDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("G1", opened.getStringExtra("goodId"));
    }

    @Test
    public void browsingHistoryListsTheViewedGoodsLatestFirst() throws Exception {
        Market.login(context, "13811110004");
        // G7 is viewed twice, with G3 in between.
        for (String id : new String[]{"G7", "G3", "G7"}) {
            Activity detail = Robolectric.buildActivity(KNDetailActivity.class,
                    new Intent(context, KNDetailActivity.class).putExtra("goodId", id)).setup().get();
            // The loop moves on only after the detail name has text, so each visit's load has come
            // back before the next visit starts.
            StandIn.waitFor(() -> ((TextView) detail.findViewById(R.id.detail_name_tv)).length() > 0);
        }
        MyRecordActivity record = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        RecyclerView rows = rowsOf(record, 2, R.id.name_list_tv);
        // Three visits give two rows: the repeated G7 is listed once, and its later view puts it
        // ahead of G3.
        assertEquals(Arrays.asList("鲁西黄牛", "西门塔尔犊牛"), Market.texts(rows, R.id.name_list_tv));
        Market.clickRow(rows, 1);
        assertEquals("G3", shadowOf(record).getNextStartedActivity().getStringExtra("goodId"));
    }

    @Test
    public void followedStoresOpenTheStoreHome() throws Exception {
        // seed-market.json: 13800000001 follows 草原肉牛合作社
        Market.login(context, "13800000001");
        MyAttentionActivity follows = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // Followed stores show their name under name_tv rather than name_list_tv, so rowsOf is
        // given that id.
        RecyclerView rows = rowsOf(follows, 1, R.id.name_tv);
        assertEquals("草原肉牛合作社", Market.texts(rows, R.id.name_tv).get(0));
        assertEquals("吉林省长春市双阳区", Market.texts(rows, R.id.address_tv).get(0));
        Market.clickRow(rows, 0);
        Intent opened = shadowOf(follows).getNextStartedActivity();
        assertEquals("com.selnovex.app.shop.StoreHomeActivity", opened.getComponent().getClassName());
        // The row hands StoreHomeActivity both the store id and the store name as extras.
        assertEquals("S2", opened.getStringExtra("storeId"));
        assertEquals("草原肉牛合作社", opened.getStringExtra("storeName"));
    }
}
