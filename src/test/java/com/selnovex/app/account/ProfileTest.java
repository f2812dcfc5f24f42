/*
 * Opens the profile screens directly under Robolectric and checks what they show, where they lead
 * and what they save. Personal info shows the saved nickname and starts the nickname and password
 * screens; the nickname screen sends a new name to the store and refuses a blank one; the
 * real-name and contact pages load the address passed in their intent. setUp takes the store from
 * StandIn.server() and resets account state before each test.
 */
package com.selnovex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.mine.AuthActivity;
import com.selnovex.app.activity.mine.ContactActivity;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.PersonalInfoActivity;
import com.selnovex.app.mine.info.ModifyNickActivity;
import com.selnovex.app.mine.info.ModifyPwdOneActivity;
import com.selnovex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The profile screens as 我的 opens them (personal info, nickname, password, real-name and contact pages). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Store store;
    private Context context;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Accounts.reset(context);
    }

    @Test
    public void personalInfoShowsTheNicknameAndOpensTheNicknameAndPasswordScreens() {
        // The nickname shown comes from the saved user_name, so it is written before the activity
        // is created.
        SPSaveData.putValue(context, "user_name", "牛场张三");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(context, PersonalInfoActivity.class)).setup().get();
        assertEquals("牛场张三", info.mDataBing.tvNick.getText().toString());

        // Each click queues a started intent and getNextStartedActivity takes them in order, so
        // the second check sees the password screen.
        info.mDataBing.rlModifyNick.performClick();
        assertEquals(ModifyNickActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.mDataBing.rlModifyPwd.performClick();
        assertEquals(ModifyPwdOneActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewNicknameIsSavedOnTheServerAndAnEmptyOneIsRefused() {
        // A fresh phone keeps this user apart from the seeded account and from other tests.
        String phone = Accounts.newPhone(store);
        store.addUser(phone, "pw", "旧昵称");
        // Logs this user in so the nickname change is saved to this account in the store.
        StandIn.logIn(phone, null);
        SPSaveData.putValue(context, "user_name", "旧昵称");
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class,
                new Intent(context, ModifyNickActivity.class)).setup().get();
        // Runs pending main-looper work so the field is filled before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("旧昵称", nick.mDataBing.tvRealName.getText().toString());

        // Two spaces must count as empty: the 昵称不能为空 toast shows at once and the screen stays
        // open.
        nick.mDataBing.tvRealName.setText("  ");
        // The save action is the right-hand text of the top bar.
        nick.mDataBing.topBar.getTvRight().performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        nick.mDataBing.tvRealName.setText("牧场李老板");
        nick.mDataBing.topBar.getTvRight().performClick();
        StandIn.waitFor(nick::isFinishing);
        // The new name must reach both the store's user record and the local user_name.
        assertEquals("牧场李老板", store.user(phone).userName);
        assertEquals("牧场李老板", SPSaveData.getString(context, "user_name"));
    }

    /** the web page's title and the address it loads */
    private static void assertPage(Activity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.common_title)).getText().toString());
        String loaded = shadowOf((WebView) page.findViewById(R.id.common_web)).getLastLoadedUrl();
        // startsWith rather than equals, so anything the page appends to the address still passes;
        // the loaded value is the failure message.
        assertTrue(loaded, loaded.startsWith(url));
    }

    @Test
    public void realNameAndContactPagesLoadTheAddressTheyAreGiven() {
        // System.nanoTime makes the address unique, so a match shows the page loaded the address
        // it was given.
        String authUrl = "http://h5.example/auth/realName?u=" + System.nanoTime();
        Intent auth = new Intent(context, AuthActivity.class).putExtra("url", authUrl);
        assertPage(Robolectric.buildActivity(AuthActivity.class, auth).setup().get(), "实名认证", authUrl);

        // ContactActivity takes its title from the intent as well as its address.
        Intent contact = new Intent(context, ContactActivity.class)
                .putExtra("url", "http://h5.example/contact.html").putExtra("title", "联系我们");
        assertPage(Robolectric.buildActivity(ContactActivity.class, contact).setup().get(),
                "联系我们", "http://h5.example/contact.html");
    }
}
