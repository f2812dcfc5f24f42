// Stands in for the Selnovex backend's seller API (api/store/...): store applications and settings, publishing and managing goods.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paths as in api.service.SelnoVexService; the caller is the logged-in user (Authorization header). */
public final class SellerEndpoints {

    static final int PAGE_SIZE = 10;
    static final String PENDING = "审核中";
    static final String APPROVED = "已开通";
    static final String ON_SALE = "已上架";
    static final String OFF_SALE = "已下架";
    static final String ALL = "全部";

    /** a store, one per user; isCommpanyStore: 0 personal, 1 enterprise */
    public static class Shop {
        public String storeId;
        public String phone;
        public int isCommpanyStore;
        public String auditStatus;
        public boolean hasStore;
        public String storeName, contact, contactWay, office, address, coordinate, logo, storeImgs, video, intro;
    }

    /** a product, as ManageProductEditData reads it, plus what lists show (cover, status, recommended) */
    public static class Goods {
        public String goods_Id, storeId, storeName, goodsName, price, category_Id, catalogName, unit, productionPlace;
        public String goodsCode, specification, brand, stage, weight, sex, goodsImgs, detailsImgs, detail, detailVideo;
        public int remainingQty;
        public String staus;
        public boolean recommend;

        public String cover() {
            return goodsImgs == null ? null : goodsImgs.split(",")[0];
        }
    }

    public static class Catalog {
        public String catalog_Id, catalogName;
        public boolean isCow;
    }

    public static class CatalogGroup {
        public String catalogName;
        public List<Catalog> list = new ArrayList<>();
    }

    /** this area's data in the Store, seeded from seed-seller.json (the goods options) */
    public static class SellerData {
        List<String> unit = new ArrayList<>();
        List<String> stage = new ArrayList<>();
        List<String> sex = new ArrayList<>();
        List<CatalogGroup> catalogs = new ArrayList<>();
        final List<Shop> shops = new ArrayList<>();
        final List<Goods> goods = new ArrayList<>();
        int nextId = 1;

        public synchronized Shop shop(String phone) {
            for (Shop shop : shops) {
                if (shop.phone.equals(phone)) {
                    return shop;
                }
            }
            return null;
        }

        /** the platform's review: the application of the user is approved and the store opens */
        public synchronized void approve(String phone) {
            Shop shop = shop(phone);
            shop.auditStatus = APPROVED;
            shop.hasStore = true;
        }

        public synchronized List<Goods> goods(String storeId) {
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods) {
                if (storeId == null || storeId.equals(g.storeId)) {
                    list.add(g);
                }
            }
            return list;
        }

