/*
 * Tests the seller's product list: filtering by catalog and status, paging by pulling up, bulk
 * shelving and recommending of ticked rows, deleting after confirmation, and the add button. Each
 * test opens a store with Seller.openStore, keeping the returned phone, publishes goods with
 * Seller.publish and opens the list with list(expected), which waits for the first page. goods()
 * reads that shop's goods straight from SellerEndpoints so the store can be checked after each
 * action.
 */
package com.selnovex.app.activity.shopmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.shop.Seller;
import com.selnovex.server.SellerEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Manage goods (我的 → 商品管理 opens ManageProductListActivity with a plain Intent). */
@RunWith(RobolectricTestRunner.class)
public class ManageProductListActivityTest {
    private Context context;
    /**
     * Set by each test from Seller.openStore; goods() finds the shop by it, so it must be set
     * before goods() is called.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Called only for its effect here; the store is fetched again in goods().
        StandIn.server();
        context = RuntimeEnvironment.getApplication();
    }

    private ManageProductListActivity list(int expected) {
        ManageProductListActivity activity = Robolectric.buildActivity(ManageProductListActivity.class,
                new Intent(context, ManageProductListActivity.class)).setup().get();
        // Waits until allData holds exactly expected rows and listBeanX is set, so the first page
        // has loaded.
        StandIn.waitFor(() -> activity.allData != null && activity.allData.size() == expected && activity.listBeanX != null);
        return activity;
    }

    private List<SellerEndpoints.Goods> goods() throws Exception {
        SellerEndpoints.SellerData data = SellerEndpoints.data(StandIn.server().store());
        // The store's goods for the shop of phone, in publishing order, the reverse of the list's
        // order.
        return data.goods(data.shop(phone).storeId);
    }

    private static void check(ManageProductListActivity activity, int position) {
        Screens.row(activity.findViewById(R.id.my_listview), position).findViewById(R.id.check_iv).performClick();
    }

    /** taps a button and waits for the server's answer (the toast) */
    private static void tap(ManageProductListActivity activity, int id, String toast) {
        // Reset first so an identical toast left by an earlier tap cannot end the wait.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        StandIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A drag from y 1500 up to y 300 within 100 ms, an upward pull of 1200 pixels that asks the
     * layout for the next page.
     */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
    }

    @Test
    public void filtersByCatalogAndStatusAndPagesThrough() throws Exception {
        phone = Seller.openStore(context, "0", "筛选牧场");
        for (int i = 1; i <= 11; i++) {
            Seller.publish(context, "牛腩" + i, "60", "201");
        }
        Seller.publish(context, "口蹄疫疫苗", "35", "401");
        // Twelve goods are published but the first page holds 10.
        ManageProductListActivity activity = list(10);
        // The newest product comes first: 口蹄疫疫苗 was published last.
        assertEquals("口蹄疫疫苗", activity.allData.get(0).getGoodsName());

        pullUp(activity.findViewById(R.id.refresh_Layout110));
        RecyclerView rows = activity.findViewById(R.id.my_listview);
        // After the pull-up the adapter holds all 12: the first 10 plus the remaining 2.
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 12);

        // catalog: 兽药 / 疫苗
        activity.findViewById(R.id.all_rl).performClick();
        // Screens.popup lays out the content of the PopupWindow held in the activity's pop field.
        View catalogs = Screens.popup(Seller.field(activity, "pop"));
        // its rows drawn, the popup stays open for the choice
        assertTrue(Seller.<android.widget.PopupWindow>field(activity, "pop").isShowing());
        // Choosing row 0 leaves only the product published with catalog 401, and the header reads
        // 疫苗.
        Screens.row(catalogs.findViewById(R.id.condition4_Rv), 0).findViewById(R.id.city_tv).performClick();
        StandIn.waitFor(() -> activity.allData.size() == 1);
        assertEquals("疫苗", Seller.shown(activity, R.id.all_tv));
        assertEquals("口蹄疫疫苗", activity.allData.get(0).getGoodsName());

        // status: 已下架 (none yet), back to 全部
        activity.findViewById(R.id.state_rl).performClick();
        // Row 2 of the status list is 已下架; the list empties and ti_tv becomes visible.
        Screens.row(Screens.popup(Seller.field(activity, "pop")).findViewById(R.id.list_recycler), 2).performClick();
        StandIn.waitFor(() -> activity.allData.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ti_tv).getVisibility());
    }

    @Test
    public void selectedGoodsAreShelvedUnshelvedRecommendedAndUnrecommended() throws Exception {
        phone = Seller.openStore(context, "0", "批量牧场");
        Seller.publish(context, "精饲料A", "120", "301");
        Seller.publish(context, "精饲料B", "130", "301");
        Seller.publish(context, "粗饲料C", "40", "302");
        ManageProductListActivity activity = list(3);

        // nothing selected
        tap(activity, R.id.recommended_btn, "请选择数据");
        tap(activity, R.id.load_btn, "请选择数据");
        tap(activity, R.id.sold_out_btn, "请选择数据");

        // The list shows newest first, so rows 0 and 1 are 粗饲料C and 精饲料B, store entries 2 and 1.
        check(activity, 0);
        check(activity, 1);
        tap(activity, R.id.sold_out_btn, "下架成功");
        assertEquals("已下架", goods().get(2).staus);
        assertEquals("已下架", goods().get(1).staus);
        assertEquals("已上架", goods().get(0).staus);

        // Waits for the reloaded list to mark row 0 off the shelf; ticking row 1 (精饲料B) puts it
        // back on sale while 粗饲料C stays off.
        StandIn.waitFor(() -> activity.allData.get(0).getStaus().equals("已下架"));
        check(activity, 1);
        tap(activity, R.id.load_btn, "上架成功");
        assertEquals("已上架", goods().get(1).staus);
        assertEquals("已下架", goods().get(2).staus);

        // Row 2 is 精饲料A, store entry 0, the only one to be recommended.
        check(activity, 2);
        tap(activity, R.id.recommended_btn, "推荐成功");
        assertTrue(goods().get(0).recommend);
        assertFalse(goods().get(1).recommend);

        // A recommended row's status text ends with 推荐; once the reload shows it, row 2 is ticked
        // again for cancelling.
        StandIn.waitFor(() -> activity.allData.get(2).getStaus().endsWith("推荐"));
        check(activity, 2);
        tap(activity, R.id.cancel_recommend_btn, "取消推荐成功");
        assertFalse(goods().get(0).recommend);
    }

    @Test
    public void deletesAfterConfirmingAndOpensAdd() throws Exception {
        phone = Seller.openStore(context, "0", "删除牧场");
        Seller.publish(context, "疫苗甲", "20", "401");
        Seller.publish(context, "疫苗乙", "25", "401");
        ManageProductListActivity activity = list(2);

        // A row's delete_btn only opens a confirm dialog; the delete goes out on tv_yes1. Row 0 is
        // 疫苗乙, so 疫苗甲 remains.
        Screens.row(activity.findViewById(R.id.my_listview), 0).findViewById(R.id.delete_btn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_yes1).performClick();
        StandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, goods().size());
        assertEquals("疫苗甲", goods().get(0).goodsName);
        StandIn.waitFor(() -> activity.allData.size() == 1);

        // The add button opens PublishShopActivity with type 0, the type used for a new product.
        activity.findViewById(R.id.hdj_shop_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishShopActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("0", add.getStringExtra("type"));
    }
}
