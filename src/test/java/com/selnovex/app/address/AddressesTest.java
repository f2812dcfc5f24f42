/*
 * Drives the address screens through Robolectric against the server from StandIn and judges each
 * outcome by reading the server's address store directly. setUp logs in a new phone for each test,
 * so every test starts with no addresses. Tests seed rows through AddressEndpoints.add instead of
 * the add screen. After a save or delete, each test waits for the activity to finish, because the
 * request is asynchronous and the store only changes once it answers. The "enter" extra decides
 * whether AddressManagerActivity returns a picked address.
 */
package com.selnovex.app.address;

import static com.selnovex.app.address.Screens.dialogText;
import static com.selnovex.app.address.Screens.rows;
import static com.selnovex.app.address.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.address.AddAddressActivity;
import com.selnovex.app.activity.address.AddressManagerActivity;
import com.selnovex.app.activity.address.EditAddressActivity;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.server.AddressEndpoints;
import com.selnovex.server.AddressEndpoints.Address;
import com.selnovex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Manage delivery addresses (MineFragment → 地址管理, checkout → pick or add). */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
    /**
     * The server's own store. Tests write seed addresses into it and read results back from it,
     * bypassing the app.
     */
    private Store store;
    /**
     * Screens.logIn derives a new phone from a shared counter on each call, so addresses saved in
     * one test never show up in another test's lists.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        store = StandIn.server().store();
        phone = Screens.logIn();
    }

    /**
     * Stores an address for the logged-in phone and returns what AddressEndpoints.add gives back.
     * Later asserts compare against that value's shippingAddressId.
     */
    private Address saved(String receiver, String province, String city, String area, int isDefault) {
        Address address = new Address();
        address.receiver = receiver;
        address.phoneNo = "13512345678";
        address.province = province;
        address.city = city;
        address.area = area;
        address.detailAddress = "牧场路8号";
        // Built the way the list expects to show it. Province 河南省, city 南阳市 and district 宛城区 give
        // "河南省南阳市宛城区牧场路8号".
        address.fullAddress = province + city + area + address.detailAddress;
        // 1 marks the address as the default and 0 as not.
        address.isDefault = isDefault;
        return AddressEndpoints.add(store, phone, address);
    }

    /**
     * A null enter leaves the extra out, as the add screen is opened here. The manager tests pass
     * "1" for the plain list and "2" for picking an address at checkout.
     */
    private static Intent open(Class<?> screen, String enter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return enter == null ? intent : intent.putExtra("enter", enter);
    }

    /**
     * Sets the text directly, so no key events or input filters take part.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** picks the named province, city and district in the CityPickerView wheel, then 确定 */
    private static void pickRegion(String... names) {
        // The wheels are looked up again for each level, so the items read are the ones shown
        // after the previous pick. The level-th ListView found under the dialog is taken to be
        // that level's wheel. A name that matches no item is not clicked and raises no error.
        for (int level = 0; level < names.length; level++) {
            ListView wheel = Screens.all(dialogText("确定").getRootView(), ListView.class).get(level);
            for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
                if (names[level].equals(wheel.getAdapter().getItem(i))) {
                    wheel.performItemClick(null, i, i);
                }
            }
        }
        // Only the confirm button writes the chosen region back to the screen.
        dialogText("确定").performClick();
    }

    @Test
    public void addAnAddressWithItsRegionAndDefaultFlag() {
        // A default address already exists, so checking the box on the new one has to move the
        // default flag.
        saved("老地址", "北京市", "北京市", "东城区", 1);
        Activity add = Robolectric.buildActivity(AddAddressActivity.class,
                open(AddAddressActivity.class, null)).setup().get();
        type(add, R.id.receiver_name_et, "王五");
        type(add, R.id.phone_et, "13612345678");
        type(add, R.id.detail_et, "养殖场 3 号");
        ((CheckBox) add.findViewById(R.id.check_cb)).setChecked(true);
        add.findViewById(R.id.address_tv).performClick();
        pickRegion("山东省", "青岛市", "市北区");
        assertEquals("山东省青岛市市北区", text(add.getWindow().getDecorView(), R.id.address_tv));

        // btn_login is this screen's save button.
        add.findViewById(R.id.btn_login).performClick();
        // The save is asynchronous, and the activity finishes only after the server answers.
        StandIn.waitFor(add::isFinishing);

        List<Address> held = AddressEndpoints.addresses(store, phone);
        assertEquals(2, held.size());
        // The newly added address comes back first.
        Address added = held.get(0);
        assertEquals("王五", added.receiver);
        // The spaces typed into the detail field are not in the stored full address.
        assertEquals("山东省青岛市市北区养殖场3号", added.fullAddress);
        assertEquals(1, added.isDefault);
        // Saving the new address as default cleared the flag on the older one.
        assertEquals(0, held.get(1).isDefault);
        // the checkout that opened it for a result gets the new address
        assertEquals(102, shadowOf(add).getResultCode());
        AddressManagerData returned = (AddressManagerData) shadowOf(add).getResultIntent().getSerializableExtra("addAddress");
        assertEquals(added.shippingAddressId, returned.getShippingAddressId());
    }

    @Test
    public void anIncompleteAddressIsRefusedWithTheReason() {
        Activity add = Robolectric.buildActivity(AddAddressActivity.class,
                open(AddAddressActivity.class, null)).setup().get();
        // Each case breaks one more field than the next. The region is never picked, so even the
        // last case, with a valid name and phone, is refused for the region.
        String[][] cases = {{"", "13612345678", "请填写收货人"}, {"王五", "1361234", "请填写正确的手机号"},
                {"王五", "13612345678", "请选择所在地区"}};
        type(add, R.id.detail_et, "养殖场3号");
        for (String[] c : cases) {
            type(add, R.id.receiver_name_et, c[0]);
            type(add, R.id.phone_et, c[1]);
            // The reset matters because the wait below would otherwise pass at once on the
            // previous case's toast.
            ShadowToast.reset();
            add.findViewById(R.id.btn_login).performClick();
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A refused save leaves the screen open and stores nothing.
        assertFalse(add.isFinishing());
        assertTrue(AddressEndpoints.addresses(store, phone).isEmpty());
    }

    @Test
    public void listEditAndDeleteAfterConfirming() {
        Address home = saved("张三", "山东省", "济南市", "历下区", 0);
        // The second address is saved as the default and is listed first, ahead of the one saved
        // before it.
        Address farm = saved("李四", "河南省", "南阳市", "宛城区", 1);
        Activity manager = Robolectric.buildActivity(AddressManagerActivity.class,
                open(AddressManagerActivity.class, "1")).setup().get();
        RecyclerView list = manager.findViewById(R.id.manager_address_rv);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        assertEquals("李四", text(rows.get(0), R.id.address_name_tv));
        assertEquals("河南省南阳市宛城区牧场路8号", text(rows.get(0), R.id.detail_address_tv));
        // mo_tv is shown only on the default row.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.mo_tv).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.mo_tv).getVisibility());

        // edit 张三: new receiver, made the default
        rows.get(1).findViewById(R.id.edit_address_iv).performClick();
        // Robolectric records the started intent but does not launch the editor, so the test
        // builds it from that intent.
        Intent edit = shadowOf(manager).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        assertEquals("山东省济南市历下区", text(editor.getWindow().getDecorView(), R.id.provice_et));
        type(editor, R.id.receive_name_tv, "张三丰");
        ((CheckBox) editor.findViewById(R.id.check_cb)).setChecked(true);
        editor.findViewById(R.id.save_btn).performClick();
        StandIn.waitFor(editor::isFinishing);
        List<Address> held = AddressEndpoints.addresses(store, phone);
        // After editing, the address made default moves to the front while keeping its id.
        assertEquals("张三丰", held.get(0).receiver);
        assertEquals(home.shippingAddressId, held.get(0).shippingAddressId);
        // The former default lost its flag.
        assertEquals(0, held.get(1).isDefault);

        // delete 李四: 取消 keeps it, 确定 deletes it
        Activity deleter = Robolectric.buildActivity(EditAddressActivity.class, new Intent()
                .putExtra("shippingAddressId", farm.shippingAddressId).putExtra("receiver", farm.receiver)).setup().get();
        deleter.findViewById(R.id.delete_tv).performClick();
        // Cancelling the confirmation sends no delete request.
        dialogText("取消").performClick();
        assertEquals(2, AddressEndpoints.addresses(store, phone).size());
        deleter.findViewById(R.id.delete_tv).performClick();
        dialogText("确定").performClick();
        StandIn.waitFor(deleter::isFinishing);
        held = AddressEndpoints.addresses(store, phone);
        assertEquals(1, held.size());
        assertEquals(home.shippingAddressId, held.get(0).shippingAddressId);
    }

    @Test
    public void checkoutPicksAnAddressButTheManagerDoesNot() {
        Address farm = saved("李四", "河南省", "南阳市", "宛城区", 1);
        // The same row click is tried with each enter value against the same single address.
        for (String enter : new String[]{"1", "2"}) {
            Activity manager = Robolectric.buildActivity(AddressManagerActivity.class,
                    open(AddressManagerActivity.class, enter)).setup().get();
            RecyclerView list = manager.findViewById(R.id.manager_address_rv);
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
            rows(list).get(0).performClick();
            // With "1" the click leaves the screen open and sets no result.
            if (enter.equals("1")) {
                assertFalse(manager.isFinishing());
                assertNull(shadowOf(manager).getResultIntent());
            } else {
                assertTrue(manager.isFinishing());
                // With "2" the click finishes the screen with code 101 and the address under
                // "addressManager".
                assertEquals(101, shadowOf(manager).getResultCode());
                AddressManagerData picked = (AddressManagerData) shadowOf(manager).getResultIntent()
                        .getSerializableExtra("addressManager");
                assertEquals(farm.shippingAddressId, picked.getShippingAddressId());
                assertEquals("河南省南阳市宛城区牧场路8号", picked.getFullAddress());
            }
        }
    }
}
