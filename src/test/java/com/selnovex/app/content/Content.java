package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.server.ContentEndpoints;
import com.selnovex.server.Store;
import com.syralio.oceans.pagingload.PagingLoadView;
import com.syralio.oceans.widget.TopBar;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Logs in through the stand-in's store, hosts fragments that nothing hosts, and reads the paged lists. */
final class Content {
    private static int users;

    private Content() {
    }

    /**
     * Turns the IOException into an unchecked one, so callers and lambdas need not declare it.
     */
    static Store store() {
        try {
            return StandIn.server().store();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static ContentEndpoints.ContentData data() {
        return ContentEndpoints.data(store());
    }

    /** a new user, logged in as ZLoginActivity saves it; returns the phone */
    static String login() throws Exception {
        // A phone of 1390000 and four digits: user 1 gives "13900000001". From user 10000 on, the
        // number grows to 12 digits.
        String phone = String.format("1390000%04d", ++users);
        StandIn.logIn(phone, "用户" + users);
        return phone;
    }

    /** runs the screens' delayed loads (500 ms) and what is due */
    static void settle() {
        // 600 ms covers the 500 ms delay and runs whatever else falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** the title a tab shows: the text of its custom view */
    static String tabTitle(View root, int position) {
        com.google.android.material.tabs.TabLayout tabs = root.findViewById(R.id.tab_layout);
        settle();
        // Null when the tab has no custom view. Otherwise the view's first child must be a
        // TextView.
        View custom = tabs.getTabAt(position).getCustomView();
        return custom == null ? null : ((android.widget.TextView) ((android.view.ViewGroup) custom).getChildAt(0)).getText().toString();
    }

    /** the fragment in a plain FragmentActivity, shown to the user as its pager would */
    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow so the fragment has its view before it is made visible.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment does not load until it is marked visible, as its pager would mark it.
        fragment.setUserVisibleHint(true);
        settle();
        return fragment;
    }

    static RecyclerView list(View root) {
        // Measures and lays out at 1080 x 1200 on every call, so the rows that fit are bound and
        // can be found by position.
        RecyclerView list = ((PagingLoadView) root.findViewById(R.id.page_load_view)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list;
    }

    static int count(View root) {
        // Counts adapter items, not rows laid out.
        return list(root).getAdapter().getItemCount();
    }

    static void assertToast(String text) {
        // Waits, because the toast may come only after the server replies.
        StandIn.waitFor(() -> text.equals(StandIn.toast()));
    }

    /** types text into the screen's field, as the user does */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Focus first, as a user's tap gives it, before the text changes.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** the title bar's right-hand action (提交), as the user sees it */
    static TextView submit(Activity activity) {
        TextView submit = ((TopBar) activity.findViewById(R.id.top_bar)).getTvRight();
        // Fails if the action is hidden.
        assertEquals(View.VISIBLE, submit.getVisibility());
        return submit;
    }

    /** scrolls the list to its end, as the user does to load more */
    static void scrollToEnd(View root) {
        // a phone screen shows fewer rows than a page of 10: scroll through them at that height
        RecyclerView list = list(root);
        // list(root) just laid it out at 1200; shrink it to 480 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 480);
        // Farther than any list here, so this reaches the end.
        list.scrollBy(0, 100000);
        settle();
    }

    /** the bound row at position */
    static View row(View root, int position) {
        // Throws NullPointerException when that position is not laid out within the 1200 px
        // list().
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    static ContentEndpoints.Article article(String title, int classifyId, int secondId) {
        ContentEndpoints.Article article = new ContentEndpoints.Article();
        article.title = title;
        article.classifyId = classifyId;
        article.secondClassifyId = secondId;
        article.author = "测试";
        // The url comes from the title, so distinct titles give distinct urls.
        article.detailUrl = "https://content.example/t/" + title;
        article.imageUrls = "";
        article.releaseDate = "2026-11-30 08:00:00";
        return article;
    }
}
