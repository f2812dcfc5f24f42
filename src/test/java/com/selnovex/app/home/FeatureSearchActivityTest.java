/*
 * Robolectric tests of FeatureSearchActivity: hot keywords load from the server, and a typed
 * search opens TradingActivity with the key. Each search is also stored in the search_key
 * preference, which feeds the recent-search list. setUp empties that preference, so each test
 * starts with no history and the history heading hidden. The search helper types a key, fires the
 * search editor action and returns the intent that action started.
 */
package com.selnovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.global.SPSaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

/** The home search bar's page: hot keywords from the server, recent searches, then the trading list. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSearchActivityTest {
    private Context context;

    @Before
    public void setUp() throws IOException {
        StandIn.server();
        context = RuntimeEnvironment.getApplication();
        // An empty value is the no-history state; without it, keys saved by an earlier test would
        // show.
        SPSaveData.putValue(context, "search_key", "");
    }

    /**
     * Returns the next intent from the started-activity queue, or null if the search started
     * nothing.
     */
    private static Intent search(FeatureSearchActivity activity, String key) {
        EditText keyEt = activity.findViewById(R.id.key_et);
        // the page hides the keyboard of the focused view (Robolectric tracks focus for getCurrentFocus itself)
        shadowOf(activity).setCurrentFocus(keyEt);
        keyEt.setText(key);
        // onEditorAction with IME_ACTION_SEARCH runs the field's action listener as the keyboard's
        // search key would.
        keyEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchFromTheHomeBar() {
        FeatureSearchActivity activity = Robolectric.buildActivity(FeatureSearchActivity.class,
                new Intent(context, FeatureSearchActivity.class)).setup().get();
        RecyclerView hot = activity.findViewById(R.id.hot_rv);
        StandIn.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // The server answers with four hot keywords; while there is no history the history heading
        // stays GONE.
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_search_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.history_tv).getVisibility());

        Intent trading = search(activity, "安格斯");
        assertEquals(TradingActivity.class.getName(), trading.getComponent().getClassName());
        assertEquals("安格斯", trading.getStringExtra("key"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_tv).getVisibility());
        RecyclerView history = activity.findViewById(R.id.shop_rv);
        // HomeViews.tap lays the history out so the row's holder exists; the click on that row's
        // city_tv then searches again with its key.
        HomeViews.tap(history, 0);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.city_tv).performClick();
        assertEquals("安格斯", shadowOf(activity).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void recentSearchesKeepTheLastFiveNewestFirst() {
        FeatureSearchActivity activity = Robolectric.buildActivity(FeatureSearchActivity.class,
                new Intent(context, FeatureSearchActivity.class)).setup().get();
        // 二 is searched twice. The repeat moves it to the front instead of adding a copy, and only
        // five keys are kept, so 一 drops out. After 五 the order is 五 四 三 二 一; 二 makes it 二 五 四 三
        // 一; 六 makes it 六 二 五 四 三.
        for (String key : new String[]{"一", "二", "三", "四", "五", "二", "六"}) {
            search(activity, key);
        }
        // The preference holds the keys joined by commas, newest first, and the list shows one row
        // per key.
        assertEquals(Arrays.asList("六", "二", "五", "四", "三"),
                Arrays.asList(SPSaveData.getString(context, "search_key").split(",")));
        RecyclerView history = activity.findViewById(R.id.shop_rv);
        assertEquals(5, history.getAdapter().getItemCount());
    }
}
