// Stands in for the Selnovex backend's cart, checkout and payment API: cart lines, order confirmation, orders, pay requests (always unpaid).
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService (getAddCart ... getCommitOrder, getAuthInfo, getAppSign). */
public final class CartEndpoints {

    /** a good that can be bought: the market area's good (same id, price, deposit) with its store */
    static class Goods {
        String goodsId;
        String goodsName;
        String img;
        String price;
        /** deposit (定金) per head */
        String deposit;
        String storeId;
        String storeName;
        String logo;
    }

    /** one cart line */
    static class Line {
        String goodsId;
        int qty;
        boolean selected;
    }

    /** an order placed by a buyer; payStatus "0" unpaid, "1" paid */
    public static class Order {
        public String orderId;
        public String orderNo;
        public String phone;
        public String storeId;
        public String storeName;
        public List<Map<String, Object>> goods = new ArrayList<>();
        public String money;
        public String downPayment;
        public String shippingAddressId;
        public String receiver;
        public String fullAddress;
        public String invoiceId;
        public String remark;
        public String payType;
        public String payStatus = "0";
    }

    static class CartData {
        /** the goods on sale: the market area's */
        transient MarketEndpoints.MarketData market;
        Map<String, List<Line>> carts = new LinkedHashMap<>();
        List<Order> orders = new ArrayList<>();
        int nextOrder = 1;
    }

