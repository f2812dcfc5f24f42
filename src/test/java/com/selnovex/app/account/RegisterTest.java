/*
 * Exercises the two screens reached from ZLoginActivity's links: registration and
 * forgotten-password reset. openFromLogin taps a link, checks which activity the login screen
 * started and builds that activity from the same intent, so both tests go through the real
 * navigation. Both flows request an SMS code, read it back from the store with codeFor, then try a
 * wrong code before the right one, checking that the store changes only after the correct code.
 */
package com.selnovex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.mine.ForgetPasswordActivity;
import com.selnovex.app.activity.mine.RegisterActivity;
import com.selnovex.app.databinding.ActivityModifyPwdOneBinding;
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

/** Register, and resetting a forgotten password: both opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Store store;
    private Context context;

    @Before
    public void setUp() throws IOException {
        store = StandIn.server().store();
        context = RuntimeEnvironment.getApplication();
        Accounts.reset(context);
    }

    /** the screen the login screen's link opens */
    private <T extends Activity> T openFromLogin(int link, Class<T> expected) {
        // Built without the switch_account extra that LoginTest passes.
        ZLoginActivity login = Robolectric.buildActivity(ZLoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        // The started intent is reused to build the target, so any extras the login screen adds
        // reach it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void registerWithPhoneSmsCodeAndPassword() {
        RegisterActivity register = openFromLogin(R.id.register_tv, RegisterActivity.class);
        // A phone not yet in the store, so registering creates a new user.
        String phone = Accounts.newPhone(store);
        ((EditText) register.findViewById(R.id.input_phone_et)).setText(phone);
        register.findViewById(R.id.auth_btn).performClick();
        // Waits until the code button is disabled and the store holds a code for this phone, so
        // the request has gone through before the code is read.
        StandIn.waitFor(() -> !register.findViewById(R.id.auth_btn).isEnabled() && store.codeFor(phone, 2) != null);
        String code = store.codeFor(phone, 2);
        ((EditText) register.findViewById(R.id.set_login_et)).setText("pw-" + phone);

        ((EditText) register.findViewById(R.id.input_code_et)).setText(code);
        register.findViewById(R.id.register_btn).performClick();
        // Agreement unticked: refused at once, with the right code already typed.
        assertEquals("请勾选已阅读已同意以下协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.check_iv)).setChecked(true);
        ((EditText) register.findViewById(R.id.input_code_et)).setText(Accounts.otherThan(code));
        register.findViewById(R.id.register_btn).performClick();
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not create the user at all.
        assertNull(store.user(phone));

        ((EditText) register.findViewById(R.id.input_code_et)).setText(code);
        register.findViewById(R.id.register_btn).performClick();
        StandIn.waitFor(register::isFinishing);
        // Success leaves the new user in the store with the typed password, logged in as that
        // phone, with the 注册成功 toast.
        assertEquals("pw-" + phone, store.user(phone).password);
        assertEquals(phone, Accounts.loggedInPhone(context, store));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewPasswordTwice() {
        String phone = Accounts.newPhone(store);
        store.addUser(phone, "old-password", "用户");
        ForgetPasswordActivity forget = openFromLogin(R.id.forget_password_tv, ForgetPasswordActivity.class);
        // The reset screen uses the ActivityModifyPwdOneBinding layout; its views are reached
        // through the public mDataBing field.
        ActivityModifyPwdOneBinding views = forget.mDataBing;

        // With no phone typed, asking for a code is refused locally with 请输入正确的手机号.
        views.tvGetCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        views.edtPhoneNum.setText(phone);
        views.tvGetCode.performClick();
        StandIn.waitFor(() -> !views.tvGetCode.isEnabled() && store.codeFor(phone, 3) != null);
        String code = store.codeFor(phone, 3);

        views.edtVerifacationCode.setText(code);
        views.edtNewPwd.setText("new-password");
        // new-passwort differs from new-password by one letter, so only an exact comparison of the
        // two fields catches it.
        views.edtConfirmPwd.setText("new-passwort");
        views.btnComplete.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        views.edtConfirmPwd.setText("new-password");
        // The passwords now match, so the wrong code is the only fault left and the store must
        // keep old-password.
        views.edtVerifacationCode.setText(Accounts.otherThan(code));
        views.btnComplete.performClick();
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("old-password", store.user(phone).password);

        views.edtVerifacationCode.setText(code);
        views.btnComplete.performClick();
        StandIn.waitFor(forget::isFinishing);
        assertEquals("new-password", store.user(phone).password);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
