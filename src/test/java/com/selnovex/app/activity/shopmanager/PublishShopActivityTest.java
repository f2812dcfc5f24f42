/*
 * Robolectric tests that drive PublishShopActivity against the StandIn server. One publishes a
 * product through every field, popup, picture upload and the video pick, then checks the stored
 * goods, the BOS objects and the store's product list. Another opens the edit form from
 * ManageProductListActivity and checks the prefilled values and the saved changes, and a third
 * covers an empty name and a logged-out user. The helpers are used in this order: publish builds
 * the form, pick returns a PictureBean through receiveResult, uploaded polls until the upload is
 * done, and choose taps a row of the popup currently held in pop.
 */
package com.selnovex.app.activity.shopmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.trading.RegionChooseActivity;
import com.selnovex.app.api.model.CityEvent;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.shop.Seller;
import com.selnovex.app.utils.picture.PictureBean;
import com.selnovex.app.utils.picture.PictureSelector;
import com.selnovex.server.BosEndpoints;
import com.selnovex.server.SellerEndpoints;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Publish a product (发布 → PublishShopActivity type "0") and edit one (商品管理 → 编辑, type "1"). */
@RunWith(RobolectricTestRunner.class)
public class PublishShopActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Type "0" opens the publish form, and a goodsId extra is added only when one is given.
     */
    private PublishShopActivity publish(String type, String goodsId) {
        Intent intent = new Intent(context, PublishShopActivity.class).putExtra("type", type);
        if (goodsId != null) {
            intent.putExtra("goodsId", goodsId);
        }
        PublishShopActivity activity = Robolectric.buildActivity(PublishShopActivity.class, intent).setup().get();
        // Waits until the activity has loaded its catalogs, so each test starts from a ready form.
        StandIn.waitFor(() -> activity.catalogs != null);
        return activity;
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** picks an image through PictureSelector and waits for its upload to BOS */
    private void image(PublishShopActivity activity, int viewId, String name, java.util.function.Supplier<String> uploaded) throws Exception {
        // Picking starts the upload, and uploaded then blocks until it has ended.
        pick(activity, viewId, name);
        uploaded(activity, uploaded);
    }

    /** waits until the upload has stored its key and no upload is running */
    private static void uploaded(PublishShopActivity activity, java.util.function.Supplier<String> key) {
        // uploading here is an AtomicInteger read through Seller.field. Both conditions are
        // needed: the key shows that this slot's upload stored its address, and a zero count shows
        // no other upload is still running.
        StandIn.waitFor(() -> key.get() != null && Seller.<java.util.concurrent.atomic.AtomicInteger>field(activity, "uploading").get() == 0);
    }

    /** picks an image (its content is its name) through PictureSelector, which starts its upload */
    private void pick(PublishShopActivity activity, int viewId, String name) throws Exception {
        // The click starts PictureSelector, and its Intent is read back so the result reaches the
        // same request code.
        activity.findViewById(viewId).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File file = new File(context.getCacheDir(), name);
        // The file's bytes are its own name, so a BOS object can later be matched to the picture
        // it came from.
        Files.write(file.toPath(), name.getBytes());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(file.getPath(), Uri.fromFile(file), true)));
    }

    /** lays out the shown popup list and taps its row */
    private static void choose(PublishShopActivity activity, int listId, int position) {
        // Screens.popup lays out the PopupWindow held in the pop field so that its list rows exist
        // and can be clicked.
        View content = Screens.popup(Seller.field(activity, "pop"));
        Screens.row(content.findViewById(listId), position).performClick();
    }

    @Test
    public void publishedProductAppearsInTheStoresList() throws Exception {
        // The returned phone is later used to find this store and its goods in the server data.
        String phone = Seller.openStore(context, "0", "发布牧场");
        PublishShopActivity activity = publish("0", null);
        assertEquals("发布商品", Seller.shown(activity, R.id.titlebar_title_txtv));
        text(activity, R.id.shop_name_et, "西门塔尔育肥牛");
        text(activity, R.id.price_et, "15800");
        text(activity, R.id.stack_et, "8");

        // category from the six groups: 活牛 / 安格斯
        activity.findViewById(R.id.cate_et).performClick();
        // The popup is read again from pop, which now holds the category list.
        View categories = Screens.popup(Seller.field(activity, "pop"));
        // its rows drawn, the popup stays open for the choice
        assertTrue(Seller.<android.widget.PopupWindow>field(activity, "pop").isShowing());
        RecyclerView cows = categories.findViewById(R.id.condition_Rv);
        // Row 1 of condition_Rv is 安格斯, and the click goes to its city_tv child.
        Screens.row(cows, 1).findViewById(R.id.city_tv).performClick();
        assertEquals("安格斯", Seller.shown(activity, R.id.cate_et));

        // Unit row 0 gives 头, and stage row 2 and sex row 0 come back in the saved goods as 育肥牛
        // and 公牛.
        activity.findViewById(R.id.detail_unit_et).performClick();
        choose(activity, R.id.list_recycler, 0);
        activity.findViewById(R.id.detail_jieduan_et).performClick();
        choose(activity, R.id.sex_recycler, 2);
        activity.findViewById(R.id.detail_sex_et).performClick();
        choose(activity, R.id.sex_recycler, 0);
        assertEquals("头", Seller.shown(activity, R.id.detail_unit_et));

        // origin: the region chooser answers through EventBus
        activity.findViewById(R.id.detail_good_et).performClick();
        // RegionChooseActivity is only checked, not run. Posting the CityEvent directly plays its
        // answer and sets the origin to 通辽市.
        Intent region = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegionChooseActivity.class.getName(), region.getComponent().getClassName());
        assertEquals("1", region.getStringExtra("which"));
        EventBus.getDefault().post(new CityEvent("通辽市"));

        text(activity, R.id.detail_code_et, "XM-001");
        text(activity, R.id.detail_spec_et, "500公斤以上");
        text(activity, R.id.detail_brand_et, "科尔沁");
        text(activity, R.id.detail_weight_et, "520");
        text(activity, R.id.intro_et, "三代改良，健康无病");

        // saving waits for a picture still uploading
        pick(activity, R.id.logo_iv, "main1.jpg");
        // The first pick's upload is still counted, so save shows the wait toast and sends
        // nothing.
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("正在上传，请稍候", ShadowToast.getTextOfLatestToast());
        // keyPath receives the main1.jpg upload.
        uploaded(activity, () -> activity.keyPath);
        // Each of the six picture views fills its own field: three main pictures (keyPath,
        // reversePath, holdPath) and three detail pictures (keyPath4-6). Their .jpg, .png and .gif
        // files give keys with different extensions.
        image(activity, R.id.shop_loop_iv, "detail1.jpg", () -> activity.keyPath4);
        image(activity, R.id.logo2_iv, "main2.png", () -> activity.reversePath);
        image(activity, R.id.logo3_iv, "main3.gif", () -> activity.holdPath);
        image(activity, R.id.shop_loop_iv2, "detail2.png", () -> activity.keyPath5);
        image(activity, R.id.shop_loop_iv3, "detail3.gif", () -> activity.keyPath6);

        // the video, chosen from the gallery
        File video = new File(context.getCacheDir(), "cow.mp4");
        Files.write(video.toPath(), "video-bytes".getBytes());
        // The Gallery provider answers the activity's content query with this file path, so the
        // pick resolves to cow.mp4.
        Screens.Gallery.path = video.getPath();
        Robolectric.setupContentProvider(Screens.Gallery.class, "selnovex.test.gallery");
        activity.findViewById(R.id.handle_iv).performClick();
        // handle_iv opens the popup held in popupWindow, and its choose_tv starts the ACTION_PICK
        // request.
        View videoPop = Screens.popup(Seller.field(activity, "popupWindow"));
        videoPop.findViewById(R.id.choose_tv).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://selnovex.test.gallery/video/1")));
        // videoStr holds the video's address once its upload has stored it.
        uploaded(activity, () -> Seller.field(activity, "videoStr"));

        activity.findViewById(R.id.save_btn).performClick();
        // Saving is asynchronous, so the test waits for the activity to close before reading the
        // toast.
        StandIn.waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After publishing, the form moves on to the store's product list.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageProductListActivity.class.getName(), next.getComponent().getClassName());

        // The goods are looked up under the store id that belongs to the phone from openStore.
        SellerEndpoints.SellerData data = SellerEndpoints.data(StandIn.server().store());
        List<SellerEndpoints.Goods> goods = data.goods(data.shop(phone).storeId);
        assertEquals(1, goods.size());
        SellerEndpoints.Goods g = goods.get(0);
        // The fields are joined with | into one string, so a mismatch shows all of them at once.
        // category_Id 102 belongs to 安格斯, and stock 8 is stored as remainingQty.
        assertEquals("西门塔尔育肥牛|15800|102|头|通辽市|XM-001|500公斤以上|科尔沁|育肥牛|520|公牛|三代改良，健康无病",
                String.join("|", g.goodsName, g.price, g.category_Id, g.unit, g.productionPlace, g.goodsCode,
                        g.specification, g.brand, g.stage, g.weight, g.sex, g.detail));
        assertEquals(8, g.remainingQty);
        assertEquals(3, g.goodsImgs.split(",").length);
        assertEquals(3, g.detailsImgs.split(",").length);
        // each picture under its own key: the detail .jpg doesn't overwrite the main one
        BosEndpoints.BosData bos = BosEndpoints.data(StandIn.server().store());
        // The object key is the saved address minus activity.url, and each object's bytes are the
        // name of the file it came from.
        assertEquals("main1.jpg", new String(bos.object("knappv2", g.goodsImgs.split(",")[0].substring(activity.url.length()))));
        assertEquals("detail1.jpg", new String(bos.object("knappv2", g.detailsImgs.split(",")[0].substring(activity.url.length()))));
        // The video key keeps the source extension, .mp4.
        assertTrue(g.detailVideo.endsWith(".mp4"));
        String videoKey = g.detailVideo.substring(activity.url.length());
        assertEquals("video-bytes", new String(bos.object("knappv2", videoKey)));

        // and the store's list shows it
        ManageProductListActivity list = Robolectric.buildActivity(ManageProductListActivity.class, next).setup().get();
        StandIn.waitFor(() -> list.allData != null && list.allData.size() == 1);
        View row = Screens.row(list.findViewById(R.id.my_listview), 0);
        assertEquals("西门塔尔育肥牛", Seller.shown(row, R.id.tv_good_name));
    }

    @Test
    public void editFormComesPrefilledAndSavesChanges() throws Exception {
        String phone = Seller.openStore(context, "0", "编辑牧场");
        // Seller.publish stores one 安格斯母牛 under category 102 for this store.
        Seller.publish(context, "安格斯母牛", "9800", "102");
        ManageProductListActivity list = Robolectric.buildActivity(ManageProductListActivity.class,
                new Intent(context, ManageProductListActivity.class)).setup().get();
        StandIn.waitFor(() -> list.allData != null && list.allData.size() == 1);
        // The edit button of the only row starts the form with type "1".
        Screens.row(list.findViewById(R.id.my_listview), 0).findViewById(R.id.edit_btn).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("type"));

        PublishShopActivity activity = Robolectric.buildActivity(PublishShopActivity.class, edit).setup().get();
        EditText name = activity.findViewById(R.id.shop_name_et);
        // The name field is filled only when the goods arrive, so the test waits for both the name
        // and the catalogs.
        StandIn.waitFor(() -> name.getText().length() > 0 && activity.catalogs != null);
        assertEquals("编辑商品", Seller.shown(activity, R.id.titlebar_title_txtv));
        // Stock 5, the unit and the intro come from what Seller.publish stored, and the category
        // id shows here as 安格斯.
        assertEquals("安格斯母牛|9800|5|安格斯|头|简介安格斯母牛", String.join("|", name.getText(),
                Seller.shown(activity, R.id.price_et), Seller.shown(activity, R.id.stack_et), Seller.shown(activity, R.id.cate_et),
                Seller.shown(activity, R.id.detail_unit_et), Seller.shown(activity, R.id.intro_et)));

        name.setText("安格斯繁殖母牛");
        text(activity, R.id.price_et, "10500");
        activity.findViewById(R.id.save_btn).performClick();
        StandIn.waitFor(activity::isFinishing);
        // Editing reports 修改成功 rather than 发布成功.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        SellerEndpoints.SellerData data = SellerEndpoints.data(StandIn.server().store());
        SellerEndpoints.Goods g = data.goods(data.shop(phone).storeId).get(0);
        assertEquals("安格斯繁殖母牛", g.goodsName);
        assertEquals("10500", g.price);
        // The category is not touched, so 102 survives the edit.
        assertEquals("102", g.category_Id);
        // No picture is picked while editing, so goodsImgs keeps the address the goods were
        // published with.
        assertEquals("https://knappv2.cdn.bcebos.com/mall/a.jpg", g.goodsImgs);
    }

    @Test
    public void publishingNeedsANameAndALogin() throws Exception {
        String phone = Seller.openStore(context, "0", "空名牧场");
        PublishShopActivity activity = publish("0", null);
        text(activity, R.id.price_et, "100");
        text(activity, R.id.stack_et, "1");
        activity.findViewById(R.id.save_btn).performClick();
        // The empty name is caught with a toast, and the store's goods count stays 0.
        StandIn.waitFor(() -> "请输入商品名称".equals(ShadowToast.getTextOfLatestToast()));
        SellerEndpoints.SellerData data = SellerEndpoints.data(StandIn.server().store());
        assertEquals(0, data.goods(data.shop(phone).storeId).size());

        // With login cleared, building the form starts ZLoginActivity.
        SPApplication.setLogined(false);
        PublishShopActivity out = Robolectric.buildActivity(PublishShopActivity.class,
                new Intent(context, PublishShopActivity.class).putExtra("type", "0")).setup().get();
        Intent login = shadowOf(out).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(ZLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
