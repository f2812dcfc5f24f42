/*
 * Checks that both tabs of the search screen, articles and questions, follow the query text, and
 * that the article tab loads in pages of ten. Eleven matching articles and one matching question
 * are added, and each text change is followed by a wait for the counts it should produce. The
 * fragment helper finds a tab's fragment by its class.
 */
package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.search.SearchActivity;
import com.selnovex.app.home.search.SearchArticleFragment;
import com.selnovex.app.home.search.SearchQuestionFragment;
import com.selnovex.server.ContentEndpoints;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search articles and questions as you type, in two tabs, with load more. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typingSearchesBothTabsAndLoadsMore() throws Exception {
        StandIn.server();
        Content.login();
        // Eleven matches fill one page of 10 and leave 1 for load more.
        for (int i = 1; i <= 11; i++) {
            Content.data().articles.add(Content.article("犊牛断奶第" + i + "课", 1, 12));
        }
        ContentEndpoints.Question question = new ContentEndpoints.Question();
        question.questionId = 77;
        question.title = "犊牛断奶后拉稀";
        question.creator = "李四";
        question.createDate = "2026-11-30 10:00:00";
        Content.data().questions.add(question);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("文章", Content.tabTitle(search.getWindow().getDecorView(), 0));
        assertEquals("问答", Content.tabTitle(search.getWindow().getDecorView(), 1));
        View articles = fragment(search, SearchArticleFragment.class).getView();
        View questions = fragment(search, SearchQuestionFragment.class).getView();
        // Before any text is typed the article tab already shows a first page.
        StandIn.waitFor(() -> Content.count(articles) == 10);

        ((EditText) search.findViewById(R.id.edt_search)).setText("犊牛断奶");
        // The query still matches 11 articles, so the articles stay at one page of 10 while the
        // questions show 1.
        StandIn.waitFor(() -> Content.count(articles) == 10 && Content.count(questions) == 1);
        assertEquals("犊牛断奶第1课", ((TextView) Content.row(articles, 0).findViewById(R.id.tv_title)).getText().toString());

        Content.scrollToEnd(articles);
        StandIn.waitFor(() -> Content.count(articles) == 11);
        // Loading more articles leaves the question tab untouched.
        assertEquals(1, Content.count(questions));

        ((EditText) search.findViewById(R.id.edt_search)).setText("没有这样的文章");
        StandIn.waitFor(() -> Content.count(articles) == 0 && Content.count(questions) == 0);
    }

    /**
     * Returns the first fragment of the given class and fails the test with AssertionError when
     * none is attached.
     */
    private static Fragment fragment(SearchActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type);
    }
}
