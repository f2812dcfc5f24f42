/*
 * Tests opening a store from ShopTypeActivity: a logged-in user picks the personal or enterprise
 * button, fills and submits the form, and the test checks the shop record on StandIn's server.
 * Each test then builds a new ShopTypeActivity and expects the chosen button to show the audit
 * state and start nothing. After approval, the personal button reports 已开通 in a toast. A third
 * test checks that the form refuses an empty store name and a short phone number without sending
 * anything. Seller.login builds the phone number from System.nanoTime, so each test normally gets
 * its own user and shop record.
 */
package com.selnovex.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.server.SellerEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Open a store (personal or enterprise), the audit status on ShopTypeActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTypeActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        context = RuntimeEnvironment.getApplication();
    }

    private ShopTypeActivity shopType() {
        ShopTypeActivity activity = Robolectric.buildActivity(ShopTypeActivity.class, new Intent(context, ShopTypeActivity.class)).setup().get();
        // The buttons are inspected only after data is set, because the tests expect their text
        // and clicks to follow the application state.
        StandIn.waitFor(() -> activity.data != null);
        return activity;
    }

    /**
     * The parameter is a ShopSettingActivity, yet the tests pass PersonalShopActivity and
     * EnterpriseApplyActivity, so both are subclasses and their layouts must carry these three
     * ids.
     */
    private static void fill(ShopSettingActivity form, String name, String contact, String phone) {
        ((EditText) form.findViewById(R.id.name_et)).setText(name);
        ((EditText) form.findViewById(R.id.contact_et)).setText(contact);
        ((EditText) form.findViewById(R.id.contact_way_tv)).setText(phone);
    }

    @Test
    public void personalApplicationIsSentAndItsAuditStatusShows() throws Exception {
        String phone = Seller.login(context);
        ShopTypeActivity type = shopType();
        type.findViewById(R.id.personal_btn).performClick();
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(PersonalShopActivity.class.getName(), next.getComponent().getClassName());

        PersonalShopActivity form = Robolectric.buildActivity(PersonalShopActivity.class, next).setup().get();
        // The personal form is recognised by its title bar text, 个人店铺.
        assertEquals("个人店铺", Seller.shown(form, R.id.titlebar_title_txtv));
        fill(form, "张家牧场", "张三", "13712345678");
        form.findViewById(R.id.next_btn).performClick();
        StandIn.waitFor(form::isFinishing);
        // The toast is read right after the finish, with no separate wait.
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        SellerEndpoints.Shop shop = SellerEndpoints.data(StandIn.server().store()).shop(phone);
        assertEquals("张家牧场", shop.storeName);
        assertEquals("13712345678", shop.contactWay);
        // An isCommpanyStore of 0 marks a personal application; the enterprise test expects 1 for
        // the same field.
        assertEquals(0, shop.isCommpanyStore);

        // back on the store types: the personal button shows the audit status and opens nothing more
        ShopTypeActivity again = shopType();
        // This is a new screen instance, so the button text comes from a fresh load and not from
        // the first screen's state.
        Button personal = again.findViewById(R.id.personal_btn);
        assertEquals("审核中", personal.getText().toString());
        personal.performClick();
        // A null next Intent means the click started no activity while the audit is pending.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void enterpriseApplicationShowsOnTheEnterpriseButton() throws Exception {
        String phone = Seller.login(context);
        ShopTypeActivity type = shopType();
        type.findViewById(R.id.enterprise_btn).performClick();
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(EnterpriseApplyActivity.class.getName(), next.getComponent().getClassName());

        EnterpriseApplyActivity form = Robolectric.buildActivity(EnterpriseApplyActivity.class, next).setup().get();
        fill(form, "通辽肉牛合作社", "李经理", "13811112222");
        form.findViewById(R.id.next_btn).performClick();
        StandIn.waitFor(form::isFinishing);
        // The enterprise form sets isCommpanyStore to 1, which is what separates it from the
        // personal form.
        assertEquals(1, SellerEndpoints.data(StandIn.server().store()).shop(phone).isCommpanyStore);

        ShopTypeActivity again = shopType();
        assertEquals("审核中", Seller.shown(again, R.id.enterprise_btn));
        again.findViewById(R.id.enterprise_btn).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());

        // once approved, the personal button only tells the status
        SellerEndpoints.data(StandIn.server().store()).approve(phone);
        // The approval is made only on the server, so a new screen is built to pick it up. The
        // enterprise application was the one approved, yet the personal button is the one expected
        // to report 已开通.
        ShopTypeActivity approved = shopType();
        approved.findViewById(R.id.personal_btn).performClick();
        assertNull(shadowOf(approved).getNextStartedActivity());
        assertEquals("已开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicationNeedsANameAndAPhoneNumber() throws Exception {
        String phone = Seller.login(context);
        PersonalShopActivity form = Robolectric.buildActivity(PersonalShopActivity.class,
                new Intent(context, PersonalShopActivity.class)).setup().get();
        // An empty name together with a valid 11-digit phone isolates the name check.
        fill(form, "", "张三", "13712345678");
        form.findViewById(R.id.next_btn).performClick();
        StandIn.waitFor(() -> "请输入店铺名称".equals(ShadowToast.getTextOfLatestToast()));

        // A seven-digit phone together with a valid name isolates the phone check. The wait passes
        // only once the latest toast is the phone message, not the earlier name message.
        fill(form, "张家牧场", "张三", "1371234");
        form.findViewById(R.id.next_btn).performClick();
        StandIn.waitFor(() -> "请输入正确的联系电话".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt reached the server: no shop exists for this phone and the form is still
        // open.
        assertNull(SellerEndpoints.data(StandIn.server().store()).shop(phone));
        assertEquals(false, form.isFinishing());
    }
}
