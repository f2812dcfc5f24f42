/*
 * Covers the news tab titles, the paged industry news, the alliance banner with its join form, and
 * the cow commentary filtered by month. Where the default data is too small, the tests add
 * articles or comments to Content.data() before hosting the fragment. They then wait for the list
 * counts that paging or filtering should give. Helpers build the added comments, make a vertical
 * swipe on the year wheel, and take the last element of a list.
 */
package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.mine.questions.ApplyMeetingActivity;
import com.selnovex.app.news.AllianceFragment;
import com.selnovex.app.news.CowCommentDetailActivity;
import com.selnovex.app.news.CowCommentFragment;
import com.selnovex.app.news.IndustryNewsFragment;
import com.selnovex.app.news.NewsFragment;
import com.selnovex.server.ContentEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Industry news, joining the alliance, the daily commentary by month. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void theNewsTabsShowTheirTitles() throws Exception {
        StandIn.server();
        // Only the tab titles are checked, so no login is needed here.
        View news = Content.host(new NewsFragment()).getView();
        assertEquals("行业资讯", Content.tabTitle(news, 0));
        assertEquals("会议活动", Content.tabTitle(news, 1));
    }

    @Test
    public void industryNewsPagedThenAnArticle() throws Exception {
        StandIn.server();
        Content.login();
        List<ContentEndpoints.Article> news = Content.data().industryNews;
        // Adds 11 articles numbered 2 to 12; with the one already in the data that makes 12, which
        // is one full page of 10 plus 2.
        for (int i = 2; i <= 12; i++) {
            news.add(Content.article("行业资讯" + i, 0, 0));
        }
        IndustryNewsFragment fragment = Content.host(new IndustryNewsFragment());
        View root = fragment.getView();
        // The first page holds 10 rows, and row 0 is the article that was already in the data.
        StandIn.waitFor(() -> Content.count(root) == 10);
        assertEquals("全国肉牛存栏稳中有增", MeetingsTest.text(Content.row(root, 0), R.id.tv_title));
        Content.row(root, 0).performClick();
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // Tapping a row opens the article by its detail_url and detail_title extras.
        assertEquals("https://content.example/n/1", open.getStringExtra("detail_url"));
        assertEquals("全国肉牛存栏稳中有增", open.getStringExtra("detail_title"));
        // Scrolling to the end fetches the next page, which adds the remaining 2 rows.
        Content.scrollToEnd(root);
        StandIn.waitFor(() -> Content.count(root) == 12);
    }

    @Test
    public void allianceBannerThenJoinForm() throws Exception {
        StandIn.server();
        String phone = Content.login();
        AllianceFragment fragment = Content.host(new AllianceFragment());
        BGABanner banner = fragment.getView().findViewById(R.id.banner);
        StandIn.waitFor(() -> banner.getItemCount() == 1);

        // With type 0 the form hides the headcount row, so only name, phone and company are
        // checked.
        Intent intent = new Intent().putExtra("type", 0);
        intent.setClassName("com.selnovex.app", ApplyMeetingActivity.class.getName());
        ApplyMeetingActivity apply = Robolectric.buildActivity(ApplyMeetingActivity.class, intent).setup().get();
        assertEquals(View.GONE, apply.findViewById(R.id.ll_number).getVisibility());
        Content.type(apply, R.id.edt_name, "赵六");
        Content.type(apply, R.id.edt_phone, "13800001111");
        Content.submit(apply).performClick();
        Content.assertToast("公司不能为空，请重新输入！");
        Content.type(apply, R.id.edt_company, "赵家牧场");
        Content.submit(apply).performClick();
        // Unlike the meeting form, this form is finishing as soon as the success toast shows,
        // without any waiting.
        Content.assertToast("提交成功！");
        assertTrue(apply.isFinishing());
        // Alliance members are stored as maps, and the newest is at the end of the list.
        Map<String, String> member = last(Content.data().allianceMembers);
        assertEquals("赵家牧场", member.get("company"));
        assertEquals(phone, member.get("user"));
    }

    @Test
    public void commentaryByMonthThenDetail() throws Exception {
        StandIn.server();
        Content.login();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added; for March, 2 + 1 gives 3, which %02d
        // formats as 03.
        int month = now.get(Calendar.MONTH) + 1;
        // One comment falls in the current month and one in the same month a year earlier; the
        // opening list shows only the current month, so its count is 1.
        Content.data().comments.add(comment(String.format("%d-%02d-05", year, month), "本月牛评"));
        Content.data().comments.add(comment(String.format("%d-%02d-15", year - 1, month), "去年牛评"));

        CowCommentFragment fragment = Content.host(new CowCommentFragment());
        View root = fragment.getView();
        StandIn.waitFor(() -> Content.count(root) == 1);
        assertEquals("本月牛评", MeetingsTest.text(Content.row(root, 0), R.id.tv_comment_content));

        // the year/month dialog: one year back
        root.findViewById(R.id.iv_select_date).performClick();
        // Lets the dialog be added before the fragment manager is read.
        Content.settle();
        // The dialog is taken to be the last fragment the manager holds.
        Fragment dialog = last(fragment.getFragmentManager().getFragments());
        View years = dialog.getView().findViewById(R.id.loop_view_year);
        // Drags up by 40 dp, converted to pixels with the screen density; at a density of 1.5 the
        // finger moves from y 100 to y 40. The test expects this to move the wheel one year back.
        drag(years, 100, 100 - 40 * years.getResources().getDisplayMetrics().density);
        dialog.getView().findViewById(R.id.tv_complete).performClick();
        StandIn.waitFor(() -> Content.count(root) == 1
                && "去年牛评".equals(MeetingsTest.text(Content.row(root, 0), R.id.tv_comment_content)));
        // The row shows the year of the comment it lists, which here is the previous year.
        assertEquals(String.valueOf(year - 1), MeetingsTest.text(Content.row(root, 0), R.id.tv_year));

        Content.row(root, 0).performClick();
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        CowCommentDetailActivity detail = Robolectric.buildActivity(CowCommentDetailActivity.class, open).setup().get();
        // The detail shows the content field, which comment builds by appending 的内容 to the title.
        assertEquals("去年牛评的内容", MeetingsTest.text(detail.getWindow().getDecorView(), R.id.tv_detail));
    }

    private static ContentEndpoints.Comment comment(String date, String title) {
        ContentEndpoints.Comment comment = new ContentEndpoints.Comment();
        comment.commentDate = date;
        comment.title = title;
        comment.content = title + "的内容";
        return comment;
    }

    /**
     * Sends down, move and up events 50 ms apart at a fixed x of 10, so only the vertical distance
     * matters.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static <T> T last(List<T> list) {
        // An empty list makes size() - 1 equal -1, and get then throws.
        return list.get(list.size() - 1);
    }
}
