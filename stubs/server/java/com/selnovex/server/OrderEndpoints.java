// Stands in for the Selnovex backend's order API: the buyer's orders (lists, detail, cancel, confirm receipt, pay info),
// refunds (apply, list, detail) and the seller's view of the same orders (lists, cancel, confirm shipment).
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.now;
import static com.selnovex.server.SelnovexServer.parseInt;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/** Paths as declared in api.service.SelnoVexService; all need the login token (Auth.HEADER). */
public final class OrderEndpoints {
    static final int PAGE_SIZE = 10;
    /** the backend's H5 pages for an order's steps (contract, weighing, ...) */
    static final String H5 = "https://appapi.shop-api.example/h5/order/";

    public static final String NOT_PAY = "NOT_PAY";
    /** deposit paid, balance due: the buyer may pay the rest or ask for a refund */
    public static final String DEPOSIT = "DEPOSIT";
    public static final String REFUNDING = "REFUNDING";
    public static final String NOT_SHIP = "NOT_SHIP";
    public static final String SHIPPED = "SHIPPED";
    public static final String NOT_COMMENT = "NOT_COMMENT";
    public static final String COMPLETE = "COMPLETE";
    public static final String CANCELLED = "CANCELLED";

    public static class Goods {
        public String goodsId;
        public String goodsName;
        public String img;
        public String unit;
        public double price;
        public int qty;
    }

    /** one order: the buyer sees it in his lists, the store owner (seller) in the store's */
    public static class Order {
        public String id;
        public String number;
        public String buyer;
        public String seller;
        public String storeId;
        public String storeName;
        public String logo;
        public String status;
        public String receiver;
        public String phoneNo;
        public String address;
        public String express;
        public String remark;
        public String createDate;
        public String payDate;
        public double total;
        public double deposit;
        public boolean hasContract;
        public List<Goods> goods = new ArrayList<>();
    }

    public static class Refund {
        public String orderId;
        public String number;
        public String reason;
        public String date;
        public String status;
        public double money;
        public List<String> goodsIds = new ArrayList<>();
        public List<String> img = new ArrayList<>();
    }

    public static class OrderData {
        public List<Order> orders = new ArrayList<>();
        public List<Refund> refunds = new ArrayList<>();
    }

    private OrderEndpoints() {
    }

    /** the orders area of the store (seed-order.json) */
    public static OrderData data(Store store) {
        return store.area(OrderData.class, () -> Store.seed("seed-order.json", OrderData.class));
    }

    static void register(SelnovexServer server) {
        buyerList(server, "all", o -> true);
        buyerList(server, "notPay", o -> o.status.equals(NOT_PAY) || o.status.equals(DEPOSIT));
        buyerList(server, "notShip", o -> o.status.equals(NOT_SHIP));
        buyerList(server, "ship", o -> o.status.equals(SHIPPED));
        buyerList(server, "notComment", o -> o.status.equals(NOT_COMMENT));
        server.route("/api/order/detail", SelnovexServer.Auth.HEADER, OrderEndpoints::detail);
        server.route("/api/order/cancel", SelnovexServer.Auth.HEADER, (r, s) ->
                change(r, s, false, NOT_PAY, CANCELLED, "订单已取消", "该订单不能取消"));
        server.route("/api/order/confirm", SelnovexServer.Auth.HEADER, (r, s) ->
                change(r, s, false, SHIPPED, NOT_COMMENT, "已确认收货", "该订单不能确认收货"));
        server.route("/api/order/goPay", SelnovexServer.Auth.HEADER, OrderEndpoints::goPay);
        server.route("/api/order/refundApply", SelnovexServer.Auth.HEADER, OrderEndpoints::refundApply);
        server.route("/api/order/refundList", SelnovexServer.Auth.HEADER, (r, s) -> page(r, s,
                o -> o.buyer.equals(r.phone) && refundOf(data(s), o.id) != null, o -> buyerItem(data(s), o)));
        server.route("/api/order/refundDetail", SelnovexServer.Auth.HEADER, OrderEndpoints::refundDetail);
        sellerList(server, "notPay", o -> o.status.equals(NOT_PAY) || o.status.equals(DEPOSIT) || o.status.equals(REFUNDING));
        sellerList(server, "notShip", o -> o.status.equals(NOT_SHIP));
        sellerList(server, "ship", o -> o.status.equals(SHIPPED));
        sellerList(server, "complete", o -> o.status.equals(NOT_COMMENT) || o.status.equals(COMPLETE));
        server.route("/api/store/order/cancel", SelnovexServer.Auth.HEADER, (r, s) ->
                change(r, s, true, NOT_PAY, CANCELLED, "订单已取消", "该订单不能取消"));
        server.route("/api/store/order/sureShip", SelnovexServer.Auth.HEADER, (r, s) ->
                change(r, s, true, NOT_SHIP, SHIPPED, "已确认发货", "该订单不能发货"));
    }

