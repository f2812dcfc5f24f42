/*
 * Tests the settings screen's cache clearing, update check and download, and logout. setUp saves
 * the release the store publishes (version code and package content) and tearDown writes them
 * back, so publish() can change them for one test without affecting others; both sides hold the
 * release's monitor while touching it. The installed app is given APP_KEY as its signature, and
 * publish() registers the archive to be downloaded with a chosen key, so a package signed with
 * OTHER_KEY can be checked for refusal. updateDialog taps 检查更新 repeatedly until the update dialog
 * shows.
 */
package com.selnovex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.ZSettingActivity;
import com.selnovex.app.utils.GlideCacheUtil;
import com.selnovex.server.AccountEndpoints;
import com.selnovex.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Settings (我的 → 设置): clear the image cache, check for an update and download it, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Two distinct signatures: APP_KEY is given to the installed app and to the accepted download,
     * OTHER_KEY only to the package that must be refused.
     */
    private static final Signature APP_KEY = new Signature("308d0ec0119ae8e9421f5023ba6e7298");
    private static final Signature OTHER_KEY = new Signature("3082010a0282010100c0ffee");

    private Store store;
    private Context context;
    /**
     * The release object from AccountEndpoints.app; tests change its fields, so access is
     * synchronized on it.
     */
    private AccountEndpoints.AppData release;
    /**
     * Saved in setUp and restored in tearDown together with releasedApk.
     */
    private int releasedCode;
    private String releasedApk;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Accounts.reset(context);
        release = AccountEndpoints.app(store);
        synchronized (release) {
            releasedCode = release.versionCode;
            releasedApk = release.apk;
        }
        // Storage permissions are granted since the downloaded package goes under external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the installed package's signatures in the package manager, for comparison with the
        // downloaded archive's.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{APP_KEY};
    }

    @After
    public void tearDown() {
        synchronized (release) {
            release.versionCode = releasedCode;
            release.apk = releasedApk;
        }
    }

    private ZSettingActivity open() {
        return Robolectric.buildActivity(ZSettingActivity.class,
                new Intent(context, ZSettingActivity.class)).setup().get();
    }

    /** the server publishes a release; the package, once downloaded, reads as this app signed with key */
    private File publish(int versionCode, String content, Signature key) {
        synchronized (release) {
            release.versionCode = versionCode;
            release.apk = content;
        }
        // The path the download is expected at, named after the version code; version 8, for
        // example, gives kn/apk/selnovex8.apk.
        File apk = new File(Environment.getExternalStorageDirectory(), "kn/apk/selnovex" + versionCode + ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = context.getPackageName();
        archive.signatures = new Signature[]{key};
        // Registers archive info for that path, so reading the downloaded file yields this package
        // name and key.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        return apk;
    }

    /** taps 检查更新 until the version check has answered and the update dialog is up */
    private static Dialog updateDialog(ZSettingActivity settings) {
        // The click is repeated inside the wait because early taps may come before the version
        // check has answered.
        StandIn.waitFor(() -> {
            settings.findViewById(R.id.update_rl).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void clearingTheCacheEmptiesGlidesDiskCache() throws IOException {
        Glide.tearDown(); // an earlier test's Glide would clear that test's cache folder
        // One 4096-byte file in Glide's cache folder before the screen opens makes the size label
        // read 4.00KB (4096 / 1024).
        File cache = Glide.getPhotoCacheDir(context);
        Files.write(new File(cache, "picture.0").toPath(), new byte[4096]);
        ZSettingActivity settings = open();
        TextView size = settings.findViewById(R.id.many_tv);
        assertEquals("4.00KB", size.getText().toString());

        settings.findViewById(R.id.clear_rl).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the AlertDialog clears the cache; idle then runs the main-looper work that
        // sets the label to 0KB.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0KB", size.getText().toString());
        // The label can change before the files are gone, so the size on disk is awaited
        // separately.
        StandIn.waitFor(() -> "0KB".equals(GlideCacheUtil.getCacheSize(context)));
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndHandedToTheInstaller() throws IOException {
        // releasedCode + 1 offers a newer version; the nanoTime content makes the bytes unique, so
        // the file check shows this download wrote them.
        File apk = publish(releasedCode + 1, "selnovex package " + System.nanoTime(), APP_KEY);
        ZSettingActivity settings = open();
        Dialog dialog = updateDialog(settings);
        assertEquals("最新版本：V" + (releasedCode + 1),
                ((TextView) dialog.findViewById(R.id.content_msg)).getText().toString());

        dialog.findViewById(R.id.ok_btn).performClick();
        StandIn.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(release.apk, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The package is handed off as an ACTION_VIEW intent with the package-archive MIME type
        // and a FileProvider URI under the com.selnovex.app.fileProvider authority.
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(context, "com.selnovex.app.fileProvider", apk), install.getData());
    }

    @Test
    public void theCurrentVersionNeedsNoUpdateAndAForeignlySignedPackageIsRefused() {
        // With the release unchanged, the check answers 当前已经是最新版本 and no dialog appears.
        ZSettingActivity current = open();
        StandIn.waitFor(() -> {
            current.findViewById(R.id.update_rl).performClick();
            return "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        assertNull(ShadowDialog.getLatestDialog());

        // The same newer version but signed with OTHER_KEY: the download reports 下载失败, no file is
        // left at the path and no installer is started.
        File apk = publish(releasedCode + 1, "selnovex package " + System.nanoTime(), OTHER_KEY);
        ZSettingActivity settings = open();
        updateDialog(settings).findViewById(R.id.ok_btn).performClick();
        StandIn.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apk.exists());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void logOutAsksFirstAndForgetsTheUserAndWhenLoggedOutOpensLogin() {
        StandIn.logIn("13800000001", null);
        SPSaveData.putValue(context, "user_name", "牛场张三");
        ZSettingActivity settings = open();
        settings.findViewById(R.id.exit_rl).performClick();
        // tv_yes1 confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes1).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(SPApplication.isIsLogined());
        assertFalse(SPSaveData.getValue(context, "isLogined"));
        // user_name is cleared to an empty string along with both login flags.
        assertEquals("", SPSaveData.getString(context, "user_name"));

        // A new settings screen, now logged out: the same row opens ZLoginActivity instead of
        // asking.
        settings = open();
        settings.findViewById(R.id.exit_rl).performClick();
        assertEquals(ZLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
