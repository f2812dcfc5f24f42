package com.selnovex.app.shop;

import android.content.Context;

import com.google.gson.Gson;
import com.selnovex.app.StandIn;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.server.SellerEndpoints;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Test helper for the seller screens: a logged-in user, an opened store, goods published through the app's API. */
public final class Seller {
    private Seller() {
    }

    /** registers a new user in the stand-in and logs the app in as it (token in SP, isLogined) */
    public static String login(Context context) throws IOException {
        // Builds an 11-digit number "13" plus 9 digits from nanoTime, so each call registers a
        // fresh user. For example, nanoTime % 1e9 = 42 gives "13000000042" and the name "卖家0042".
        String phone = "13" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        StandIn.logIn(phone, "卖家" + phone.substring(7));
        return phone;
    }

    /** sends a store application through the app's API, as PersonalShopActivity does */
    public static void apply(Context context, String type, String storeName) {
        // ShopSettingActivityTest expects the settings form to show the contact and coordinate
        // values put here.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("storeName", storeName);
        map.put("contact", "王五");
        map.put("contactWay", "13700000000");
        map.put("address", "内蒙古通辽");
        map.put("coordinate", "122.26,43.62");
        // Fails the test at this point if the API refuses the application, rather than at a later
        // screen assertion.
        call(APIService.getsSelnovexService(context).getApplyStore(json(map)));
    }

    /** a user whose store application the platform has approved */
    public static String openStore(Context context, String type, String storeName) throws IOException {
        String phone = login(context);
        apply(context, type, storeName);
        SellerEndpoints.data(StandIn.server().store()).approve(phone);
        return phone;
    }

    /** publishes a product through the app's API, as PublishShopActivity does */
    public static void publish(Context context, String name, String price, String catalogId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsName", name);
        map.put("price", price);
        map.put("remainingQty", "5");
        map.put("category_Id", catalogId);
        map.put("unit", "头");
        map.put("goodsImgs", "https://knappv2.cdn.bcebos.com/mall/a.jpg");
        map.put("detail", "简介" + name);
        // The product goes through the same release endpoint the app uses, so any server-side
        // validation also applies here.
        call(APIService.getsSelnovexService(context).getReleaseGoods(json(map)));
    }

    /**
     * The body is sent as JSON with an application/json media type.
     */
    private static RequestBody json(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
    }

    /**
     * Every helper request must succeed (status true). A refused request fails the test with an
     * AssertionError.
     */
    private static void call(retrofit2.Call<BaseResponse> call) {
        org.junit.Assert.assertTrue(StandIn.call(call).status);
    }

    /** the text a TextView of the screen (an Activity or a View) shows */
    public static String shown(Object screen, int id) {
        android.view.View view = screen instanceof android.app.Activity
                ? ((android.app.Activity) screen).findViewById(id) : ((android.view.View) screen).findViewById(id);
        // The id must name a TextView or a subclass, such as EditText or Button. A missing id
        // gives a NullPointerException, and any other view type gives a ClassCastException.
        return ((android.widget.TextView) view).getText().toString();
    }

    /** a private field of a screen (e.g. its popup) */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so fields declared in a
            // superclass are not found.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionErrors, so a renamed field fails the test
            // instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
