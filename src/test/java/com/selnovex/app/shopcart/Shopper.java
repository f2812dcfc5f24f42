package com.selnovex.app.shopcart;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.selnovex.app.StandIn;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.ShopCartData;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** A buyer of the cart tests: logged in as the app saves it, with goods put in the cart and addresses as the app adds them. */
final class Shopper {
    /**
     * Static and never reset, so every login in one JVM gets a distinct phone.
     */
    private static int next = 1;

    private Shopper() {
    }

    /** a new registered buyer, logged in (token and isLogined as ZLoginActivity saves them); returns the phone */
    static String login() throws IOException {
        // For example, next = 1 gives "13600000001"; past 9999 the suffix grows beyond four
        // digits.
        String phone = String.format("1360000%04d", next++);
        StandIn.logIn(phone, "买家" + phone);
        return phone;
    }

    /** 加入购物车 on the product page, times times */
    static void addToCart(String goodsId, int times) {
        for (int i = 0; i < times; i++) {
            // Each call adds one unit, so times = 2 leaves qty 2.
            StandIn.call(APIService.getsSelnovexService(RuntimeEnvironment.getApplication()).getAddCart(goodsId));
        }
    }

    /** the cart the server holds: goodsId -> qty */
    static Map<String, String> cart() {
        Map<String, String> qty = new HashMap<>();
        // The cart is grouped by store; if a goodsId appears in two stores, the later qty wins.
        List<ShopCartData> stores = StandIn.call(APIService.getsSelnovexService(RuntimeEnvironment.getApplication()).getUserCartInfo()).data;
        for (ShopCartData store : stores) {
            for (ShopCartData.Goods goods : store.getGoods()) {
                qty.put(goods.getGoodsId(), goods.getQty());
            }
        }
        return qty;
    }

    /** an address saved as AddAddressActivity saves it */
    static AddressManagerData addAddress(String receiver, String detail, boolean isDefault) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiver", receiver);
        params.put("phoneNo", "13811112222");
        params.put("province", "山东省");
        params.put("city", "济南市");
        params.put("area", "历下区");
        params.put("detailAddress", detail);
        // The flag is sent as 1 or 0, not as a boolean.
        params.put("isDefault", isDefault ? 1 : 0);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(params).toString());
        return StandIn.call(APIService.getsSelnovexService(RuntimeEnvironment.getApplication()).getAddAddress(body)).data;
    }

    /** the cart tab asks for its list on load, on show and on resume: lets every answer arrive before a tap */
    static void quiet() {
        // This waits a fixed 600 ms of real time, whatever does or does not arrive in that window.
        long end = System.currentTimeMillis() + 600;
        StandIn.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** lets queued work and layout passes run */
    static void settle() {
        // This advances the paused main looper by 100 ms and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** every view with this id under root, in layout order (nested lists included) */
    static <V extends View> List<V> all(View root, int id) {
        List<V> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> void collect(View view, int id, List<V> found) {
        // The root itself counts if it has the id.
        if (view.getId() == id) {
            found.add((V) view);
        }
        // The walk is depth-first with the parent first, which gives layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}
