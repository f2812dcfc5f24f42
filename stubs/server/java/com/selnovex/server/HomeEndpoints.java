// Stands in for the Selnovex backend's home API (dashboard, 养牛宝典 articles, search keywords) and the 养牛账本 ledger.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.parseInt;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Paths as declared in api.service.SelnoVexService. */
final class HomeEndpoints {
    static final int PAGE_SIZE = 20;

    /** seed-home.json: what the home screen shows and the encyclopedia's articles */
    static class HomeData {
        List<Map<String, Object>> banner = new ArrayList<>();
        String beefMarket;
        String news;
        String farm;
        String counseling;
        Map<String, Object> bigImg;
        List<Map<String, Object>> centers = new ArrayList<>();
        /** recommended goods: ids of the market's goods */
        List<String> goods = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        /** the keywords the search page offers, most wanted first */
        /** EZVIZ account id -> access token handed out */
        Map<String, String> yingTokens = new LinkedHashMap<>();
    }

    static class Article {
        String id;
        /** catalog type (养牛宝典 section) */
        int type;
        String title;
        String cover;
        String creator;
        String createDate;
        int viewCount;
        String content;
    }

    /** 养牛账本 entries, by the owner's phone */
    static class LedgerData {
        final Map<String, List<Entry>> entries = new LinkedHashMap<>();
    }

    static class Entry {
        String id;
        /** 0 支出, 1 收入 */
        String bookType;
        String catalog;
        String totalPrice;
        String qty;
        String unitPrice;
        String bookDate;
        String remark;
    }

