// Stands in for the Selnovex backend's start API: the splash ad, the Mine tab's person-center data and links,
// the wallet-opening check, and log out.
package com.selnovex.server;

import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Paths as declared in api.service.SelnoVexService. */
public final class StartEndpoints {
    /** one splash ad: type "1" a static image, "2" a GIF */
    public static class Ad {
        public String img;
        public String type;
    }

    /** the ads now running (seed-start.json, none) and the H5 links of the Mine tab */
    public static class StartData {
        public List<Ad> ads = new ArrayList<>();
        public String h5;
    }

    private StartEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/app/ad", Auth.OPEN, (r, s) -> {
            StartData data = data(s);
            synchronized (data) {
                return Reply.ok("获取成功", new ArrayList<>(data.ads));
            }
        });
        server.route("/api/user/center", Auth.HEADER, StartEndpoints::center);
        server.route("/api/user/urls", Auth.OPEN, (r, s) -> Reply.ok("获取成功", links(data(s).h5,
                "contact", "feedback", "introduction", "joinUs")));
        server.route("/api/wallet/openAccount", Auth.HEADER, StartEndpoints::openAccount);
        server.route("/api/user/closeAccount", Auth.HEADER, (r, s) -> {
            s.logout(r.header("Authorization"));
            return Reply.ok("退出成功", null);
        });
    }

    public static StartData data(Store store) {
        return store.area(StartData.class, () -> Store.seed("seed-start.json", StartData.class));
    }

    /** PersonCenterData {userInfo}: the caller's name, picture, order counters, store status and H5 links */
    private static Reply center(Request request, Store store) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo(store, request.phone));
        return Reply.ok("获取成功", data);
    }

    /** the UserInfo of a phone as the app reads it (the person center and the login answers) */
    static Map<String, Object> userInfo(Store store, String phone) {
        Store.User user = store.user(phone);
        Map<String, Object> info = links(data(store).h5, "introduction", "feedback", "myAsk", "myReply", "invoice",
                "yzh", "storeStatic", "joinUs", "contact", "authUrl");
        info.put("header", user.header);
        info.put("userName", user.userName);
        info.put("membership", "0");
        OrderEndpoints.OrderData orders = OrderEndpoints.data(store);
        synchronized (orders) {
            info.put("paymentCount", count(orders, o -> phone.equals(o.buyer)
                    && (o.status.equals(OrderEndpoints.NOT_PAY) || o.status.equals(OrderEndpoints.DEPOSIT))));
            info.put("sendCount", count(orders, o -> phone.equals(o.buyer) && o.status.equals(OrderEndpoints.NOT_SHIP)));
            info.put("dispatchCount", count(orders, o -> phone.equals(o.buyer) && o.status.equals(OrderEndpoints.SHIPPED)));
            info.put("commentCount", count(orders, o -> phone.equals(o.buyer) && o.status.equals(OrderEndpoints.NOT_COMMENT)));
            info.put("saleCout", count(orders, o -> phone.equals(o.seller) && (o.status.equals(OrderEndpoints.NOT_SHIP)
                    || o.status.equals(OrderEndpoints.SHIPPED) || o.status.equals(OrderEndpoints.NOT_COMMENT)
                    || o.status.equals(OrderEndpoints.COMPLETE))));
        }
        MarketEndpoints.MarketData market = MarketEndpoints.data(store);
        synchronized (market) {
            info.put("collectQty", String.valueOf(market.of(market.collects, phone).size()));
            info.put("foucsQty", String.valueOf(market.of(market.follows, phone).size()));
            info.put("browseQty", String.valueOf(market.of(market.browsed, phone).size()));
        }
        SellerEndpoints.Shop shop = SellerEndpoints.data(store).shop(phone);
        // 1: an open store; -1: none yet (open one); 0: applied, under review
        info.put("storeStatus", shop == null ? "-1" : shop.hasStore ? "1" : "0");
        info.put("storeId", shop == null ? "" : shop.storeId);
        return info;
    }

    /** OpenAccountData {openAccount, url}: no url once the caller's wallet is open, else the page that opens it */
    private static Reply openAccount(Request request, Store store) {
        WalletEndpoints.WalletData wallets = WalletEndpoints.data(store);
        boolean open;
        synchronized (wallets) {
            open = wallets.wallets.containsKey(request.phone);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("openAccount", open);
        data.put("url", open ? "" : data(store).h5 + "openAccount");
        return Reply.ok("获取成功", data);
    }

    private static String count(OrderEndpoints.OrderData orders, Predicate<OrderEndpoints.Order> which) {
        return String.valueOf(orders.orders.stream().filter(which).count());
    }

    private static Map<String, Object> links(String h5, String... names) {
        Map<String, Object> links = new LinkedHashMap<>();
        for (String name : names) {
            links.put(name, h5 + name);
        }
        return links;
    }
}
