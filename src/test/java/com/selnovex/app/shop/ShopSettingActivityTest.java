/*
 * A Robolectric test walks the settings screen of a store made by Seller.openStore. It checks the
 * loaded fields and the upgrade button, then edits four fields. It picks a logo through
 * PictureSelector and checks that saving is refused until the BOS upload ends. Finally it saves
 * and compares the server's store record and the stored logo bytes. The server is started once per
 * class in server(), before any activity is built.
 */
package com.selnovex.app.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.utils.picture.PictureBean;
import com.selnovex.app.utils.picture.PictureSelectActivity;
import com.selnovex.app.utils.picture.PictureSelector;
import com.selnovex.server.BosEndpoints;
import com.selnovex.server.SellerEndpoints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Store settings (我的 → 店铺设置 opens ShopSettingActivity with a plain Intent). */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingActivityTest {
    private Context context;

    /** before the application starts: SPApplication points its BosClient at the stand-in */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private ShopSettingActivity settings() {
        ShopSettingActivity activity = Robolectric.buildActivity(ShopSettingActivity.class,
                new Intent(context, ShopSettingActivity.class)).setup().get();
        TextView name = activity.findViewById(R.id.name_et);
        // requestSetting fills the name only when the response arrives, so an empty name means the
        // form is not loaded yet.
        StandIn.waitFor(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void detailsAndLogoAreChangedAndSaved() throws Exception {
        // Store type "0" is a personal store, which is why the upgrade button is visible.
        String phone = Seller.openStore(context, "0", "老王牧场");
        ShopSettingActivity activity = settings();
        assertEquals("老王牧场", Seller.shown(activity, R.id.name_et));
        assertEquals("王五", Seller.shown(activity, R.id.contact_et));
        assertEquals("122.26,43.62", Seller.shown(activity, R.id.coordinate_et));

        // a personal store may upgrade to an enterprise one
        View upgrade = activity.findViewById(R.id.upgrade_btn);
        // Shown because the loaded store reports itself as not a company store.
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        assertEquals(EnterpriseApplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.contact_et)).setText("王小五");
        ((EditText) activity.findViewById(R.id.contact_way_tv)).setText("13600001111");
        ((EditText) activity.findViewById(R.id.address_et)).setText("通辽市科尔沁区");
        ((EditText) activity.findViewById(R.id.intro_et)).setText("专营育肥牛");

        // the logo: PictureSelector, then the upload to BOS
        activity.findViewById(R.id.positive_iv).performClick();
        // The logo view is slot 0, so the result returns under request code 1 and uploads into
        // urls[0].
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        File logo = new File(context.getCacheDir(), "logo.jpg");
        byte[] bytes = "logo-bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(logo.toPath(), bytes);
        // The bean is marked as cropped, so the activity decodes the file at its path and uploads
        // that same path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(logo.getPath(), Uri.fromFile(logo), true)));
        // saving waits for the upload
        activity.findViewById(R.id.next_btn).performClick();
        // The upload was counted before its thread started, so this tap is refused.
        assertEquals("正在上传，请稍候", ShadowToast.getTextOfLatestToast());
        // uploading is read straight from the activity. It drops to 0 only after the address has
        // been posted, so urls[0] is set by then.
        StandIn.waitFor(() -> activity.uploading == 0);
        // The key keeps the picked file's extension.
        assertTrue(activity.urls[0].endsWith(".jpg"));

        activity.findViewById(R.id.next_btn).performClick();
        StandIn.waitFor(activity::isFinishing);
        // The store was open, so the update call answers 保存成功.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        SellerEndpoints.Shop shop = SellerEndpoints.data(StandIn.server().store()).shop(phone);
        assertEquals("王小五", shop.contact);
        assertEquals("13600001111", shop.contactWay);
        assertEquals("通辽市科尔沁区", shop.address);
        assertEquals("专营育肥牛", shop.intro);
        // The name field is not editable here, so the store name returns unchanged.
        assertEquals("老王牧场", shop.storeName);
        assertEquals(activity.urls[0], shop.logo);
        // The key is the logo address minus the CDN prefix, and the bytes stored under it must
        // equal the file written above.
        String key = shop.logo.substring("https://knappv2.cdn.bcebos.com/".length());
        assertArrayEquals(bytes, BosEndpoints.data(StandIn.server().store()).object("knappv2", key));
    }
}
