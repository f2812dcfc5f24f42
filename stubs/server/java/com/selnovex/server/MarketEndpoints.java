// Stands in for the Selnovex backend's market API: trading list and filters, cities, hot keys, goods detail,
// comments, related goods, collections, browsing history, followed stores, store list and store goods, and the
// EZVIZ (open.ys7.com) live-video list of the store cameras.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.parseInt;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Paths as declared in api.service.SelnoVexService. */
final class MarketEndpoints {
    static final int PAGE_SIZE = 10;

    private MarketEndpoints() {
    }

    static class Goods {
        String goodsId, goodsName, cover, price, tag, storeId, detail, detailVideo, express;
        String framName, catalog, stage, weightRange, sex, place, city, province, linkType;
        /** deposit (定金) per head, none when absent */
        String deposit;
        int remainingQty, soldCount, viewCount;
        List<String> imgs = new ArrayList<>();
    }

    static class Shop {
        String storeId, storeName, logo, address, phoneNo, selfStore;
        boolean storeType;
    }

    static class Comment {
        String goodsId, userName, header, commentDate, commentContent, score;
        List<String> imgs = new ArrayList<>();
    }

    static class Camera {
        int channelNo;
        String liveAddress;
    }

    /** the form of seed-market.json, and the market data of the store */
    static class MarketData {
        List<Goods> goods = new ArrayList<>();
        List<Shop> stores = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Camera> cameras = new ArrayList<>();
        List<String> hotKeys = new ArrayList<>();
        List<String> hotCities = new ArrayList<>();
        /** phone -> goods ids collected / browsed (latest first), store ids followed, cities searched */
        Map<String, List<String>> collects = new LinkedHashMap<>();
        Map<String, List<String>> browsed = new LinkedHashMap<>();
        Map<String, List<String>> follows = new LinkedHashMap<>();
        Map<String, List<String>> cities = new LinkedHashMap<>();

        Goods goods(String id) {
            return goods.stream().filter(g -> g.goodsId.equals(id)).findFirst().orElse(null);
        }

        Shop store(String id) {
            return stores.stream().filter(s -> s.storeId.equals(id)).findFirst().orElse(null);
        }

        List<String> of(Map<String, List<String>> map, String phone) {
            return map.computeIfAbsent(phone, k -> new ArrayList<>());
        }
    }

    static void register(SelnovexServer server) {
        server.route("/api/trading/list", Auth.OPEN, MarketEndpoints::tradingList);
        server.route("/api/trading/condition", Auth.OPEN, MarketEndpoints::condition);
        server.route("/api/trading/city", Auth.OPEN, MarketEndpoints::cities);
        server.route("/api/home/hotKey", Auth.OPEN, MarketEndpoints::hotKey);
        server.route("/api/goods/detail", Auth.OPEN, MarketEndpoints::detail);
        server.route("/api/goods/comment", Auth.OPEN, MarketEndpoints::comments);
        server.route("/api/goods/recommend", Auth.OPEN, MarketEndpoints::recommend);
        server.route("/api/goods/collect", Auth.HEADER, (r, s) -> collect(r, s, true));
        server.route("/api/goods/cancelCollect", Auth.HEADER, (r, s) -> collect(r, s, false));
        server.route("/api/goods/storeGoods", Auth.OPEN, MarketEndpoints::storeGoods);
        server.route("/api/my/collectGoods", Auth.HEADER, (r, s) -> myGoods(r, s, data(s).collects));
        server.route("/api/my/browse", Auth.HEADER, (r, s) -> myGoods(r, s, data(s).browsed));
        server.route("/api/my/focus", Auth.HEADER, MarketEndpoints::myFollows);
        server.route("/api/store/list", Auth.OPEN, (r, s) -> Reply.ok("获取成功",
                SelnovexServer.page(data(s).stores, parseInt(r.query.get("page")), PAGE_SIZE).stream().map(MarketEndpoints::shopItem).collect(Collectors.toList())));
        server.route("/api/lapp/live/video/list", Auth.OPEN, MarketEndpoints::videos);
    }

    static MarketData data(Store store) {
        return store.area(MarketData.class, () -> Store.seed("seed-market.json", MarketData.class));
    }

    /** the caller of an open endpoint, when a valid token came along */
    private static String caller(Request request, Store store) {
        Store.Session session = store.session(request.header("Authorization"));
        return session == null || session.expired ? null : session.phone;
    }

