// Stands in for the Selnovex backend's live-cattle trading API (NetUtil posts): board, deals, my posts, procurement, my collections.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.integer;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Paths as posted by home.Uinew.huoniujiaoyi, home.Uinew.mine, home.Uinew.jicaifuwu and home.marketold. */
public final class TransactionEndpoints {
    static final int PAGE_SIZE = 10;

    /** one image or video of a post (DetailEntity.FileUrlBean) */
    public static class File {
        public String imageUrl;
        public String videoUrl;
    }

    /** a buy (tType 1) or sell (tType 2) post; a deal when purchaser/vendor are set */
    public static class Post {
        public int id;
        public int tType;
        public String owner;
        /** shown on the board once the administrator has published it */
        public boolean published;
        public String title, qty, price, date, variety, cowType, weight, sex, location, describe, contact, phoneNo;
        public String purchaser, vendor;
        public List<File> fileUrl = new ArrayList<>();
    }

    /** a centralized procurement (集采); buyers are the phones that joined it */
    public static class Procurement {
        public int id;
        public String title, price, unit, qty, date, fileUrl, productInfoUrl;
        public List<String> buyers = new ArrayList<>();
    }

    /** one direct-procurement record (肉企直采) of a user */
    public static class DirectProc {
        public String owner, date, minDayQty, maxDayQty, total, avgLive, ttRate, livePrice, ttPrice, weighWay, contact, variety;
    }

    /** an article a user collected */
    public static class Collect {
        public String owner, author, date, detailUrl, fileUrl, title;
        public int fileType;
    }

    public static class TradeData {
        public int nextId = 1000;
        public List<String> cowTypes = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        public List<Post> deals = new ArrayList<>();
        public List<Procurement> procurements = new ArrayList<>();
        public List<DirectProc> directProcs = new ArrayList<>();
        public List<Collect> collects = new ArrayList<>();
    }

    private TransactionEndpoints() {
    }

    public static TradeData data(Store store) {
        return store.area(TradeData.class, () -> Store.seed("seed-transaction.json", TradeData.class));
    }

    static void register(SelnovexServer server) {
        server.route("/api/transaction/contact", Auth.FORM, TransactionEndpoints::contact);
        server.route("/api/transaction/buy", Auth.FORM, (r, s) -> board(r, s, 1));
        server.route("/api/transaction/sell", Auth.FORM, (r, s) -> board(r, s, 2));
        server.route("/api/transaction/accomplish", Auth.FORM, TransactionEndpoints::accomplish);
        server.route("/api/transaction/buyDetail", Auth.FORM, (r, s) -> detail(r, s, data(s).posts, 1));
        server.route("/api/transaction/sellDetail", Auth.FORM, (r, s) -> detail(r, s, data(s).posts, 2));
        server.route("/api/transaction/accomplishDetail", Auth.FORM, (r, s) -> detail(r, s, data(s).deals, 0));
        server.route("/api/transaction/cowType", Auth.FORM, (r, s) -> Reply.legacy(1, "", data(s).cowTypes));
        server.route("/api/my/transaction", Auth.FORM, TransactionEndpoints::myPosts);
        server.route("/api/my/delTransaction", Auth.FORM, TransactionEndpoints::deletePost);
        server.route("/api/procurement/list", Auth.FORM, TransactionEndpoints::procurements);
        server.route("/api/procurement/detail", Auth.FORM, TransactionEndpoints::procurement);
        server.route("/api/my/directProc", Auth.FORM, TransactionEndpoints::directProcs);
        server.route("/api/my/collect", Auth.FORM, TransactionEndpoints::collects);
    }

