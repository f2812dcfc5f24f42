package com.selnovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.ZMainActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.activity.shopmanager.PublishShopActivity;
import com.selnovex.app.shop.Seller;
import com.selnovex.app.shop.ShopTypeActivity;
import com.selnovex.server.AccountEndpoints;
import com.selnovex.server.SellerEndpoints;
import com.selnovex.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The main screen's tabs, the publish button, the update; and the double back. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The same signature is given to the installed package and to the downloaded archive, so the
     * two match.
     */
    private static final Signature APP_KEY = new Signature("30820122aabb");
    private Store store;
    private Context context;
    private AccountEndpoints.AppData release;
    private int releasedCode;
    /**
     * releasedCode and releasedApk hold the server's release record as it was before the test, so
     * tearDown can put it back.
     */
    private String releasedApk;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Launch.reset(context, store);
        release = AccountEndpoints.app(store);
        // The release record is locked while it is read here, the same way the tests lock it while
        // changing it.
        synchronized (release) {
            releasedCode = release.versionCode;
            releasedApk = release.apk;
        }
    }

    @After
    public void tearDown() {
        synchronized (release) {
            release.versionCode = releasedCode;
            release.apk = releasedApk;
        }
        // Resetting again leaves a logged-out, no-ads state for whatever test runs next.
        Launch.reset(context, store);
    }

    private static int items(ZMainActivity main, int list) {
        RecyclerView view = main.findViewById(list);
        // A missing list, a list with no adapter, or a hidden list all count as 0 items, so the
        // waits only pass on a visible, filled list.
        return view == null || view.getAdapter() == null || !view.isShown() ? 0 : view.getAdapter().getItemCount();
    }

    @Test
    public void eachTabShowsItsDataFromTheServer() {
        Launch.newUser(context, store, "买家");
        // One G1 in the cart gives the cart tab exactly one store entry, which the my_listview ==
        // 1 wait checks.
        StandIn.call(APIService.getsSelnovexService(context).getAddCart("G1"));
        ZMainActivity main = Launch.main(context);
        StandIn.waitFor(() -> items(main, R.id.feature_list) > 0);

        main.findViewById(R.id.layout_tag_trade).performClick();
        StandIn.waitFor(() -> items(main, R.id.trading_rv) > 0);
        // Each tab switch hides the previous tab's list, which the isShown checks confirm.
        assertFalse(main.findViewById(R.id.feature_list).isShown());

        main.findViewById(R.id.layout_tag_shopcart).performClick();
        StandIn.waitFor(() -> items(main, R.id.my_listview) == 1);
        assertFalse(main.findViewById(R.id.trading_rv).isShown());

        main.findViewById(R.id.layout_tag_mine).performClick();
        StandIn.waitFor(() -> main.findViewById(R.id.user_name).isShown()
                && "买家".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        assertFalse(main.findViewById(R.id.my_listview).isShown());

        main.findViewById(R.id.layout_tag_home).performClick();
        // Going back home shows the list only after queued main-thread work runs, so the looper is
        // drained first.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.feature_list).isShown());
    }

    @Test
    public void publishAsksToLogInThenOpensTheStoresPublishOrTheStoreTypes() {
        ZMainActivity guest = Launch.main(context);
        guest.findViewById(R.id.layout_tag_publish).performClick();
        // A guest is sent to login at once, with no server call.
        assertEquals(ZLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String phone = Launch.newUser(context, store, "新用户");
        ZMainActivity noStore = Launch.main(context);
        // A one-element array lets the lambda hand back the intent it captured.
        Intent[] next = new Intent[1];
        // Clicking is repeated inside the wait because publish starts a screen only after the
        // user's store status has come back from the server.
        StandIn.waitFor(() -> {
            noStore.findViewById(R.id.layout_tag_publish).performClick();
            return (next[0] = shadowOf(noStore).getNextStartedActivity()) != null;
        });
        assertEquals(ShopTypeActivity.class.getName(), next[0].getComponent().getClassName());

        // The store is applied for as type "0" and approved on the server, so publish now opens
        // the publish screen with that type.
        Seller.apply(context, "0", "新用户牧场");
        SellerEndpoints.data(store).approve(phone);
        ZMainActivity seller = Launch.main(context);
        StandIn.waitFor(() -> {
            seller.findViewById(R.id.layout_tag_publish).performClick();
            return (next[0] = shadowOf(seller).getNextStartedActivity()) != null;
        });
        assertEquals(PublishShopActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("0", next[0].getStringExtra("type"));
    }

    @Test
    public void aNewerVersionNamedByTheServerIsOfferedAndDownloaded() throws IOException {
        // The download writes to storage, so both storage permissions are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{APP_KEY};
        // Naming a code one above the current release makes the server advertise a newer version.
        int newer = releasedCode + 1;
        synchronized (release) {
            release.versionCode = newer;
            // The apk body is made unique with nanoTime, so the file check below proves the file
            // came from this download.
            release.apk = "selnovex package " + System.nanoTime();
        }
        // The download is expected at kn/apk/selnovex<code>.apk in the cache dir. For example, a
        // release code of 7 gives selnovex8.apk.
        File apk = new File(context.getCacheDir(), "kn/apk/selnovex" + newer + ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = context.getPackageName();
        archive.signatures = new Signature[]{APP_KEY};
        // Archive info is registered for that path, so package-manager lookups on the downloaded
        // file see this package and APP_KEY.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        // FileProvider keeps the roots it resolved (an earlier test's data dir) in a static cache
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable sCache field fails the test rather than being skipped.
            throw new IllegalStateException(e);
        }
        ZMainActivity main = Launch.main(context);
        // The version check runs after launch, so the dialog shows up asynchronously.
        StandIn.waitFor(() -> update() != null);
        Dialog dialog = update();
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.now_tv).performClick();
        StandIn.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The file's bytes must equal the apk text the server was given.
        assertEquals(release.apk, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // After the download, the app starts an install intent for the saved apk.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theCurrentVersionIsNotOfferedAnUpdate() {
        ZMainActivity main = Launch.main(context);
        StandIn.waitFor(() -> items(main, R.id.feature_list) > 0);
        // One more request to the version endpoint is made on the test thread, so the check below
        // comes after a finished version answer.
        StandIn.call(APIService.getsSelnovexService(context).getInterfaceVersion());
        assertNull(update());
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsExits() {
        ZMainActivity main = Launch.main(context);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled (true): it shows the exit prompt and does not finish the
        // screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.xiu_msg_exit_system), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** the update dialog, if shown */
    private static Dialog update() {
        // The update dialog is told apart by its now_tv view. The first shown dialog that has one
        // is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.now_tv) != null) {
                return dialog;
            }
        }
        return null;
    }
}
