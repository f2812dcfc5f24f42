// Stands in for the Selnovex backend's delivery-address API: list, add, edit, delete the caller's addresses.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService (getAddressList, getAddAddress, getEditAddress, getDelAddress). */
public final class AddressEndpoints {

    /** one address, in the fields of api.model.AddressManagerData */
    public static class Address {
        public String shippingAddressId;
        public String receiver;
        public String phoneNo;
        public String province;
        public String city;
        public String area;
        public String detailAddress;
        public String fullAddress;
        public int isDefault;
    }

    /** the addresses of each phone (seed-address.json) */
    static class AddressData {
        int nextId = 1;
        Map<String, List<Address>> addresses = new LinkedHashMap<>();
    }

    private AddressEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/address/list", Auth.HEADER, AddressEndpoints::list);
        server.route("/api/address/add", Auth.HEADER, AddressEndpoints::add);
        server.route("/api/address/edit", Auth.HEADER, AddressEndpoints::edit);
        server.route("/api/address/delete", Auth.HEADER, AddressEndpoints::delete);
    }

    private static AddressData data(Store store) {
        return store.area(AddressData.class, () -> Store.seed("seed-address.json", AddressData.class));
    }

    /** a copy of the addresses the phone holds now, the default one first */
    public static List<Address> addresses(Store store, String phone) {
        AddressData data = data(store);
        synchronized (data) {
            List<Address> list = new ArrayList<>(data.addresses.getOrDefault(phone, new ArrayList<>()));
            list.sort((a, b) -> b.isDefault - a.isDefault);
            return list;
        }
    }

    private static Reply list(Request request, Store store) {
        return Reply.ok("获取成功", addresses(store, request.phone));
    }

    private static Reply add(Request request, Store store) {
        JsonObject body = request.json();
        String error = check(body);
        if (error != null) {
            return Reply.fail(200, error);
        }
        Address address = new Address();
        fill(address, body);
        return Reply.ok("添加成功", add(store, request.phone, address));
    }

    /** stores a new address of the phone under a new id */
    public static Address add(Store store, String phone, Address address) {
        AddressData data = data(store);
        synchronized (data) {
            address.shippingAddressId = String.valueOf(data.nextId++);
            List<Address> mine = data.addresses.computeIfAbsent(phone, k -> new ArrayList<>());
            keepOneDefault(mine, address);
            mine.add(address);
            return address;
        }
    }

    private static Reply edit(Request request, Store store) {
        JsonObject body = request.json();
        String error = check(body);
        if (error != null) {
            return Reply.fail(200, error);
        }
        AddressData data = data(store);
        synchronized (data) {
            List<Address> mine = data.addresses.getOrDefault(request.phone, new ArrayList<>());
            Address address = find(mine, string(body, "shippingAddressId"));
            if (address == null) {
                return Reply.fail(200, "地址不存在");
            }
            fill(address, body);
            keepOneDefault(mine, address);
            return Reply.ok("修改成功", null);
        }
    }

    /** the body is the JSON array of the ids to delete */
    private static Reply delete(Request request, Store store) {
        AddressData data = data(store);
        synchronized (data) {
            List<Address> mine = data.addresses.getOrDefault(request.phone, new ArrayList<>());
            int removed = 0;
            for (JsonElement id : JsonParser.parseString(request.body).getAsJsonArray()) {
                Address address = find(mine, id.getAsString());
                if (address != null && mine.remove(address)) {
                    removed++;
                }
            }
            return removed == 0 ? Reply.fail(200, "地址不存在") : Reply.ok("删除成功", null);
        }
    }

    private static String check(JsonObject body) {
        if (isEmpty(string(body, "receiver"))) {
            return "请填写收货人";
        }
        String phone = string(body, "phoneNo");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "请填写正确的手机号";
        }
        if (isEmpty(string(body, "province"))) {
            return "请选择所在地区";
        }
        if (isEmpty(string(body, "detailAddress"))) {
            return "请填写详细地址";
        }
        return null;
    }

    private static void fill(Address address, JsonObject body) {
        address.receiver = string(body, "receiver");
        address.phoneNo = string(body, "phoneNo");
        address.province = string(body, "province");
        address.city = orEmpty(string(body, "city"));
        address.area = orEmpty(string(body, "area"));
        address.detailAddress = string(body, "detailAddress");
        address.isDefault = "1".equals(string(body, "isDefault")) ? 1 : 0;
        // a municipality is its own city: named once
        String city = address.city.equals(address.province) ? "" : address.city;
        address.fullAddress = address.province + city + address.area + address.detailAddress;
    }

    /** a new default address takes the flag from the others */
    private static void keepOneDefault(List<Address> mine, Address changed) {
        if (changed.isDefault == 1) {
            for (Address other : mine) {
                if (other != changed) {
                    other.isDefault = 0;
                }
            }
        }
    }

    private static Address find(List<Address> list, String id) {
        for (Address address : list) {
            if (address.shippingAddressId.equals(id)) {
                return address;
            }
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