    /** {describe, contact, phoneNo, id, tType}: keeps the request for the administrator */
    private static Reply contact(Request request, Store store) {
        JsonObject biz = request.bizContent();
        String phone = string(biz, "phoneNo");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.legacy(0, "请输入正确的手机号", null);
        }
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", string(biz, "id"));
        contact.put("tType", string(biz, "tType"));
        contact.put("contact", string(biz, "contact"));
        contact.put("phoneNo", phone);
        contact.put("describe", string(biz, "describe"));
        contact.put("user", request.phone);
        store.addContact(contact);
        return Reply.legacy(1, "提交成功，管理员会尽快与您联系", null);
    }

    /** {Page, query}: the published posts of the board; {Name, PhoneNo, ...}: the old request form */
    private static Reply board(Request request, Store store, int tType) {
        JsonObject biz = request.bizContent();
        if (biz.has("Name")) {
            return requestForm(request, store, biz, tType);
        }
        String query = string(biz, "query");
        TradeData data = data(store);
        synchronized (data) {
            List<Post> found = new ArrayList<>();
            for (Post post : data.posts) {
                if (post.tType == tType && post.published
                        && (query == null || query.isEmpty() || contains(post.title, query) || contains(post.location, query)
                        || contains(post.variety, query))) {
                    found.add(post);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post post : page(found, integer(biz, "Page", 0))) {
                rows.add(row(post));
            }
            return Reply.legacy(1, "", rows);
        }
    }

    /** home.marketold: {Name, PhoneNo, Quantity, CowType} to buy, {Name, PhoneNo, Describe} to sell */
    private static Reply requestForm(Request request, Store store, JsonObject biz, int tType) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        String name = string(biz, "Name");
        String phone = string(biz, "PhoneNo");
        if (name == null || name.isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
            return Reply.legacy(0, "请填写姓名和正确的手机号", null);
        }
        String describe = string(biz, "Describe");
        if (tType == 1 && integer(biz, "Quantity", 0) <= 0 || tType == 2 && (describe == null || describe.length() > 800)) {
            return Reply.legacy(0, tType == 1 ? "购买数量不能为0" : "牛源描述不能为空，最多800字", null);
        }
        TradeData data = data(store);
        synchronized (data) {
            Post post = new Post();
            post.id = data.nextId++;
            post.tType = tType;
            post.owner = request.phone;
            post.contact = name;
            post.phoneNo = phone;
            post.qty = string(biz, "Quantity");
            post.cowType = string(biz, "CowType");
            post.describe = describe;
            post.title = tType == 1 ? "求购" + (post.cowType == null ? "" : post.cowType) : "卖牛";
            post.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            data.posts.add(post);
            return Reply.legacy(1, "提交成功", null);
        }
    }

    private static Reply accomplish(Request request, Store store) {
        TradeData data = data(store);
        synchronized (data) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post deal : page(data.deals, integer(request.bizContent(), "Page", 0))) {
                rows.add(row(deal));
            }
            return Reply.legacy(1, "", rows);
        }
    }

    /** {id}: a post of tType (0: a deal), published or the caller's own */
    private static Reply detail(Request request, Store store, List<Post> list, int tType) {
        int id = integer(request.bizContent(), "id", 0);
        synchronized (data(store)) {
            for (Post post : list) {
                if (post.id == id && (tType == 0 || post.tType == tType)
                        && (tType == 0 || post.published || post.owner != null && post.owner.equals(request.phone))) {
                    return Reply.legacy(1, "", post);
                }
            }
        }
        return Reply.legacy(0, "信息不存在", null);
    }

    /** {Page}: the caller's posts; text is their state, status 1 while they can still be deleted */
    private static Reply myPosts(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        TradeData data = data(store);
        synchronized (data) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post post : page(filter(data.posts, p -> request.phone.equals(p.owner)), integer(request.bizContent(), "Page", 0))) {
                Map<String, Object> row = row(post);
                row.put("tType", post.tType);
                row.put("status", 1);
                row.put("text", post.published ? (post.tType == 1 ? "求购信息" : "卖牛信息") : "审核中");
                rows.add(row);
            }
            return Reply.legacy(1, "", rows);
        }
    }

    /** {id}: deletes one of the caller's posts */
    private static Reply deletePost(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        int id = integer(request.bizContent(), "id", 0);
        TradeData data = data(store);
        synchronized (data) {
            boolean removed = data.posts.removeIf(p -> p.id == id && request.phone.equals(p.owner));
            return removed ? Reply.legacy(1, "删除成功", null) : Reply.legacy(0, "信息不存在", null);
        }
    }

    /** {Page, related}: related 2 lists only the procurements the caller joined (我的集采) */
    private static Reply procurements(Request request, Store store) {
        JsonObject biz = request.bizContent();
        boolean mine = integer(biz, "related", 0) == 2;
        if (mine && request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        TradeData data = data(store);
        synchronized (data) {
            List<Procurement> list = mine ? filter(data.procurements, p -> p.buyers.contains(request.phone)) : data.procurements;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Procurement p : page(list, integer(biz, "Page", 0))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("title", p.title);
                row.put("price", p.price);
                row.put("unit", p.unit);
                row.put("qty", p.qty);
                row.put("date", p.date);
                row.put("fileUrl", p.fileUrl);
                rows.add(row);
            }
            return Reply.legacy(1, "", rows);
        }
    }

    private static Reply procurement(Request request, Store store) {
        int id = integer(request.bizContent(), "id", 0);
        synchronized (data(store)) {
            for (Procurement p : data(store).procurements) {
                if (p.id == id) {
                    return Reply.legacy(1, "", p);
                }
            }
        }
        return Reply.legacy(0, "信息不存在", null);
    }

    private static Reply directProcs(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        TradeData data = data(store);
        synchronized (data) {
            return Reply.legacy(1, "", page(filter(data.directProcs, d -> request.phone.equals(d.owner)), integer(request.bizContent(), "page", 0)));
        }
    }

    private static Reply collects(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        TradeData data = data(store);
        synchronized (data) {
            return Reply.legacy(1, "", page(filter(data.collects, c -> request.phone.equals(c.owner)), integer(request.bizContent(), "page", 0)));
        }
    }

    private static Map<String, Object> row(Post post) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", post.id);
        row.put("title", post.title);
        row.put("qty", post.qty);
        row.put("price", post.price);
        row.put("date", post.date);
        File first = post.fileUrl.isEmpty() ? null : post.fileUrl.get(0);
        row.put("fileType", first != null && first.videoUrl != null ? 2 : 1);
        row.put("fileUrl", first == null ? null : first.videoUrl != null ? first.videoUrl : first.imageUrl);
        return row;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> found = new ArrayList<>();
        for (T item : list) {
            if (keep.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    /** page 1.. of PAGE_SIZE, newest first */
    private static <T> List<T> page(List<T> list, int page) {
        List<T> newest = new ArrayList<>(list);
        java.util.Collections.reverse(newest);
        return SelnovexServer.page(newest, page, PAGE_SIZE);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

}