    private static void buyerList(SelnovexServer server, String name, Predicate<Order> tab) {
        server.route("/api/order/" + name, SelnovexServer.Auth.HEADER, (r, s) ->
                page(r, s, o -> o.buyer.equals(r.phone) && tab.test(o), o -> buyerItem(data(s), o)));
    }

    private static void sellerList(SelnovexServer server, String name, Predicate<Order> tab) {
        server.route("/api/store/order/" + name, SelnovexServer.Auth.HEADER, (r, s) ->
                page(r, s, o -> o.seller.equals(r.phone) && tab.test(o), o -> sellerItem(name, o)));
    }

    /** newest first, PAGE_SIZE a page (page from 1) */
    private static Reply page(Request request, Store store, Predicate<Order> filter, Function<Order, Object> item) {
        int page = Math.max(1, parseInt(request.query.get("page")));
        OrderData data = data(store);
        List<Object> items = new ArrayList<>();
        synchronized (data) {
            List<Order> mine = new ArrayList<>();
            for (Order order : data.orders) {
                if (filter.test(order)) {
                    mine.add(0, order);
                }
            }
            for (Order order : SelnovexServer.page(mine, page, PAGE_SIZE)) {
                items.add(item.apply(order));
            }
        }
        return Reply.ok("获取成功", items);
    }

    /** buyer cancel / confirm receipt, seller cancel / ship: the order must be the caller's and in state FROM */
    private static Reply change(Request request, Store store, boolean seller, String from, String to, String ok, String no) {
        OrderData data = data(store);
        synchronized (data) {
            Order order = find(data, request.query.get("orderId"));
            if (order == null || !request.phone.equals(seller ? order.seller : order.buyer)) {
                return Reply.fail(200, "订单不存在");
            }
            if (!order.status.equals(from)) {
                return Reply.fail(200, no);
            }
            order.status = to;
            return Reply.ok(ok, null);
        }
    }

    /** UserOrderData, for the buyer or the store owner */
    private static Reply detail(Request request, Store store) {
        OrderData data = data(store);
        synchronized (data) {
            Order order = find(data, request.query.get("orderId"));
            if (order == null || !(request.phone.equals(order.buyer) || request.phone.equals(order.seller))) {
                return Reply.fail(200, "订单不存在");
            }
            Map<String, Object> d = buyerItem(data, order);
            d.put("receiver", order.receiver);
            d.put("phoneNo", order.phoneNo);
            d.put("detailAddress", order.address);
            d.put("express", order.express);
            d.put("couponName", "无");
            d.put("createDate", order.createDate);
            d.put("payDate", order.payDate);
            d.put("actualPayMent", money(paid(order)));
            d.put("payResult", d.get("payStatus"));
            return Reply.ok("获取成功", d);
        }
    }

