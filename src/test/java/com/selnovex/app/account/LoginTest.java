/*
 * Drives ZLoginActivity under Robolectric against the store from StandIn.server(), covering
 * phone-and-password login, its input checks and SMS-code login with its resend timer. Each test
 * opens the screen through open(), fills fields by view id with type(), calls the login handler
 * directly and then checks both the store's record of who is logged in and the flags kept in
 * SPApplication and SPSaveData. setUp calls Accounts.reset before every test, so a login made in
 * one test is not seen by the next.
 */
package com.selnovex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Log in with phone + password, and with an SMS code (ZLoginActivity as 我的 opens it). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** seed.json */
    private static final String PHONE = "13800000001";
    /**
     * The wrong-password case adds a prefix to this value and expects a refusal, so it must stay
     * the seeded account's real password.
     */
    private static final String PASSWORD = "niu123456";

    /**
     * Set fresh in setUp; codeFor and loggedInPhone read it to see what the server side recorded.
     */
    private Store store;
    private Context context;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        // Without this reset the assertNull checks on loggedInPhone could see a session left by an
        // earlier test.
        Accounts.reset(context);
    }

    private ZLoginActivity open() {
        // The switch_account extra is passed here; RegisterTest opens the same screen without it.
        Intent intent = new Intent(context, ZLoginActivity.class).putExtra("switch_account", true);
        return Robolectric.buildActivity(ZLoginActivity.class, intent).setup().get();
    }

    private static void type(ZLoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginSavesTokenAndUserAndCountsAsLoggedIn() {
        ZLoginActivity login = open();
        type(login, R.id.edit_phone_num, PHONE);
        type(login, R.id.edit_password, PASSWORD);
        ((CheckBox) login.findViewById(R.id.check_iv)).setChecked(true);
        // The click handler is called directly with a null view instead of tapping a button.
        login.onLoginClick(null);

        // The login answer comes back asynchronously, and the test takes the activity finishing as
        // the sign of success.
        StandIn.waitFor(login::isFinishing);
        // Success is checked in three places: the store's session, the in-memory flag in
        // SPApplication and the persisted isLogined and user_name values.
        assertEquals(PHONE, Accounts.loggedInPhone(context, store));
        assertTrue(SPApplication.isIsLogined());
        assertTrue(SPSaveData.getValue(context, "isLogined"));
        assertEquals("牛场张三", SPSaveData.getString(context, "user_name"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginNeedsTheAgreementBothFieldsAndTheRightPassword() {
        ZLoginActivity login = open();
        CheckBox agree = login.findViewById(R.id.check_iv);
        type(login, R.id.edit_phone_num, PHONE);
        type(login, R.id.edit_password, PASSWORD);
        // Agreement box unticked: the refusal toast is read at once, with no wait, so it comes
        // before any server round trip.
        login.onLoginClick(null);
        assertEquals("请勾选已阅读已同意以下协议", ShadowToast.getTextOfLatestToast());

        agree.setChecked(true);
        type(login, R.id.edit_phone_num, "");
        login.onLoginClick(null);
        assertEquals("请输入账户", StandIn.toast());
        type(login, R.id.edit_phone_num, PHONE);
        type(login, R.id.edit_password, "");
        login.onLoginClick(null);
        assertEquals("请输入密码", StandIn.toast());
        // Settled before checking that the blank-field taps left the screen open and nobody logged
        // in.
        Accounts.settle();
        assertFalse(login.isFinishing());
        assertNull(Accounts.loggedInPhone(context, store));

        // The wrong password differs only by a prefix, so its refusal can only come from the
        // server's comparison, not from the blank-field checks.
        type(login, R.id.edit_password, "wrong-" + PASSWORD);
        login.onLoginClick(null);
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(Accounts.loggedInPhone(context, store));
        assertFalse(SPApplication.isIsLogined());
    }

    @Test
    public void smsCodeLoginWaits60sToResendAndTakesOnlyTheCodeSent() {
        ZLoginActivity login = open();
        // short_login_tv switches the form to SMS mode: the code layout shows and the password
        // layout hides.
        login.findViewById(R.id.short_login_tv).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_auth_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_password).getVisibility());

        // In SMS mode the phone is typed into edit_auth_num, not edit_phone_num.
        type(login, R.id.edit_auth_num, PHONE);
        TextView send = login.findViewById(R.id.tv_auth_code);
        send.performClick();
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the store issued, so the right one can be typed later.
        String code = store.codeFor(PHONE, 1);
        assertFalse(send.isEnabled());
        // The looper is advanced 30 s, then 31 s more: still disabled at 30 s, enabled at 61 s
        // with the text 重新发送, which bounds the resend wait between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("重新发送", send.getText().toString());

        ((CheckBox) login.findViewById(R.id.check_iv)).setChecked(true);
        // Accounts.otherThan gives a code different from the one sent, so this attempt must fail
        // with 验证码错误.
        type(login, R.id.edit_auth_code, Accounts.otherThan(code));
        login.onLoginClick(null);
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(Accounts.loggedInPhone(context, store));

        type(login, R.id.edit_auth_code, code);
        login.onLoginClick(null);
        StandIn.waitFor(login::isFinishing);
        assertEquals(PHONE, Accounts.loggedInPhone(context, store));
        assertTrue(SPApplication.isIsLogined());
        // saved as the app reads it at its next start
        assertTrue(SPSaveData.getValue(context, "isLogined"));
    }
}