    private HomeEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/home/feature", Auth.OPEN, HomeEndpoints::feature);
        server.route("/api/home/yingStore", Auth.OPEN, HomeEndpoints::yingStore);
        server.route("/api/home/catalogItems", Auth.OPEN, HomeEndpoints::catalogItems);
        server.route("/api/home/context", Auth.OPEN, HomeEndpoints::context);
        server.route("/api/cattle/list", Auth.HEADER, HomeEndpoints::cattleList);
        server.route("/api/cattle/save", Auth.HEADER, HomeEndpoints::cattleSave);
    }

    static HomeData home(Store store) {
        return store.area(HomeData.class, () -> Store.seed("seed-home.json", HomeData.class));
    }

    static LedgerData ledger(Store store) {
        return store.area(LedgerData.class, LedgerData::new);
    }

    /** getFetureInfo -> FeatureData: banner, links, centre cards, big image, goods in stock */
    private static Reply feature(Request request, Store store) {
        HomeData home = home(store);
        synchronized (home) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", home.banner);
            data.put("beefMarket", home.beefMarket);
            data.put("news", home.news);
            data.put("farm", home.farm);
            data.put("counseling", home.counseling);
            data.put("bigImg", home.bigImg);
            data.put("centers", home.centers);
            MarketEndpoints.MarketData market = MarketEndpoints.data(store);
            List<MarketEndpoints.Goods> list = new ArrayList<>();
            for (String id : home.goods) {
                MarketEndpoints.Goods goods = market.goods(id);
                if (goods != null && goods.remainingQty > 0) {
                    list.add(goods);
                }
            }
            data.put("list", MarketEndpoints.items(list, market));
            return Reply.ok("获取成功", data);
        }
    }

    /** getYingStore(id): the EZVIZ access token of that account, the same until the store forgets it */
    private static Reply yingStore(Request request, Store store) {
        String id = request.query.get("id");
        if (id == null || id.isEmpty()) {
            return Reply.fail(200, "参数错误");
        }
        HomeData home = home(store);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (home) {
            data.put("accessToken", home.yingTokens.computeIfAbsent(id, k -> UUID.randomUUID().toString().replace("-", "")));
        }
        return Reply.ok("获取成功", data);
    }

    /** getCatalogItems(type, key): articles of the section (0: all) whose title holds the key, newest first */
    private static Reply catalogItems(Request request, Store store) {
        int type = parseInt(request.query.get("type"));
        String key = request.query.get("key");
        HomeData home = home(store);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (home) {
            for (Article article : home.articles) {
                if ((type == 0 || article.type == type) && (key == null || article.title.contains(key))) {
                    list.add(item(article));
                }
            }
        }
        list.sort((a, b) -> String.valueOf(b.get("createDate")).compareTo(String.valueOf(a.get("createDate"))));
        return Reply.ok("获取成功", list);
    }

    private static Map<String, Object> item(Article article) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", article.id);
        item.put("title", article.title);
        item.put("cover", article.cover);
        item.put("creator", article.creator);
        item.put("createDate", article.createDate);
        item.put("viewCount", String.valueOf(article.viewCount));
        item.put("detailUrl", "/api/home/context?id=" + article.id);
        return item;
    }

    /** getContext(id): the article's HTML, counting a view; no id (a plain web page) has no HTML */
    private static Reply context(Request request, Store store) {
        String id = request.query.get("id");
        if (id == null) {
            return Reply.ok("获取成功", "");
        }
        HomeData home = home(store);
        synchronized (home) {
            for (Article article : home.articles) {
                if (article.id.equals(id)) {
                    article.viewCount++;
                    return Reply.ok("获取成功", article.content);
                }
            }
        }
        return Reply.fail(200, "文章不存在");
    }

    /** getHotKey: the hot keywords, at most 9 */

    /** getCattleList(page, date, type): the caller's entries of the month date (yyyy-MM, default this month); type 0 all, 1 支出, 2 收入 */
    private static Reply cattleList(Request request, Store store) {
        int page = Math.max(1, parseInt(request.query.get("page")));
        int type = parseInt(request.query.get("type"));
        String month = request.query.get("date");
        if (month == null || month.isEmpty()) {
            month = new SimpleDateFormat("yyyy-MM").format(new Date());
        }
        LedgerData ledger = ledger(store);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (ledger) {
            List<Entry> mine = ledger.entries.getOrDefault(request.phone, new ArrayList<>());
            for (Entry entry : mine) {
                boolean typeMatches = type == 0 || (type == 1 && "0".equals(entry.bookType)) || (type == 2 && "1".equals(entry.bookType));
                if (typeMatches && entry.bookDate.startsWith(month)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", entry.id);
                    item.put("bookType", entry.bookType);
                    item.put("catalog", entry.catalog);
                    item.put("totalPrice", entry.totalPrice);
                    item.put("bookDate", entry.bookDate + " 00:00:00");
                    list.add(item);
                }
            }
        }
        list.sort((a, b) -> String.valueOf(b.get("bookDate")).compareTo(String.valueOf(a.get("bookDate"))));
        return Reply.ok("获取成功", SelnovexServer.page(list, page, PAGE_SIZE));
    }

    /** getCattleSave({bookType, Catalog, TotalPrice, Qty, UnitPrice, BookDate, Remark}): a new entry of the caller */
    private static Reply cattleSave(Request request, Store store) {
        JsonObject body = request.json();
        Entry entry = new Entry();
        entry.bookType = "1".equals(string(body, "bookType")) ? "1" : "0";
        entry.catalog = string(body, "Catalog");
        entry.totalPrice = number(string(body, "TotalPrice"));
        entry.qty = number(string(body, "Qty"));
        entry.unitPrice = number(string(body, "UnitPrice"));
        entry.bookDate = string(body, "BookDate");
        entry.remark = string(body, "Remark");
        if (entry.catalog == null || entry.catalog.isEmpty()) {
            return Reply.fail(200, "请选择分类");
        }
        if (entry.totalPrice == null || entry.qty == null || entry.unitPrice == null) {
            return Reply.fail(200, "金额、数量和单价须为数字");
        }
        if (entry.bookDate == null || !entry.bookDate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.fail(200, "请选择日期");
        }
        entry.id = UUID.randomUUID().toString().replace("-", "");
        LedgerData ledger = ledger(store);
        synchronized (ledger) {
            ledger.entries.computeIfAbsent(request.phone, k -> new ArrayList<>()).add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", entry.id);
        return Reply.ok("保存成功", data);
    }

    private static String number(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