        synchronized Catalog catalog(String id) {
            for (CatalogGroup group : catalogs) {
                for (Catalog c : group.list) {
                    if (c.catalog_Id.equals(id)) {
                        return c;
                    }
                }
            }
            return null;
        }
    }

    private SellerEndpoints() {
    }

    public static SellerData data(Store store) {
        return store.area(SellerData.class, () -> Store.seed("seed-seller.json", SellerData.class));
    }

    static void register(SelnovexServer server) {
        server.route("/api/store/info", Auth.HEADER, SellerEndpoints::info);
        server.route("/api/store/apply", Auth.HEADER, SellerEndpoints::apply);
        server.route("/api/store/setting", Auth.HEADER, SellerEndpoints::setting);
        server.route("/api/store/updateSetting", Auth.HEADER, SellerEndpoints::updateSetting);
        server.route("/api/store/goodsOptions", Auth.HEADER, SellerEndpoints::goodsOptions);
        server.route("/api/store/goodsUpdateOptions", Auth.HEADER, SellerEndpoints::goodsUpdateOptions);
        server.route("/api/store/releaseGoods", Auth.HEADER, (r, s) -> saveGoods(r, s, false));
        server.route("/api/store/updateGoods", Auth.HEADER, (r, s) -> saveGoods(r, s, true));
        server.route("/api/store/filters", Auth.HEADER, SellerEndpoints::filters);
        server.route("/api/store/goods", Auth.HEADER, SellerEndpoints::goodsList);
        server.route("/api/store/shelves", Auth.HEADER, (r, s) -> change(r, s, "上架成功", g -> g.staus = ON_SALE));
        server.route("/api/store/soldOut", Auth.HEADER, (r, s) -> change(r, s, "下架成功", g -> g.staus = OFF_SALE));
        server.route("/api/store/recommend", Auth.HEADER, (r, s) -> change(r, s, "推荐成功", g -> g.recommend = true));
        server.route("/api/store/cancelRecommend", Auth.HEADER, (r, s) -> change(r, s, "取消推荐成功", g -> g.recommend = false));
        server.route("/api/store/delete", Auth.HEADER, SellerEndpoints::delete);
    }

    /** UserStoreData: isCommpanyStore -1 when the user never applied */
    private static Reply info(Request request, Store store) {
        Shop shop = data(store).shop(request.phone);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("auditStatus", shop == null ? "" : shop.auditStatus);
        info.put("hasStore", shop != null && shop.hasStore);
        info.put("isCommpanyStore", shop == null ? -1 : shop.isCommpanyStore);
        info.put("yunYingUrl", "https://appapi.shop-api.example/h5/yzh?storeId=" + (shop == null ? "" : shop.storeId));
        return Reply.ok("获取成功", info);
    }

    /** {type: "0" personal | "1" enterprise, storeName, contact, ...}; an approved store can't apply again */
    private static Reply apply(Request request, Store store) {
        JsonObject body = request.json();
        SellerData data = data(store);
        String type = string(body, "type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Reply.fail(200, "店铺类型错误");
        }
        String error = checkShop(body);
        if (error != null) {
            return Reply.fail(200, error);
        }
        synchronized (data) {
            Shop shop = data.shop(request.phone);
            if (shop != null && shop.hasStore && !("1".equals(type) && shop.isCommpanyStore == 0)) {
                return Reply.fail(200, "店铺已开通");
            }
            if (shop == null) {
                shop = new Shop();
                shop.storeId = "S" + data.nextId++;
                shop.phone = request.phone;
                data.shops.add(shop);
            }
            shop.isCommpanyStore = Integer.parseInt(type);
            shop.auditStatus = PENDING;
            shop.hasStore = false;
            fill(shop, body);
        }
        return Reply.ok("申请已提交，请等待审核", null);
    }

    private static Reply setting(Request request, Store store) {
        Shop shop = data(store).shop(request.phone);
        return shop == null ? Reply.fail(200, "您还没有店铺") : Reply.ok("获取成功", shop);
    }

    private static Reply updateSetting(Request request, Store store) {
        SellerData data = data(store);
        JsonObject body = request.json();
        synchronized (data) {
            Shop shop = data.shop(request.phone);
            if (shop == null || !shop.hasStore) {
                return Reply.fail(200, "您还没有店铺");
            }
            body.addProperty("storeName", shop.storeName);
            String error = checkShop(body);
            if (error != null) {
                return Reply.fail(200, error);
            }
            fill(shop, body);
            for (Goods g : data.goods) {
                if (shop.storeId.equals(g.storeId)) {
                    g.storeName = shop.storeName;
                }
            }
        }
        return Reply.ok("保存成功", null);
    }

    private static String checkShop(JsonObject body) {
        if (empty(string(body, "storeName"))) {
            return "请输入店铺名称";
        }
        if (empty(string(body, "contact"))) {
            return "请输入联系人";
        }
        String way = string(body, "contactWay");
        if (way == null || !way.matches("1\\d{10}")) {
            return "请输入正确的联系电话";
        }
        return null;
    }

    private static void fill(Shop shop, JsonObject body) {
        shop.storeName = string(body, "storeName");
        shop.contact = string(body, "contact");
        shop.contactWay = string(body, "contactWay");
        shop.office = string(body, "office");
        shop.address = string(body, "address");
        shop.coordinate = string(body, "coordinate");
        shop.logo = string(body, "logo");
        shop.storeImgs = string(body, "storeImgs");
        shop.video = string(body, "video");
        shop.intro = string(body, "intro");
    }

    private static Reply goodsOptions(Request request, Store store) {
        SellerData data = data(store);
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("unit", data.unit);
        options.put("stage", data.stage);
        options.put("sex", data.sex);
        options.put("catalogs", data.catalogs);
        return Reply.ok("获取成功", options);
    }

    private static Reply goodsUpdateOptions(Request request, Store store) {
        Goods goods = own(request, data(store), request.query.get("goodsId"));
        if (goods == null) {
            return Reply.fail(200, "商品不存在");
        }
        JsonObject edit = new Gson().toJsonTree(goods).getAsJsonObject();
        edit.addProperty("staus", ON_SALE.equals(goods.staus) ? 1 : 0);
        return Reply.ok("获取成功", edit);
    }

    /** the caller's goods with that id, or null */
    private static Goods own(Request request, SellerData data, String goodsId) {
        Shop shop = data.shop(request.phone);
        for (Goods g : data.goods(shop == null ? "" : shop.storeId)) {
            if (g.goods_Id.equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** PublishShopActivity's map: name, price, stock and category are required; new goods go on sale */
    private static Reply saveGoods(Request request, Store store, boolean update) {
        SellerData data = data(store);
        JsonObject body = request.json();
        synchronized (data) {
            Shop shop = data.shop(request.phone);
            if (shop == null || !shop.hasStore) {
                return Reply.fail(200, "请先开通店铺");
            }
            Goods goods = update ? own(request, data, string(body, "goods_Id")) : new Goods();
            if (goods == null) {
                return Reply.fail(200, "商品不存在");
            }
            if (empty(string(body, "goodsName"))) {
                return Reply.fail(200, "请输入商品名称");
            }
            String price = string(body, "price");
            String qty = string(body, "remainingQty");
            if (price == null || !price.matches("\\d+(\\.\\d{1,2})?")) {
                return Reply.fail(200, "请输入正确的价格");
            }
            if (qty == null || !qty.matches("\\d+")) {
                return Reply.fail(200, "请输入正确的库存");
            }
            Catalog catalog = string(body, "category_Id") == null ? null : data.catalog(string(body, "category_Id"));
            if (catalog == null) {
                return Reply.fail(200, "请选择商品类目");
            }
            goods.storeId = shop.storeId;
            goods.storeName = shop.storeName;
            goods.goodsName = string(body, "goodsName");
            goods.price = price;
            goods.remainingQty = Integer.parseInt(qty);
            goods.category_Id = catalog.catalog_Id;
            goods.catalogName = catalog.catalogName;
            for (String key : Arrays.asList("unit", "productionPlace", "goodsCode", "specification", "brand", "stage",
                    "weight", "sex", "goodsImgs", "detailsImgs", "detail", "detailVideo")) {
                if (body.has(key) || !update) {
                    setField(goods, key, string(body, key));
                }
            }
            if (!update) {
                goods.goods_Id = "G" + data.nextId++;
                goods.staus = ON_SALE;
                data.goods.add(goods);
            }
        }
        return Reply.ok(update ? "修改成功" : "发布成功", null);
    }

    private static void setField(Goods goods, String key, String value) {
        try {
            Goods.class.getField(key).set(goods, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(key, e);
        }
    }

    /** ShopManagerFilterData: the status choices and the catalog groups */
    private static Reply filters(Request request, Store store) {
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("status", Arrays.asList(ALL, ON_SALE, OFF_SALE));
        filters.put("list", data(store).catalogs);
        return Reply.ok("获取成功", filters);
    }

    /** the caller's goods, filtered by catalogId and state (a status, or 全部), newest first, paged */
    private static Reply goodsList(Request request, Store store) {
        SellerData data = data(store);
        Shop shop = data.shop(request.phone);
        if (shop == null) {
            return Reply.fail(200, "您还没有店铺");
        }
        String catalogId = request.query.get("catalogId");
        String state = request.query.get("state");
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (data) {
            List<Goods> all = data.goods(shop.storeId);
            for (int i = all.size() - 1; i >= 0; i--) {
                Goods g = all.get(i);
                if ((empty(catalogId) || catalogId.equals(g.category_Id))
                        && (empty(state) || ALL.equals(state) || state.equals(g.staus))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("goodsId", g.goods_Id);
                    row.put("goodsName", g.goodsName);
                    row.put("cover", g.cover());
                    row.put("price", g.price);
                    row.put("remainingQty", String.valueOf(g.remainingQty));
                    row.put("staus", g.staus + (g.recommend ? " 推荐" : ""));
                    rows.add(row);
                }
            }
        }
        return Reply.ok("获取成功", SelnovexServer.page(rows, page, PAGE_SIZE));
    }

    /** a JSON array of goods ids of the caller's store */
    private static Reply change(Request request, Store store, String message, java.util.function.Consumer<Goods> action) {
        SellerData data = data(store);
        JsonArray ids = JsonParser.parseString(request.body.isEmpty() ? "[]" : request.body).getAsJsonArray();
        if (ids.size() == 0) {
            return Reply.fail(200, "请选择数据");
        }
        synchronized (data) {
            List<Goods> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                Goods g = own(request, data, id.getAsString());
                if (g == null) {
                    return Reply.fail(200, "商品不存在");
                }
                chosen.add(g);
            }
            chosen.forEach(action);
        }
        return Reply.ok(message, null);
    }

    private static Reply delete(Request request, Store store) {
        SellerData data = data(store);
        synchronized (data) {
            Goods g = own(request, data, request.query.get("goodsIds"));
            if (g == null) {
                return Reply.fail(200, "商品不存在");
            }
            data.goods.remove(g);
        }
        return Reply.ok("删除成功", null);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