    /** getTradingData({framName, key, page, orderByFieldType 0 price / 1 stock, orderByDesc, catalog, city, stage, weightRange, sex, place[, linkType]}) */
    private static Reply tradingList(Request request, Store store) {
        JsonObject body = request.json();
        MarketData data = data(store);
        Predicate<Goods> match = g -> true;
        String key = string(body, "key");
        if (key != null && !key.isEmpty()) {
            match = match.and(g -> g.goodsName.contains(key) || g.tag.contains(key));
        }
        match = match.and(is(body, "framName", g -> g.framName)).and(is(body, "catalog", g -> g.catalog))
                .and(is(body, "stage", g -> g.stage)).and(is(body, "weightRange", g -> g.weightRange))
                .and(is(body, "sex", g -> g.sex)).and(is(body, "place", g -> g.place))
                .and(is(body, "city", g -> g.city)).and(is(body, "linkType", g -> g.linkType));
        Comparator<Goods> order = "1".equals(string(body, "orderByFieldType"))
                ? Comparator.comparingInt(g -> g.remainingQty) : Comparator.comparingDouble(g -> Double.parseDouble(g.price));
        if ("true".equals(string(body, "orderByDesc"))) {
            order = order.reversed();
        }
        String city = string(body, "city");
        String phone = caller(request, store);
        synchronized (data) {
            if (phone != null && city != null && !city.isEmpty()) {
                List<String> cities = data.of(data.cities, phone);
                cities.remove(city);
                cities.add(0, city);
            }
            List<Goods> found = data.goods.stream().filter(match).sorted(order).collect(Collectors.toList());
            return Reply.ok("获取成功", items(SelnovexServer.page(found, parseInt(string(body, "page")), PAGE_SIZE), data));
        }
    }

    private static Predicate<Goods> is(JsonObject body, String field, java.util.function.Function<Goods, String> value) {
        String wanted = string(body, field);
        return wanted == null || wanted.isEmpty() ? g -> true : g -> wanted.equals(value.apply(g));
    }

    /** getConditionData(): the values the goods on sale carry, per filter */
    private static Reply condition(Request request, Store store) {
        MarketData data = data(store);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("framName", distinct(data, g -> g.framName));
        condition.put("catalog", distinct(data, g -> g.catalog));
        condition.put("stage", distinct(data, g -> g.stage));
        condition.put("weightRange", distinct(data, g -> g.weightRange));
        condition.put("sex", distinct(data, g -> g.sex));
        condition.put("place", distinct(data, g -> g.place));
        return Reply.ok("获取成功", condition);
    }

    private static List<String> distinct(MarketData data, java.util.function.Function<Goods, String> value) {
        synchronized (data) {
            return data.goods.stream().map(value).filter(v -> v != null && !v.isEmpty()).distinct().collect(Collectors.toList());
        }
    }

    /** getCityListData(): cities with goods, hot cities, and the cities the caller searched */
    private static Reply cities(Request request, Store store) {
        MarketData data = data(store);
        String phone = caller(request, store);
        Map<String, Object> region = new LinkedHashMap<>();
        synchronized (data) {
            region.put("list", distinct(data, g -> g.city));
            region.put("hot", new ArrayList<>(data.hotCities));
            region.put("history", phone == null ? new ArrayList<>() : new ArrayList<>(data.of(data.cities, phone)));
        }
        return Reply.ok("获取成功", region);
    }

    private static Reply hotKey(Request request, Store store) {
        MarketData data = data(store);
        synchronized (data) {
            return Reply.ok("获取成功", new ArrayList<>(data.hotKeys));
        }
    }

    /** getKNDetailInfo(goodsId): counts a view, and for a logged-in caller records the visit and tells whether it is collected */
    private static Reply detail(Request request, Store store) {
        MarketData data = data(store);
        String phone = caller(request, store);
        synchronized (data) {
            Goods g = data.goods(request.query.get("goodsId"));
            if (g == null) {
                return Reply.fail(200, "商品不存在");
            }
            g.viewCount++;
            if (phone != null) {
                List<String> browsed = data.of(data.browsed, phone);
                browsed.remove(g.goodsId);
                browsed.add(0, g.goodsId);
            }
            Shop shop = data.store(g.storeId);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("goodsId", g.goodsId);
            d.put("goodsName", g.goodsName);
            d.put("goodsImgs", g.imgs);
            d.put("price", g.price);
            d.put("detail", g.detail);
            d.put("detailVideo", g.detailVideo);
            d.put("express", g.express);
            d.put("soldCount", String.valueOf(g.soldCount));
            d.put("viewCount", String.valueOf(g.viewCount));
            d.put("province", g.province);
            d.put("commentCount", String.valueOf(data.comments.stream().filter(c -> c.goodsId.equals(g.goodsId)).count()));
            d.put("storeId", shop.storeId);
            d.put("storeName", shop.storeName);
            d.put("logo", shop.logo);
            d.put("phoneNo", shop.phoneNo);
            d.put("selfStore", shop.selfStore);
            d.put("storeType", shop.storeType);
            d.put("followedCount", data.follows.values().stream().filter(l -> l.contains(shop.storeId)).count());
            // the cart is another area's data: the detail page counts what it adds itself
            d.put("cartCount", "0");
            d.put("isCollect", phone != null && data.of(data.collects, phone).contains(g.goodsId));
            return Reply.ok("获取成功", d);
        }
    }

    /** getCommentInfo(goodsId, page) */
    private static Reply comments(Request request, Store store) {
        MarketData data = data(store);
        String id = request.query.get("goodsId");
        synchronized (data) {
            List<Comment> found = data.comments.stream().filter(c -> c.goodsId.equals(id)).collect(Collectors.toList());
            return Reply.ok("获取成功", SelnovexServer.page(found, parseInt(request.query.get("page")), PAGE_SIZE));
        }
    }

