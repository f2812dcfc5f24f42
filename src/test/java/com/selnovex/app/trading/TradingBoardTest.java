/*
 * Drives the cattle-trading screens under Robolectric against the TradeData object that
 * Trade.data() returns, which is also where the screens read their posts and deals. Each test
 * seeds posts or deals into that object directly, builds the screen, and waits with
 * StandIn.waitFor until the asynchronously loaded rows or texts appear. It then follows navigation
 * by taking the Intent the screen started and building the next activity from that same Intent.
 * Every write to TradeData, and every read of it, holds the object's monitor, which the helpers
 * post and last share.
 */
package com.selnovex.app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.Uinew.huoniujiaoyi.BuyFragment;
import com.selnovex.app.home.Uinew.huoniujiaoyi.CallManageActivity;
import com.selnovex.app.home.Uinew.huoniujiaoyi.DetailActivity;
import com.selnovex.app.home.Uinew.huoniujiaoyi.EndFragment;
import com.selnovex.app.home.Uinew.huoniujiaoyi.HuoNiuJiaoYiActivity;
import com.selnovex.app.home.Uinew.huoniujiaoyi.InforReleaseActivity;
import com.selnovex.app.home.Uinew.huoniujiaoyi.SellFragment;
import com.selnovex.server.TransactionEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** The live-cattle board (HuoNiuJiaoYiActivity, no opener in the code): buy/sell posts, search, detail, deals, publish. */
@RunWith(RobolectricTestRunner.class)
public class TradingBoardTest {
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Every test runs logged in under this number, while the posts seeded by post() carry a
        // different owner and contact number.
        Trade.login(context, "13811180001");
    }

    /**
     * tType is 1 for a buy post and 2 for a sell post, and the same numbers come back as the
     * "type" extra of the detail Intent. An unpublished post is expected to stay off the boards.
     */
    private static TransactionEndpoints.Post post(int tType, String title, String location, boolean published) throws IOException {
        TransactionEndpoints.TradeData data = Trade.data();
        // The id counter and the posts list are changed under the same monitor that last() takes,
        // so the id step and the append form one unit against other readers of the object.
        synchronized (data) {
            TransactionEndpoints.Post post = new TransactionEndpoints.Post();
            // Post-increment hands out the current counter and advances it, so each seeded post
            // gets its own id, which the tests compare with the Intent's "id" extra.
            post.id = data.nextId++;
            post.tType = tType;
            post.owner = "13811180002";
            post.published = published;
            post.title = title;
            post.location = location;
            // The detail page is asserted to show this quantity behind its side-specific label,
            // for example "求购数量：12" for a buy post.
            post.qty = "12";
            post.price = "31";
            post.date = "2026-12-01";
            post.contact = "王经理";
            post.phoneNo = "13811180002";
            data.posts.add(post);
            return post;
        }
    }

    /**
     * Only the activity's top-level fragments are searched, and the first instance of the type is
     * returned. If none matches, the AssertionError names the missing class, so a missing tab
     * fails with a readable message.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void buyBoardSearchesAndOpensTheDetailWithItsContact() throws IOException {
        // Three buy posts are seeded: two published ones in different places, and one unpublished
        // one that shares the wanted post's location.
        TransactionEndpoints.Post wanted = post(1, "求购鲁西黄牛犊", "山东聊城", true);
        post(1, "求购夏洛莱", "吉林四平", true);
        post(1, "求购未审核的牛", "山东聊城", false);
        HuoNiuJiaoYiActivity activity = Robolectric.buildActivity(HuoNiuJiaoYiActivity.class).setup().get();
        BuyFragment buy = fragment(activity, BuyFragment.class);
        Trade.pass(600);
        // The list fills asynchronously, so the test waits for at least one row before it reads
        // any texts.
        StandIn.waitFor(() -> Trade.rows(buy.getView()) > 0);
        List<String> shown = Trade.texts(buy.getView());
        assertTrue(shown.contains("求购鲁西黄牛犊"));
        // The unpublished post is absent even though its type and location match, so the list is
        // filtered on the published flag.
        assertFalse(shown.contains("求购未审核的牛"));

        ((EditText) buy.getView().findViewById(R.id.edt_search)).setText("聊城");
        buy.getView().findViewById(R.id.tv_shanxuan).performClick();
        // Searching "聊城" leaves exactly one row: the 四平 post fails the search, and the 聊城 post
        // that also matches stays hidden because it is unpublished.
        StandIn.waitFor(() -> Trade.rows(buy.getView()) == 1);
        // A row holds several texts, so the title is picked out by its prefix instead of by
        // position.
        assertEquals("求购鲁西黄牛犊", Trade.texts(buy.getView()).stream().filter(t -> t.startsWith("求购鲁西")).findFirst().get());

        Trade.tapRow(buy.getView(), 0, 0);
        // getNextStartedActivity removes and returns the Intent the tap started, so a later call
        // would not see it again.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(wanted.id, open.getIntExtra("id", -1));

        // The detail activity is built from the captured Intent, so it loads the post named by
        // that Intent's type and id extras.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("求购鲁西黄牛犊"));
        List<String> page = Trade.texts(detail.getWindow().getDecorView());
        assertTrue(page.contains("求购信息"));
        assertTrue(page.contains("求购数量：12"));
        assertTrue(page.contains("王经理"));
        assertTrue(page.contains("13811180002"));
    }

    @Test
    public void sellDetailShowsItsImagesAndVideo() throws IOException {
        // This sell post gets two file entries, one carrying only an image URL and one carrying
        // only a video URL. The banner check below counts both.
        TransactionEndpoints.Post sale = post(2, "出售西门塔尔公牛", "河北承德", true);
        TransactionEndpoints.File image = new TransactionEndpoints.File();
        image.imageUrl = "http://127.0.0.1/img/x.png";
        TransactionEndpoints.File video = new TransactionEndpoints.File();
        video.videoUrl = "http://127.0.0.1/video/x.mp4";
        sale.fileUrl.add(image);
        sale.fileUrl.add(video);
        HuoNiuJiaoYiActivity board = Robolectric.buildActivity(HuoNiuJiaoYiActivity.class).setup().get();
        SellFragment sell = fragment(board, SellFragment.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.view_pager)).setCurrentItem(1);
        Trade.texts(board.getWindow().getDecorView());
        Trade.pass(600);
        StandIn.waitFor(() -> Trade.texts(sell.getView()).contains("出售西门塔尔公牛"));

        // This detail Intent is built by hand with type 2 and the sale's id, the same extras a tap
        // on the board produces for the buy side.
        Intent open = new Intent(context, DetailActivity.class).putExtra("type", 2).putExtra("id", sale.id);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("出售西门塔尔公牛"));
        assertTrue(Trade.texts(detail.getWindow().getDecorView()).contains("供应数量：12"));
        View banner = detail.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Two banner items are expected, one for each file entry, so the video entry is expected
        // in the banner alongside the image.
        assertEquals(2, ((cn.bingoogolapple.bgabanner.BGABanner) banner).getItemCount());
    }

    @Test
    public void completedDealsOpenTheirDetail() throws IOException {
        TransactionEndpoints.TradeData data = Trade.data();
        // A deal goes into data.deals rather than data.posts, and it carries a buyer and seller in
        // place of an owner and contact.
        TransactionEndpoints.Post deal = new TransactionEndpoints.Post();
        synchronized (data) {
            deal.id = data.nextId++;
            deal.title = "安格斯架子牛成交";
            deal.qty = "30";
            deal.price = "29";
            deal.date = "2026-12-02";
            deal.purchaser = "东方牧场";
            deal.vendor = "北山合作社";
            data.deals.add(deal);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EndFragment end = new EndFragment();
        // commitNow attaches EndFragment synchronously, so its view exists before the test marks
        // it visible and waits on it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, end).commitNow();
        // The fragment is marked user-visible, as a pager does for the current tab, before its
        // list is awaited.
        end.setUserVisibleHint(true);
        Trade.pass(600);
        StandIn.waitFor(() -> Trade.texts(end.getView()).contains("安格斯架子牛成交"));
        Trade.tapRow(end.getView(), 0, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        // Deal rows open the detail with type 3, after 1 for buy posts and 2 for sell posts.
        assertEquals(3, open.getIntExtra("type", 0));
        assertEquals(deal.id, open.getIntExtra("id", -1));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("安格斯架子牛成交"));
        List<String> page = Trade.texts(detail.getWindow().getDecorView());
        assertTrue(page.contains("成交信息"));
        assertTrue(page.contains("东方牧场"));
        assertTrue(page.contains("北山合作社"));
    }

    @Test
    public void publishOpensTheReleaseFormsAndASellPostReachesTheServer() {
        HuoNiuJiaoYiActivity board = Robolectric.buildActivity(HuoNiuJiaoYiActivity.class).setup().get();
        // The publish action is the right-hand text of the TopBar, not a separate button.
        TextView publish = ((com.syralio.oceans.widget.TopBar) board.findViewById(R.id.top_bar)).getTvRight();
        assertEquals(View.VISIBLE, publish.getVisibility());
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(InforReleaseActivity.class.getName(), next.getComponent().getClassName());

        InforReleaseActivity release = Robolectric.buildActivity(InforReleaseActivity.class, next).setup().get();
        // This call only asserts that the release screen also hosts a BuyCowFragment; its result
        // is not used.
        fragment(release, com.selnovex.app.home.marketold.BuyCowFragment.class);
        View form = fragment(release, com.selnovex.app.home.marketold.SellCowFragment.class).getView();
        ((EditText) form.findViewById(R.id.edit_name)).setText("赵场长");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13811180001");
        ((EditText) form.findViewById(R.id.edit_content)).setText("西门塔尔育肥牛20头");
        form.findViewById(R.id.btn_submit).performClick();
        // last() gives null until a post exists, so the null check must come before the describe
        // text is compared.
        StandIn.waitFor(() -> last() != null && "西门塔尔育肥牛20头".equals(last().describe));
        // A post sent from the sell form is stored with tType 2, the same value the sell board
        // uses.
        assertEquals(2, last().tType);
        assertEquals("赵场长", last().contact);
    }

    @Test
    public void theDetailsContactButtonSendsTheFormToTheAdministrator() throws IOException {
        TransactionEndpoints.Post wanted = post(1, "求购西门塔尔母牛", "内蒙古通辽", true);
        Intent open = new Intent(context, DetailActivity.class).putExtra("type", 1).putExtra("id", wanted.id);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> Trade.texts(detail.getWindow().getDecorView()).contains("求购西门塔尔母牛"));
        // btn_confirm on the detail page opens CallManageActivity, and the captured Intent carries
        // the post's id and type on to that form.
        detail.findViewById(R.id.btn_confirm).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(CallManageActivity.class.getName(), call.getComponent().getClassName());

        CallManageActivity form = Robolectric.buildActivity(CallManageActivity.class, call).setup().get();
        // The form's input fields are found as the siblings of its confirm button.
        ViewGroup fields = (ViewGroup) form.findViewById(R.id.btn_confirm).getParent();
        String[] typed = {"赵场长", "13811180001", "想要20头母牛"};
        // The EditTexts are filled in child order with name, phone and description. n advances
        // only on an EditText, so a fourth EditText under this parent would run past the end of
        // typed and throw.
        for (int i = 0, n = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText(typed[n++]);
            }
        }
        form.findViewById(R.id.btn_confirm).performClick();
        // The form finishes itself after a successful submit, so waiting on isFinishing also waits
        // for the server's reply.
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功，管理员会尽快与您联系", Trade.toast());
        List<java.util.Map<String, Object>> sent = Trade.store().contacts();
        java.util.Map<String, Object> contact = sent.get(sent.size() - 1);
        // The server records the contact's id and tType as strings, which is why both are compared
        // as text.
        assertEquals(String.valueOf(wanted.id), contact.get("id"));
        assertEquals("1", contact.get("tType"));
        assertEquals("赵场长", contact.get("contact"));
        assertEquals("13811180001", contact.get("phoneNo"));
        assertEquals("想要20头母牛", contact.get("describe"));
    }

    /**
     * Returns the most recently appended post, or null when the list is empty, reading under the
     * same monitor that post() writes under.
     */
    private static TransactionEndpoints.Post last() {
        TransactionEndpoints.TradeData data = Trade.data();
        synchronized (data) {
            return data.posts.isEmpty() ? null : data.posts.get(data.posts.size() - 1);
        }
    }
}