    /** GoPayData for activity.pay.OrderInfoActivity; only tells what to pay, marks nothing paid */
    private static Reply goPay(Request request, Store store) {
        OrderData data = data(store);
        synchronized (data) {
            // the order screens send the order number under orderId
            Order order = find(data, request.query.get("orderId"));
            if (order == null || !request.phone.equals(order.buyer)) {
                return Reply.fail(200, "订单不存在");
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            if (order.status.equals(NOT_PAY)) {
                boolean downPay = order.deposit > 0;
                pay.put("money", money(downPay ? order.deposit : order.total));
                pay.put("downPay", downPay);
                pay.put("payText", downPay ? "支付定金" : "立即支付");
            } else if (order.status.equals(DEPOSIT)) {
                pay.put("money", money(order.total - order.deposit));
                pay.put("downPay", false);
                pay.put("payText", "支付尾款");
            } else {
                return Reply.fail(200, "该订单无需付款");
            }
            StringBuilder desc = new StringBuilder();
            for (Goods goods : order.goods) {
                desc.append("<p>").append(goods.goodsName).append(" ×").append(goods.qty).append("</p>");
            }
            pay.put("desc", desc.toString());
            pay.put("orderId", order.id);
            pay.put("orderNo", order.number);
            return Reply.ok("获取成功", pay);
        }
    }

    /** {orderId, reason, goodsIds}: a deposit-paid order of the caller's goes to refund review */
    private static Reply refundApply(Request request, Store store) {
        JsonObject body = request.json();
        OrderData data = data(store);
        synchronized (data) {
            Order order = find(data, string(body, "orderId"));
            if (order == null || !request.phone.equals(order.buyer)) {
                return Reply.fail(200, "订单不存在");
            }
            String reason = string(body, "reason");
            if (reason == null || reason.trim().isEmpty()) {
                return Reply.fail(200, "请填写退款原因");
            }
            if (!order.status.equals(DEPOSIT)) {
                return Reply.fail(200, "该订单不能退款");
            }
            Refund refund = new Refund();
            refund.orderId = order.id;
            refund.number = "TK" + order.number;
            refund.reason = reason.trim();
            refund.date = now();
            refund.status = "退款审核中";
            refund.money = paid(order);
            if (body.has("goodsIds") && body.get("goodsIds").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("goodsIds")) {
                    refund.goodsIds.add(id.getAsString());
                }
            }
            data.refunds.add(refund);
            order.status = REFUNDING;
            return Reply.ok("退款申请已提交", null);
        }
    }

