/*
 * One Robolectric test follows the technical-articles path from the section screen's tabs through
 * a section's paged "more" list to an article. It then collects the article from the share sheet
 * and finds it under 我的收藏. The Content helpers run the screens' delayed loads, give lists a size
 * so rows are bound, and read the rows. Extra articles go straight into the shared content data
 * before the "more" list is opened, so it has more than one page.
 */
package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.Uinew.mine.WoDeShouCangActivity;
import com.selnovex.app.cow.CowSecondMoreActivity;
import com.selnovex.app.cow.FosterCowActivity;
import com.selnovex.app.home.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Technical articles by section, a sub-section's paged list, an article; share and collect it. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        Content.login();
    }

    @Test
    public void sectionsThenMoreThenArticleCollected() throws Exception {
        FosterCowActivity cow = Robolectric.buildActivity(FosterCowActivity.class).setup().get();
        TabLayout tabs = cow.findViewById(R.id.tab_layout);
        // The tabs arrive after the sections load.
        StandIn.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("养殖技术", tabs.getTabAt(0).getText().toString());

        Fragment first = cow.getSupportFragmentManager().getFragments().get(0);
        // Runs the fragment's delayed load before its rows are counted.
        Content.settle();
        StandIn.waitFor(() -> Content.count(first.getView()) == 2);
        View section = Content.row(first.getView(), 0);
        // the section's title above its latest articles
        assertEquals("育肥管理", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        View articles = section.findViewById(R.id.rv_item_news);
        assertEquals("肉牛育肥期的饲养要点", ((TextView) articles.findViewById(R.id.tv_title)).getText().toString());

        // more of the section: 12 articles, 10 a page
        for (int i = 1; i <= 11; i++) {
            Content.data().articles.add(Content.article("育肥第" + i + "讲", 1, 11));
        }
        section.findViewById(R.id.tv_check_more).performClick();
        Intent more = shadowOf(cow).getNextStartedActivity();
        assertEquals(CowSecondMoreActivity.class.getName(), more.getComponent().getClassName());
        CowSecondMoreActivity list = Robolectric.buildActivity(CowSecondMoreActivity.class, more).setup().get();
        View root = list.findViewById(android.R.id.content);
        StandIn.waitFor(() -> Content.count(root) == 10);
        Content.row(root, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The first row opens the article seeded as the section's latest.
        assertEquals("https://content.example/a/1", open.getStringExtra("detail_url"));
        Content.scrollToEnd(root);
        StandIn.waitFor(() -> Content.count(root) == 12);

        // share, then collect
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        ViewGroup topBar = detail.findViewById(R.id.top_bar);
        // Child 3 of the top bar is the share action, which must be visible.
        assertEquals(View.VISIBLE, topBar.getChildAt(3).getVisibility());
        topBar.getChildAt(3).performClick();
        Content.settle();
        // The share sheet is the fragment added most recently.
        Fragment share = last(detail.getSupportFragmentManager().getFragments());
        share.getView().findViewById(R.id.iv_shoucang).performClick();
        Content.assertToast("收藏成功");
        // it is among my collections (我的收藏)
        WoDeShouCangActivity mine = Robolectric.buildActivity(WoDeShouCangActivity.class).setup().get();
        View collected = mine.findViewById(android.R.id.content);
        StandIn.waitFor(() -> Content.count(collected) == 1);
        assertEquals("肉牛育肥期的饲养要点", ((TextView) Content.row(collected, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, failing the test.
     */
    private static Fragment last(List<Fragment> fragments) {
        return fragments.get(fragments.size() - 1);
    }
}
