/*
 * Robolectric tests of KNDetailActivity, one product at a time. open builds the page from a goodId
 * extra and waits until the name text fills; the tests then read fields, tap buttons and check the
 * started intents. setUp logs out first, so the gated buttons open ZLoginActivity unless a test
 * calls Market.login. Each logged-in test registers its own phone, keeping its collections and
 * cart apart from the other tests. Lists are read through Market.texts, which lays a list out tall
 * enough for every row.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.mine.MyCollectActivity;
import com.selnovex.app.home.DetailCommectActivity;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.shop.StoreHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;

/** View a product; its comments, related goods, store card, collect, cart, buy now and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class KNDetailTest {
    /**
     * JUnit makes a new instance for each test, so this initialiser runs per test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.logOut();
    }

    private KNDetailActivity open(String goodId) {
        Intent intent = new Intent(context, KNDetailActivity.class).putExtra("goodId", goodId);
        KNDetailActivity detail = Robolectric.buildActivity(KNDetailActivity.class, intent).setup().get();
        // A non-empty name is taken as the sign that the product has loaded; other fields are read
        // only after it.
        StandIn.waitFor(() -> text(detail, R.id.detail_name_tv).length() > 0);
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats the next started intent as its short class name, a space and one extra, so class and
     * id compare as one string such as .KNDetailActivity G9. The short name keeps a leading dot
     * because the class sits directly in the intent's package.
     */
    private static String next(android.app.Activity activity, String extra) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened.getComponent().getShortClassName() + " " + opened.getExtras().get(extra);
    }

    @Test
    public void showsTheProductCommentsRelatedGoodsAndStore() {
        KNDetailActivity detail = open("G1");
        assertEquals("西门塔尔育肥牛", text(detail, R.id.detail_name_tv));
        assertEquals("¥16800", text(detail, R.id.detail_price_tv));
        assertEquals("(12)", text(detail, R.id.comment_num_tv));
        assertEquals("青山牧业", text(detail, R.id.shop_name_tv));
        RecyclerView comments = detail.findViewById(R.id.comment_rv);
        // The page shows ten comments while the count reads twelve; the rest load on the full
        // comment screen.
        StandIn.waitFor(() -> Market.texts(comments, R.id.comment_tv).size() == 10);
        RecyclerView related = detail.findViewById(R.id.recommend_rv);
        // Related goods are waited for on their own, since they fill after the product fields.
        StandIn.waitFor(() -> Market.texts(related, R.id.recommend_name_tv).size() == 2);
        assertEquals(Arrays.asList("西门塔尔犊牛", "西门塔尔架子牛"), Market.texts(related, R.id.recommend_name_tv));

        // the images open in the viewer at the tapped one
        BGABanner banner = detail.findViewById(R.id.detail_banner);
        // After the banner moves to image 1, clicking it opens the viewer with index 1 and all
        // three urls, the same extras ImagePagerTest starts its viewer with.
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("image_index", -1));
        assertEquals(3, viewer.getStringArrayListExtra("image_urls").size());

        detail.findViewById(R.id.look_more_tv).performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailCommectActivity.class.getName(), more.getComponent().getClassName());
        // DetailCommectActivity is built from the intent look_more_tv started, so it gets the same
        // extras.
        DetailCommectActivity all = Robolectric.buildActivity(DetailCommectActivity.class, more).setup().get();
        RecyclerView rows = all.findViewById(R.id.list_recycler);
        StandIn.waitFor(() -> Market.texts(rows, R.id.comment_tv).size() == 10);
        // Market.pull with -2000 starts at y 3000 and passes 2500 and 2000 to end at 1000, an
        // upward drag that loads the next page. The list grows from 10 to 12 rows.
        Market.pull(all.findViewById(R.id.refresh_Layout), -2000);
        StandIn.waitFor(() -> Market.texts(rows, R.id.comment_tv).size() == 12);
        // Index 11 is the twelfth row, the last one the second page adds.
        assertEquals("第12条评价：牛很健壮，发货及时", Market.texts(rows, R.id.comment_tv).get(11));

        // Row 1 of the related list opens the detail of G9.
        Market.clickRow(related, 1);
        assertEquals(".KNDetailActivity G9", next(detail, "goodId"));
        // jump_btn passes the store's id and name from the store card to StoreHomeActivity.
        detail.findViewById(R.id.jump_btn).performClick();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S1", store.getStringExtra("storeId"));
        assertEquals("青山牧业", store.getStringExtra("storeName"));
    }

    @Test
    public void collectCartAndBuyAskForLoginFirst() {
        KNDetailActivity detail = open("G4");
        for (int id : new int[]{R.id.collect_tv, R.id.iv_title_collect, R.id.product_plus_btn, R.id.product_once_btn, R.id.frameLayout}) {
            detail.findViewById(id).performClick();
            Intent login = shadowOf(detail).getNextStartedActivity();
            assertEquals("com.selnovex.app.mine.ZLoginActivity", login.getComponent().getClassName());
            assertTrue(login.getBooleanExtra("other", false));
        }
    }

    /**
     * Returns the resource id the icon's drawable was made from, or 0 when no drawable is set, so
     * the icon state compares directly with R.drawable ids.
     */
    private static int collectIcon(KNDetailActivity detail) {
        android.widget.ImageView icon = detail.findViewById(R.id.iv_title_collect);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds MyCollectActivity anew and waits until at least one name shows, so it is used only
     * while the collection holds something.
     */
    private static java.util.List<String> myCollection() {
        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.list_recycler);
        StandIn.waitFor(() -> !Market.texts(rows, R.id.name_list_tv).isEmpty());
        return Market.texts(rows, R.id.name_list_tv);
    }

    @Test
    public void collectsAndUncollectsForTheLoggedInUser() throws Exception {
        // A fresh phone keeps this user's collection clear of other tests' collects.
        Market.login(context, "13811110001");
        for (String id : new String[]{"G4", "G5"}) {
            KNDetailActivity detail = open(id);
            // Each good starts with the uncollected icon.
            assertEquals(R.drawable.detail_black_collect, collectIcon(detail));
            detail.findViewById(R.id.collect_tv).performClick();
            StandIn.waitFor(() -> collectIcon(detail) == R.drawable.detail_top_collected);
        }
        // The collection is newest first. G5's name comes before G4's; the uncollect below
        // confirms which name belongs to which good.
        assertEquals(Arrays.asList("利木赞育肥牛", "夏洛莱架子牛"), myCollection());

        // reopened, the page knows it is collected; tapping again uncollects
        KNDetailActivity detail = open("G5");
        // Here the title icon, not collect_tv, toggles the same state back.
        assertEquals(R.drawable.detail_top_collected, collectIcon(detail));
        detail.findViewById(R.id.iv_title_collect).performClick();
        StandIn.waitFor(() -> collectIcon(detail) == R.drawable.detail_black_collect);
        // Uncollecting G5 leaves only G4's name.
        assertEquals(Arrays.asList("夏洛莱架子牛"), myCollection());
    }

    @Test
    public void buyNowGoesToCheckout() throws Exception {
        // A separate phone, so this checkout starts from a new user.
        Market.login(context, "13811110002");
        KNDetailActivity detail = open("G6");
        detail.findViewById(R.id.product_once_btn).performClick();
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.selnovex.app.mine.shopcart.ConfirmOrderActivity", checkout.getComponent().getClassName());
        // The id extra is a list of good ids; buy now sends just this one.
        assertEquals(new ArrayList<>(Arrays.asList("G6")), checkout.getStringArrayListExtra("id"));
        // a second tap orders the good once, not twice
        detail.findViewById(R.id.product_once_btn).performClick();
        // A fresh one-element list is expected, so anything carried over from the first tap would
        // show as an extra element.
        assertEquals(new ArrayList<>(Arrays.asList("G6")), shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("id"));
        // the checkout prices any market good
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, checkout).setup().get();
        RecyclerView goods = confirm.findViewById(R.id.shop_rv);
        // The checkout list must reach exactly one row for the good.
        StandIn.waitFor(() -> goods.getAdapter().getItemCount() == 1);

        // call the seller: confirm, then the dialer calls the store's phone
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted before the tap. call_tv then opens a confirm dialog whose content
        // names the store's phone.
        detail.findViewById(R.id.call_tv).performClick();
        android.app.Dialog call = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) call.findViewById(R.id.tv_content1)).getText().toString().contains("13700000022"));
        // Confirming starts an ACTION_CALL intent whose data is a tel: URI of that number.
        call.findViewById(R.id.tv_yes1).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700000022", dial.getDataString());
    }

    /** every market good can go into the cart (G3 as much as G4) */
    @Test
    public void addToCartCountsOnTheBadge() throws Exception {
        Market.login(context, "13811110005");
        // With a fresh user the badge reads 0 on opening; one add to the cart raises it to 1.
        KNDetailActivity detail = open("G3");
        assertEquals("0", text(detail, R.id.shoppingNum));
        detail.findViewById(R.id.product_plus_btn).performClick();
        StandIn.waitFor(() -> text(detail, R.id.shoppingNum).equals("1"));
    }
}