    /** RefundDetailData of the order (id or number) */
    private static Reply refundDetail(Request request, Store store) {
        OrderData data = data(store);
        synchronized (data) {
            Order order = find(data, request.query.get("orderId"));
            Refund refund = order == null ? null : refundOf(data, order.id);
            if (refund == null || !(request.phone.equals(order.buyer) || request.phone.equals(order.seller))) {
                return Reply.fail(200, "退款记录不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            List<Object> goods = new ArrayList<>();
            for (Goods g : order.goods) {
                if (refund.goodsIds.isEmpty() || refund.goodsIds.contains(g.goodsId)) {
                    goods.add(goods(g, String.valueOf(g.qty), money(g.price)));
                }
            }
            d.put("goodsInfo", goods);
            d.put("img", refund.img);
            d.put("processStatus", refund.status);
            d.put("reason", refund.reason);
            d.put("refundDate", refund.date);
            d.put("refundOrderNumber", refund.number);
            d.put("totalMoney", money(refund.money));
            return Reply.ok("获取成功", d);
        }
    }

    /** AllOrderData (the buyer's lists; also the base of UserOrderData) */
    private static Map<String, Object> buyerItem(OrderData data, Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        List<Object> goods = new ArrayList<>();
        int qty = 0;
        for (Goods g : o.goods) {
            Map<String, Object> m = goods(g, g.qty, g.price);
            m.put("goods_Id", g.goodsId);
            m.put("unit", g.unit);
            goods.add(m);
            qty += g.qty;
        }
        Refund refund = refundOf(data, o.id);
        d.put("orderId", o.id);
        d.put("orderNumber", o.number);
        d.put("storeId", o.storeId);
        d.put("storeName", o.storeName);
        d.put("logo", o.logo);
        d.put("goodsInfo", goods);
        d.put("totalGoodsQty", qty);
        d.put("totalMoney", money(o.total));
        d.put("downPayment", money(o.deposit));
        d.put("payStatus", o.status.equals(REFUNDING) && refund != null ? refund.status : buyerText(o.status));
        d.put("visibleAction", visibleAction(o));
        d.put("hasContract", o.hasContract);
        d.put("contractUrl", o.hasContract ? H5 + "contract.html" : null);
        d.put("commentUrl", H5 + "comment.html");
        return d;
    }

    /** ShopOrderData: the store's lists, with the order's next steps as buttons */
    private static Map<String, Object> sellerItem(String tab, Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        List<Object> goods = new ArrayList<>();
        int qty = 0;
        for (Goods g : o.goods) {
            goods.add(goods(g, String.valueOf(g.qty), money(g.price)));
            qty += g.qty;
        }
        List<Object> buttons = new ArrayList<>();
        if (o.hasContract) {
            buttons.add(button("查看合同", "contract.html", "2"));
        } else if (tab.equals("notPay") || tab.equals("notShip")) {
            buttons.add(button("签合同", "sign.html", "1"));
        }
        if (tab.equals("notShip")) {
            buttons.add(button("过磅", "weigh.html", "2"));
            buttons.add(button("开检疫票", "quarantine.html", "2"));
            buttons.add(button("装车", "load.html", "2"));
            buttons.add(button("发车", "depart.html", "2"));
            buttons.add(button("确认发货", null, "4"));
        }
        d.put("buttons", buttons);
        d.put("orderId", o.id);
        d.put("storeName", o.storeName);
        d.put("logo", o.logo);
        d.put("goodsInfo", goods);
        d.put("totalGoodsQty", String.valueOf(qty));
        d.put("totalMoney", money(o.total));
        d.put("downPayment", money(o.deposit));
        d.put("payMoney", money(paid(o)));
        d.put("hasRefund", String.valueOf(o.status.equals(REFUNDING)));
        d.put("payStatus", sellerText(o.status));
        d.put("orderText", sellerText(o.status));
        return d;
    }

    private static Map<String, Object> goods(Goods g, Object qty, Object price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsName", g.goodsName);
        m.put("img", g.img);
        m.put("price", price);
        m.put("qty", qty);
        return m;
    }

    private static Map<String, Object> button(String text, String page, String color) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("text", text);
        b.put("title", text);
        b.put("url", page == null ? null : H5 + page);
        b.put("color", color);
        return b;
    }

    /** 0 pay/cancel, 1 view, 2 contract, 3 pay/refund, 4 review, 5 view/confirm receipt */
    private static int visibleAction(Order o) {
        switch (o.status) {
            case NOT_PAY:
                return 0;
            case DEPOSIT:
                return 3;
            case NOT_SHIP:
                return o.hasContract ? 2 : 1;
            case SHIPPED:
                return 5;
            case NOT_COMMENT:
                return 4;
            default:
                return 1;
        }
    }

    private static String buyerText(String status) {
        return text(status, "待付款", "待付尾款", "退款中", "待发货", "待收货", "待评价", "已完成", "已取消");
    }

    private static String sellerText(String status) {
        return text(status, "待付款", "已付定金", "买家申请取消", "待发货", "已发货", "已收货", "已完成", "已取消");
    }

    private static String text(String status, String... texts) {
        int i = Arrays.asList(NOT_PAY, DEPOSIT, REFUNDING, NOT_SHIP, SHIPPED, NOT_COMMENT, COMPLETE, CANCELLED).indexOf(status);
        return texts[i];
    }

    private static double paid(Order o) {
        switch (o.status) {
            case NOT_PAY:
            case CANCELLED:
                return 0;
            case DEPOSIT:
            case REFUNDING:
                return o.deposit;
            default:
                return o.total;
        }
    }

    /** an order placed at checkout (CartEndpoints) joins the buyer's and the store's order lists, unpaid */
    static void placed(Store store, CartEndpoints.Order placed) {
        Order order = new Order();
        order.id = placed.orderId;
        order.number = placed.orderNo;
        order.buyer = placed.phone;
        MarketEndpoints.MarketData market = MarketEndpoints.data(store);
        MarketEndpoints.Shop shop;
        synchronized (market) {
            shop = market.store(placed.storeId);
        }
        order.seller = shop == null ? "" : shop.phoneNo;
        order.storeId = placed.storeId;
        order.storeName = placed.storeName;
        order.logo = shop == null ? "" : shop.logo;
        order.status = NOT_PAY;
        order.receiver = placed.receiver;
        order.phoneNo = placed.phone;
        order.address = placed.fullAddress;
        order.remark = placed.remark;
        order.createDate = now();
        order.total = Double.parseDouble(placed.money);
        order.deposit = Double.parseDouble(placed.downPayment);
        for (Map<String, Object> item : placed.goods) {
            Goods goods = new Goods();
            goods.goodsId = (String) item.get("goodsId");
            goods.goodsName = (String) item.get("goodsName");
            goods.img = (String) item.get("img");
            goods.price = Double.parseDouble((String) item.get("price"));
            goods.qty = Integer.parseInt((String) item.get("qty"));
            order.goods.add(goods);
        }
        OrderData data = data(store);
        synchronized (data) {
            data.orders.add(order);
        }
    }

    /** by order id or order number */
    private static Order find(OrderData data, String idOrNumber) {
        for (Order order : data.orders) {
            if (order.id.equals(idOrNumber) || order.number.equals(idOrNumber)) {
                return order;
            }
        }
        return null;
    }

    private static Refund refundOf(OrderData data, String orderId) {
        for (Refund refund : data.refunds) {
            if (refund.orderId.equals(orderId)) {
                return refund;
            }
        }
        return null;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
