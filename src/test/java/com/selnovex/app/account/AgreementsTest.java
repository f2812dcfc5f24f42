/*
 * Robolectric tests that the login and register screens each carry two tappable agreement links,
 * and the settings screen two rows, each opening ModifyOrderWvActivity with the right title and
 * web address. Each link or row is tapped, and the intent it started is taken from the shadow
 * activity. That page is then built and inspected.
 */
package com.selnovex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.mine.RegisterActivity;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.ZSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The service agreement and the privacy policy open as web pages from login, register and settings. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {

    @Before
    public void setUp() throws IOException {
        // StandIn.server() sets the selnovex.server property before any screen builds its
        // requests. reset then clears the login state and makes SPSaveData read this test's
        // preferences.
        StandIn.server();
        Accounts.reset(RuntimeEnvironment.getApplication());
    }

    /** opens the page the intent names and checks its title and the address it loads */
    private static void assertPage(Intent intent, String title, String address) {
        assertEquals(ModifyOrderWvActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ModifyOrderWvActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.common_title)).getText().toString());
        String loaded = shadowOf((WebView) page.findViewById(R.id.common_web)).getLastLoadedUrl();
        // startsWith allows text after the expected address, and the loaded address is used as the
        // failure message.
        assertTrue(loaded, loaded.startsWith(address));
    }

    /** taps the 《服务协议》 and 《隐私政策》 links of the agreement line */
    private static void assertAgreementLinks(Activity screen) {
        TextView agree = screen.findViewById(R.id.agree_tv);
        Spanned text = (Spanned) agree.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The test requires exactly two spans; any other count fails before a link is tapped.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // Calling onClick directly acts as a tap. getNextStartedActivity then returns the
            // intent it launched and removes it from the queue, so each link is checked against
            // its own intent.
            link.onClick(agree);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            String linkText = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            if (linkText.equals("《服务协议》")) {
                // The expected address here is the intent's own url, so this only checks that the
                // page loads what it was given. The next line checks the path.
                assertPage(intent, "服务协议", intent.getStringExtra("url"));
                assertTrue(intent.getStringExtra("url").endsWith("/static/app/agreement.html"));
            } else {
                assertEquals("《隐私政策》", linkText);
                assertPage(intent, "隐私政策", intent.getStringExtra("url"));
                // This uses contains rather than endsWith, so the policy url may carry text after
                // the path.
                assertTrue(intent.getStringExtra("url").contains("/static/app/policy.html"));
            }
        }
    }

    @Test
    public void loginAndRegisterLinkTheAgreementAndThePolicy() {
        assertAgreementLinks(Robolectric.buildActivity(ZLoginActivity.class).setup().get());
        assertAgreementLinks(Robolectric.buildActivity(RegisterActivity.class).setup().get());
    }

    @Test
    public void settingsOpenThePolicyAndTheAgreement() {
        ZSettingActivity settings = Robolectric.buildActivity(ZSettingActivity.class).setup().get();
        settings.findViewById(R.id.secret_rl).performClick();
        // Settings titles its policy page 隐私协议, while the login link text reads 隐私政策.
        assertPage(shadowOf(settings).getNextStartedActivity(), "隐私协议", "http://api.example/static/app/policy.html");
        settings.findViewById(R.id.user_rl).performClick();
        assertPage(shadowOf(settings).getNextStartedActivity(), "服务协议", "http://api.example/static/app/agreement.html");
    }
}