    /** getRecommendInfo(goodsId, page): the other goods of the same catalog */
    private static Reply recommend(Request request, Store store) {
        MarketData data = data(store);
        synchronized (data) {
            Goods g = data.goods(request.query.get("goodsId"));
            if (g == null) {
                return Reply.fail(200, "商品不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Goods other : SelnovexServer.page(data.goods.stream().filter(o -> o != g && o.catalog.equals(g.catalog))
                    .collect(Collectors.toList()), parseInt(request.query.get("page")), PAGE_SIZE)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("goodsId", other.goodsId);
                item.put("goodsName", other.goodsName);
                item.put("cover", other.cover);
                item.put("price", other.price);
                item.put("emainingQty", String.valueOf(other.remainingQty));
                list.add(item);
            }
            return Reply.ok("获取成功", list);
        }
    }

    private static Reply collect(Request request, Store store, boolean add) {
        MarketData data = data(store);
        synchronized (data) {
            Goods g = data.goods(request.query.get("goodsId"));
            if (g == null) {
                return Reply.fail(200, "商品不存在");
            }
            List<String> collects = data.of(data.collects, request.phone);
            collects.remove(g.goodsId);
            if (add) {
                collects.add(0, g.goodsId);
            }
            return Reply.ok(add ? "收藏成功" : "已取消收藏", null);
        }
    }

    /** getGoodsListData(storeId, goodsName, page, orderType 1 price / 2 stock (else as listed), orderByDesc) */
    private static Reply storeGoods(Request request, Store store) {
        MarketData data = data(store);
        String storeId = request.query.get("storeId");
        String name = request.query.get("goodsName");
        String type = request.query.get("orderType");
        synchronized (data) {
            List<Goods> found = data.goods.stream().filter(g -> g.storeId.equals(storeId))
                    .filter(g -> name == null || name.isEmpty() || g.goodsName.contains(name)).collect(Collectors.toList());
            Comparator<Goods> order = "1".equals(type) ? Comparator.comparingDouble(g -> Double.parseDouble(g.price))
                    : "2".equals(type) ? Comparator.comparingInt(g -> g.remainingQty) : null;
            if (order != null) {
                found.sort("true".equals(request.query.get("orderByDesc")) ? order.reversed() : order);
            }
            return Reply.ok("获取成功", items(SelnovexServer.page(found, parseInt(request.query.get("page")), PAGE_SIZE), data));
        }
    }

    private static Reply myGoods(Request request, Store store, Map<String, List<String>> lists) {
        MarketData data = data(store);
        synchronized (data) {
            List<Goods> found = data.of(lists, request.phone).stream().map(data::goods).collect(Collectors.toList());
            return Reply.ok("获取成功", items(SelnovexServer.page(found, parseInt(request.query.get("page")), PAGE_SIZE), data));
        }
    }

    private static Reply myFollows(Request request, Store store) {
        MarketData data = data(store);
        synchronized (data) {
            List<Shop> found = data.of(data.follows, request.phone).stream().map(data::store).collect(Collectors.toList());
            return Reply.ok("获取成功", SelnovexServer.page(found, parseInt(request.query.get("page")), PAGE_SIZE).stream()
                    .map(MarketEndpoints::shopItem).collect(Collectors.toList()));
        }
    }

    /** YS7 getYingStoreData(accessToken, pageStart, pageSize): the store cameras */
    private static Reply videos(Request request, Store store) {
        String token = request.query.get("accessToken");
        // Any non-empty accessToken is accepted here, while the EZVIZ open platform rejects a
        // token it did not issue or one that has expired.
        if (token == null || token.isEmpty()) {
            return Reply.fail(200, "accessToken异常或失效");
        }
        MarketData data = data(store);
        int start = parseInt(request.query.get("pageStart"));
        int size = parseInt(request.query.get("pageSize"));
        synchronized (data) {
            List<Camera> cameras = data.cameras;
            return Reply.ok("操作成功", new ArrayList<>(cameras.subList(Math.min(start * size, cameras.size()),
                    Math.min((start + 1) * size, cameras.size()))));
        }
    }

    private static Map<String, Object> shopItem(Shop shop) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("storeId", shop.storeId);
        item.put("storeName", shop.storeName);
        item.put("logo", shop.logo);
        item.put("address", shop.address);
        item.put("phoneNo", shop.phoneNo);
        return item;
    }

    /** goods as TradingData / ListData */
    static List<Map<String, Object>> items(List<Goods> goods, MarketData data) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_Id", g.goodsId);
            item.put("goodsName", g.goodsName);
            item.put("cover", g.cover);
            item.put("price", g.price);
            item.put("remainingQty", String.valueOf(g.remainingQty));
            item.put("storeName", data.store(g.storeId).storeName);
            item.put("tag", g.tag);
            list.add(item);
        }
        return list;
    }


}
