/*
 * Robolectric tests of CattleSearchActivity: hot keywords load from the server, and tapping one or
 * typing a key opens TradingActivity with that key. Each search is recorded in a history list kept
 * in the search_key preference. setUp clears that preference before building the activity, so both
 * tests start with an empty history. searchFor types a key, fires the search editor action and
 * returns the started intent. Clearing history goes through a confirm dialog: its no button keeps
 * the rows, and its yes button empties them and hides the heading.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.feature.CattleSearchActivity;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.global.SPSaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Search with hot keywords and a local history that leads to the market list. */
@RunWith(RobolectricTestRunner.class)
public class CattleSearchTest {
    private CattleSearchActivity search;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Cleared before the activity is built, so the history it shows at start is empty.
        SPSaveData.putValue(RuntimeEnvironment.getApplication(), "search_key", "");
        search = Robolectric.buildActivity(CattleSearchActivity.class).setup().get();
    }

    private Intent searchFor(String key) {
        EditText keyEt = search.findViewById(R.id.key_et);
        // Focus is set on the view and on the shadow, so the activity finds a focused view when it
        // reads the current focus after searching.
        keyEt.requestFocus();
        shadowOf(search).setCurrentFocus(keyEt);
        keyEt.setText(key);
        keyEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void hotAndTypedKeywordsOpenTheMarketListWithThatKey() {
        RecyclerView hot = search.findViewById(R.id.hot_rv);
        // The hot list becomes VISIBLE once keywords arrive, so visibility is the condition waited
        // on.
        StandIn.waitFor(() -> hot.getVisibility() == View.VISIBLE);
        // Market.texts reads city_tv from each laid-out row in order; position 1 is the keyword
        // tapped next.
        assertEquals(Arrays.asList("西门塔尔", "安格斯", "育肥牛", "犊牛"), Market.texts(hot, R.id.city_tv));
        hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.city_tv).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TradingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("安格斯", opened.getStringExtra("key"));

        opened = searchFor("架子牛");
        assertEquals(TradingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("架子牛", opened.getStringExtra("key"));
        RecyclerView history = search.findViewById(R.id.shop_rv);
        // History is newest first, and the tapped hot keyword was recorded too: the typed key sits
        // ahead of it.
        assertEquals(Arrays.asList("架子牛", "安格斯"), Market.texts(history, R.id.city_tv));
    }

    @Test
    public void historyKeepsTheLatestFiveAndIsClearedOnlyAfterConfirming() {
        // Six searches against a limit of five: the oldest, 一, drops out.
        for (String key : new String[]{"一", "二", "三", "四", "五", "六"}) {
            searchFor(key);
        }
        RecyclerView history = search.findViewById(R.id.shop_rv);
        assertEquals(Arrays.asList("六", "五", "四", "三", "二"), Market.texts(history, R.id.city_tv));
        // a history row searches again and moves to the top
        history.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.city_tv).performClick();
        assertEquals("三", shadowOf(search).getNextStartedActivity().getStringExtra("key"));
        assertEquals(Arrays.asList("三", "六", "五", "四", "二"), Market.texts(history, R.id.city_tv));

        search.findViewById(R.id.delete_history_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_no1 cancels the dialog, so all five rows stay.
        confirm.findViewById(R.id.tv_no1).performClick();
        assertEquals(5, Market.texts(history, R.id.city_tv).size());

        search.findViewById(R.id.delete_history_iv).performClick();
        // tv_yes1 confirms: the rows go and the history heading turns GONE.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes1).performClick();
        assertEquals(0, Market.texts(history, R.id.city_tv).size());
        assertEquals(View.GONE, search.findViewById(R.id.history_tv).getVisibility());
    }
}