    private CartEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/cart/add", Auth.HEADER, CartEndpoints::add);
        server.route("/api/cart/list", Auth.HEADER, (r, s) -> Reply.ok("获取成功", cart(data(s), r.phone, null)));
        server.route("/api/cart/updateQty", Auth.HEADER, CartEndpoints::updateQty);
        server.route("/api/cart/calculate", Auth.HEADER, CartEndpoints::calculate);
        server.route("/api/cart/delete", Auth.HEADER, CartEndpoints::delete);
        server.route("/api/order/confirmInfo", Auth.HEADER, CartEndpoints::confirmInfo);
        server.route("/api/order/confirmCalculate", Auth.HEADER, CartEndpoints::confirmCalculate);
        server.route("/api/order/commit", Auth.HEADER, CartEndpoints::commit);
        server.route("/api/user/authInfo", Auth.HEADER, CartEndpoints::authInfo);
        server.route("/api/order/appSign", Auth.HEADER, CartEndpoints::appSign);
    }

    private static CartData data(Store store) {
        // the market's area first: an area is not made while another is being made
        MarketEndpoints.MarketData market = MarketEndpoints.data(store);
        return store.area(CartData.class, () -> {
            CartData data = Store.seed("seed-cart.json", CartData.class);
            data.market = market;
            return data;
        });
    }

    /** a copy of the phone's orders, oldest first */
    public static List<Order> orders(Store store, String phone) {
        CartData data = data(store);
        synchronized (data) {
            List<Order> list = new ArrayList<>();
            for (Order order : data.orders) {
                if (order.phone.equals(phone)) {
                    list.add(order);
                }
            }
            return list;
        }
    }

    /** the only way an order becomes paid: a test's own call (no payment provider answers here) */
    public static void markPaid(Store store, String orderId) {
        CartData data = data(store);
        synchronized (data) {
            for (Order order : data.orders) {
                if (order.orderId.equals(orderId)) {
                    order.payStatus = "1";
                }
            }
        }
    }

    private static Reply add(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            String goodsId = request.query.get("goodsId");
            if (goods(data, goodsId) == null) {
                return Reply.fail(200, "商品不存在");
            }
            List<Line> cart = data.carts.computeIfAbsent(request.phone, k -> new ArrayList<>());
            Line line = line(cart, goodsId);
            if (line == null) {
                line = new Line();
                line.goodsId = goodsId;
                cart.add(line);
            }
            line.qty++;
            return Reply.ok("加入购物车成功", null);
        }
    }

    private static Reply updateQty(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            Line line = line(data.carts.getOrDefault(request.phone, new ArrayList<>()), request.query.get("goodsId"));
            if (line == null) {
                return Reply.fail(200, "购物车中没有该商品");
            }
            int qty;
            try {
                qty = Integer.parseInt(request.query.get("qty"));
            } catch (NumberFormatException e) {
                qty = 0;
            }
            if (qty < 1) {
                return Reply.fail(200, "数量不能少于1");
            }
            line.qty = qty;
            if (request.query.containsKey("isSelected")) {
                line.selected = Boolean.parseBoolean(request.query.get("isSelected"));
            }
            return Reply.ok("修改成功", cart(data, request.phone, null));
        }
    }

    /** {goodsInfo: [{goodsId, price, qty}]}: the cart with those goods selected and each store's total of them */
    private static Reply calculate(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            List<String> ids = new ArrayList<>();
            JsonElement info = request.json().get("goodsInfo");
            if (info != null && info.isJsonArray()) {
                for (JsonElement slot : info.getAsJsonArray()) {
                    ids.add(slot.getAsJsonObject().get("goodsId").getAsString());
                }
            }
            return Reply.ok("计算成功", cart(data, request.phone, ids));
        }
    }

    /** the body is the JSON array of the goods ids to remove */
    private static Reply delete(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            List<Line> cart = data.carts.getOrDefault(request.phone, new ArrayList<>());
            int removed = 0;
            for (JsonElement id : JsonParser.parseString(request.body).getAsJsonArray()) {
                Line line = line(cart, id.getAsString());
                if (line != null && cart.remove(line)) {
                    removed++;
                }
            }
            return removed == 0 ? Reply.fail(200, "请选择要删除的商品") : Reply.ok("删除成功", null);
        }
    }

    /** the body is the JSON array of goods ids (from the cart, or one good bought at once): goods, totals, default address */
    private static Reply confirmInfo(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            List<Line> cart = data.carts.getOrDefault(request.phone, new ArrayList<>());
            List<Map<String, Object>> goods = new ArrayList<>();
            Goods first = null;
            for (JsonElement id : JsonParser.parseString(request.body).getAsJsonArray()) {
                Goods g = goods(data, id.getAsString());
                if (g == null) {
                    return Reply.fail(200, "商品不存在");
                }
                Line line = line(cart, g.goodsId);
                goods.add(item(g, line == null ? 1 : line.qty));
                first = first == null ? g : first;
            }
            if (first == null) {
                return Reply.fail(200, "请选择商品");
            }
            Map<String, Object> info = totals(data, goods);
            List<Map<String, Object>> address = new ArrayList<>();
            for (AddressEndpoints.Address a : AddressEndpoints.addresses(store, request.phone)) {
                if (a.isDefault == 1) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("shippingAddressId", a.shippingAddressId);
                    one.put("receiver", a.receiver);
                    one.put("phoneNo", a.phoneNo);
                    one.put("fullAddress", a.fullAddress);
                    address.add(one);
                }
            }
            info.put("address", address);
            info.put("googds", goods);
            info.put("totalMoney", info.get("actualPayMent"));
            info.put("storeName", first.storeName);
            info.put("logo", first.logo);
            return Reply.ok("获取成功", info);
        }
    }

    /** {goods: [{goodsId, qty, price}], couponId, couponMoney} */
    private static Reply confirmCalculate(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            JsonObject body = request.json();
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonElement e : array(body, "goods")) {
                JsonObject slot = e.getAsJsonObject();
                Goods g = goods(data, slot.get("goodsId").getAsString());
                int qty = qty(slot.get("qty"));
                if (g == null || qty < 1) {
                    return Reply.fail(200, g == null ? "商品不存在" : "请输入大于0的数量");
                }
                goods.add(item(g, qty));
            }
            Map<String, Object> info = totals(data, goods);
            JsonElement coupon = body.get("couponMoney");
            if (coupon != null && !coupon.isJsonNull()) {
                info.put("actualPayMent", money(new BigDecimal((String) info.get("actualPayMent")).subtract(coupon.getAsBigDecimal())));
            }
            return Reply.ok("计算成功", info);
        }
    }

    /** {goodsInfo: [{goodsId, Qty}], shippingAddressId, invoiceId?, remark?}: an unpaid order; its goods leave the cart */
    private static Reply commit(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            JsonObject body = request.json();
            AddressEndpoints.Address address = null;
            String addressId = string(body, "shippingAddressId");
            for (AddressEndpoints.Address a : AddressEndpoints.addresses(store, request.phone)) {
                if (a.shippingAddressId.equals(addressId)) {
                    address = a;
                }
            }
            if (address == null) {
                return Reply.fail(200, "请选择地址");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            Goods first = null;
            for (JsonElement e : array(body, "goodsInfo")) {
                JsonObject slot = e.getAsJsonObject();
                Goods g = goods(data, slot.get("goodsId").getAsString());
                int qty = qty(slot.get("Qty"));
                if (g == null || qty < 1) {
                    return Reply.fail(200, g == null ? "商品不存在" : "请输入大于0的数量");
                }
                goods.add(item(g, qty));
                first = first == null ? g : first;
            }
            if (first == null) {
                return Reply.fail(200, "请选择商品");
            }
            Map<String, Object> totals = totals(data, goods);
            Order order = new Order();
            order.orderId = String.valueOf(data.nextOrder);
            order.orderNo = String.format("SN%08d", data.nextOrder++);
            order.phone = request.phone;
            order.storeId = first.storeId;
            order.storeName = first.storeName;
            order.goods = goods;
            order.money = (String) totals.get("actualPayMent");
            order.downPayment = (String) totals.get("downPayment");
            order.shippingAddressId = address.shippingAddressId;
            order.receiver = address.receiver;
            order.fullAddress = address.fullAddress;
            order.invoiceId = string(body, "invoiceId");
            order.remark = string(body, "remark");
            data.orders.add(order);
            OrderEndpoints.placed(store, order);
            List<Line> cart = data.carts.getOrDefault(request.phone, new ArrayList<>());
            for (Map<String, Object> item : goods) {
                cart.remove(line(cart, (String) item.get("goodsId")));
            }
            StringBuilder desc = new StringBuilder();
            for (Map<String, Object> item : goods) {
                desc.append("<p>").append(item.get("goodsName")).append(" x").append(item.get("qty")).append("</p>");
            }
            Map<String, Object> commit = new LinkedHashMap<>();
            commit.put("orderId", order.orderId);
            commit.put("orderNo", order.orderNo);
            commit.put("money", order.money);
            commit.put("desc", desc.toString());
            commit.put("downPay", new BigDecimal(order.downPayment).signum() > 0);
            return Reply.ok("下单成功", commit);
        }
    }

    /** the caller's payment identity, asked before the payment screen */
    private static Reply authInfo(Request request, Store store) {
        Store.User user = store.user(request.phone);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("phoneNo", request.phone);
        auth.put("userName", user == null ? null : user.userName);
        return Reply.ok("获取成功", auth);
    }

    /** orderNo (an order id or number of the caller), payType: the pay request is kept; no provider answers, so it stays unpaid */
    private static Reply appSign(Request request, Store store) {
        CartData data = data(store);
        synchronized (data) {
            String no = request.query.get("orderNo");
            for (Order order : data.orders) {
                if (order.phone.equals(request.phone) && (order.orderId.equals(no) || order.orderNo.equals(no))) {
                    if ("1".equals(order.payStatus)) {
                        return Reply.fail(200, "订单已支付");
                    }
                    order.payType = request.query.get("payType");
                    Map<String, Object> sign = new LinkedHashMap<>();
                    sign.put("orderId", order.orderId);
                    sign.put("orderNo", order.orderNo);
                    sign.put("money", order.money);
                    sign.put("payType", order.payType);
                    sign.put("payStatus", order.payStatus);
                    return Reply.ok("订单未支付", sign);
                }
            }
            return Reply.fail(200, "订单不存在");
        }
    }

    /** the cart grouped by store; selectedIds (when given) marks the selection, else the lines' own flags */
    private static List<Map<String, Object>> cart(CartData data, String phone, List<String> selectedIds) {
        Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
        for (Line line : data.carts.getOrDefault(phone, new ArrayList<>())) {
            Goods g = goods(data, line.goodsId);
            Map<String, Object> group = stores.computeIfAbsent(g.storeId, k -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("storeId", g.storeId);
                s.put("storeName", g.storeName);
                s.put("storeIdSelected", 0);
                s.put("totalMoney", BigDecimal.ZERO);
                s.put("goods", new ArrayList<Map<String, Object>>());
                return s;
            });
            boolean selected = selectedIds == null ? line.selected : selectedIds.contains(line.goodsId);
            Map<String, Object> item = item(g, line.qty);
            item.put("selected", selected);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> goods = (List<Map<String, Object>>) group.get("goods");
            goods.add(item);
            if (selected) {
                group.put("totalMoney", ((BigDecimal) group.get("totalMoney")).add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(line.qty))));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(stores.values());
        for (Map<String, Object> group : list) {
            group.put("totalMoney", money((BigDecimal) group.get("totalMoney")));
        }
        return list;
    }

    private static Map<String, Object> item(Goods g, int qty) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("goodsId", g.goodsId);
        item.put("goodsName", g.goodsName);
        item.put("img", g.img);
        item.put("price", g.price);
        item.put("qty", String.valueOf(qty));
        return item;
    }

    /** totalGoodsQty, downPayment (deposits) and actualPayMent of items */
    private static Map<String, Object> totals(CartData data, List<Map<String, Object>> items) {
        int qty = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        for (Map<String, Object> item : items) {
            Goods g = goods(data, (String) item.get("goodsId"));
            BigDecimal n = new BigDecimal((String) item.get("qty"));
            qty += n.intValue();
            total = total.add(new BigDecimal(g.price).multiply(n));
            deposit = deposit.add(new BigDecimal(g.deposit).multiply(n));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("totalGoodsQty", String.valueOf(qty));
        info.put("downPayment", money(deposit));
        info.put("actualPayMent", money(total));
        return info;
    }

    private static Goods goods(CartData data, String goodsId) {
        MarketEndpoints.Goods g = data.market.goods(goodsId);
        if (g == null) {
            return null;
        }
        MarketEndpoints.Shop shop = data.market.store(g.storeId);
        Goods goods = new Goods();
        goods.goodsId = g.goodsId;
        goods.goodsName = g.goodsName;
        goods.img = g.cover;
        goods.price = g.price;
        goods.deposit = g.deposit == null ? "0" : g.deposit;
        goods.storeId = g.storeId;
        goods.storeName = shop.storeName;
        goods.logo = shop.logo;
        return goods;
    }

    private static Line line(List<Line> cart, String goodsId) {
        for (Line line : cart) {
            if (line.goodsId.equals(goodsId)) {
                return line;
            }
        }
        return null;
    }

    private static int qty(JsonElement value) {
        try {
            return value == null || value.isJsonNull() ? 0 : Integer.parseInt(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
