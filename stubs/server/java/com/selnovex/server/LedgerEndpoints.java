// Stands in for the Selnovex backend's farm ledger API (记账本, NetUtil posts to /api/App_Jzb*): categories and entries.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paths as posted by home.book (AllAccountFragment, Chart/IncomeChartFragment, Pay/IncomeClassFragment, Bookkeeping*, AccountDetailsActivity). */
public final class LedgerEndpoints {
    static final String PAY = "支出";
    static final String INCOME = "收入";

    /** one category: cataType holds "NZ" for cattle, "RC" for counted items */
    public static class Catalog {
        public String cataName;
        public String cataType;
    }

    public static class Entry {
        public int id;
        public String phone;
        public String cataType;
        public String cataName;
        public String jzlx;
        public String je;
        public String jzsj;
        public String ts;
        public String tz;
        public String sl;
        public String dj;
        public String bz;
    }

    public static class LedgerData {
        public List<Catalog> payCatalogs = new ArrayList<>();
        public List<Catalog> incomeCatalogs = new ArrayList<>();
        public List<Entry> entries = new ArrayList<>();
        public int nextId = 1;
    }

    private LedgerEndpoints() {
    }

    static void register(SelnovexServer server) {
        String base = "/api/App_JzbDetails/";
        server.route("/api/App_JzbCatalogs/GetJzbPayCatalogsDetails", Auth.FORM, (r, s) -> Reply.legacy(1, "", data(s).payCatalogs));
        server.route("/api/App_JzbCatalogs/GetJzbIncomeCatalogsDetails", Auth.FORM, (r, s) -> Reply.legacy(1, "", data(s).incomeCatalogs));
        server.route(base + "GetJzbAllDetails", Auth.FORM, LedgerEndpoints::month);
        server.route(base + "GetJzbPayDetails", Auth.FORM, (r, s) -> byCategory(r, s, PAY));
        server.route(base + "GetJzbIncomeDetails", Auth.FORM, (r, s) -> byCategory(r, s, INCOME));
        server.route(base + "JzbNzSubmit", Auth.FORM, (r, s) -> submit(r, s, true));
        server.route(base + "JzbClSubmit", Auth.FORM, (r, s) -> submit(r, s, false));
        server.route(base + "GetJzbRecordDetails", Auth.FORM, LedgerEndpoints::detail);
        server.route(base + "UpdateJzbRecords", Auth.FORM, LedgerEndpoints::update);
        server.route(base + "DelJzbRecords", Auth.FORM, LedgerEndpoints::delete);
    }

    public static LedgerData data(Store store) {
        return store.area(LedgerData.class, () -> Store.seed("seed-ledger.json", LedgerData.class));
    }

    /** the caller's entries of the month NianYue ("yyyyMM"), newest first */
    private static List<Entry> ofMonth(Request request, Store store) {
        String month = string(request.bizContent(), "NianYue");
        List<Entry> list = new ArrayList<>();
        LedgerData data = data(store);
        synchronized (data) {
            for (Entry e : data.entries) {
                if (e.phone.equals(request.phone) && month != null && e.jzsj.replace("-", "").startsWith(month)) {
                    list.add(e);
                }
            }
        }
        list.sort(Comparator.comparing((Entry e) -> e.jzsj).thenComparing(e -> e.id).reversed());
        return list;
    }

    private static Map<String, Object> sums(List<Entry> entries) {
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (Entry e : entries) {
            if (PAY.equals(e.jzlx)) {
                pay = pay.add(new BigDecimal(e.je));
            } else {
                income = income.add(new BigDecimal(e.je));
            }
        }
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("paySum", plain(pay));
        sum.put("incomeSum", plain(income));
        return sum;
    }

    private static Reply month(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        List<Entry> entries = ofMonth(request, store);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry e : entries) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", e.id);
            item.put("title", e.cataName);
            item.put("jzDate", e.jzsj);
            item.put("je", e.je);
            item.put("jzlx", e.jzlx);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum", sums(entries));
        data.put("list", list);
        return Reply.legacy(1, "", data);
    }

    /** the month's totals of each category of one kind, largest first */
    private static Reply byCategory(Request request, Store store, String jzlx) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        List<Entry> entries = ofMonth(request, store);
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Entry e : entries) {
            if (jzlx.equals(e.jzlx)) {
                totals.merge(e.cataName, new BigDecimal(e.je), BigDecimal::add);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        totals.entrySet().stream().sorted(Map.Entry.<String, BigDecimal>comparingByValue().reversed()).forEach(t -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", t.getKey());
            item.put("je", plain(t.getValue()));
            item.put("jzlx", jzlx);
            list.add(item);
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum", sums(entries));
        data.put("list", list);
        return Reply.legacy(1, "", data);
    }

    private static boolean positive(String value) {
        return value != null && value.matches("[1-9]\\d*");
    }

    private static boolean positiveNumber(String value) {
        try {
            return value != null && new BigDecimal(value).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** checks the amounts of an entry (cattle: head count, amount, weight per head; else quantity, amount, unit price) and the remark */
    private static String check(boolean cow, String count, String je, String third, String bz, String jzsj) {
        if (!positive(count) || !positive(je)) {
            return "请输入正确的数值(正整数)!";
        }
        if (cow ? !positive(third) : !positiveNumber(third)) {
            return "请输入正确的数值(正整数)!";
        }
        if (bz != null && bz.length() > 500) {
            return "备注不能超过500字";
        }
        if (jzsj == null || !jzsj.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return "日期格式不正确";
        }
        return null;
    }

    private static Catalog catalog(LedgerData data, String jzlx, String cataType) {
        for (Catalog c : PAY.equals(jzlx) ? data.payCatalogs : INCOME.equals(jzlx) ? data.incomeCatalogs : new ArrayList<Catalog>()) {
            if (c.cataType.equals(cataType)) {
                return c;
            }
        }
        return null;
    }

    private static Reply submit(Request request, Store store, boolean cow) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        LedgerData data = data(store);
        Catalog catalog = catalog(data, string(biz, "Jzlx"), string(biz, "CataType"));
        if (catalog == null || catalog.cataType.contains("NZ") != cow) {
            return Reply.legacy(0, "分类不存在", null);
        }
        String count = string(biz, cow ? "Ts" : "Sl");
        String third = string(biz, cow ? "Tz" : "Dj");
        String error = check(cow, count, string(biz, "Je"), third, string(biz, "Bz"), string(biz, "Jzsj"));
        if (error != null) {
            return Reply.legacy(0, error, null);
        }
        Entry e = new Entry();
        e.phone = request.phone;
        e.cataType = catalog.cataType;
        e.cataName = catalog.cataName;
        e.jzlx = string(biz, "Jzlx");
        fill(e, biz, cow, count, third);
        synchronized (data) {
            e.id = data.nextId++;
            data.entries.add(e);
        }
        return Reply.legacy(1, "提交成功", null);
    }

    private static void fill(Entry e, JsonObject biz, boolean cow, String count, String third) {
        e.je = string(biz, "Je");
        e.jzsj = string(biz, "Jzsj");
        e.bz = string(biz, "Bz");
        e.ts = cow ? count : "";
        e.tz = cow ? third : "";
        e.sl = cow ? "" : count;
        e.dj = cow ? "" : third;
    }

    /** the caller's entry Id (or id) */
    private static Entry entry(Request request, Store store) {
        JsonObject biz = request.bizContent();
        String id = string(biz, biz.has("Id") ? "Id" : "id");
        LedgerData data = data(store);
        synchronized (data) {
            for (Entry e : data.entries) {
                if (String.valueOf(e.id).equals(id) && e.phone.equals(request.phone)) {
                    return e;
                }
            }
        }
        return null;
    }

    private static Reply detail(Request request, Store store) {
        Entry e = entry(request, store);
        if (e == null) {
            return Reply.legacy(0, "记录不存在", null);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("cataName", e.cataName);
        bean.put("cataTape", e.cataType);
        bean.put("jzlx", e.jzlx);
        bean.put("je", e.je);
        bean.put("jzsj", e.jzsj);
        bean.put("ts", e.ts);
        bean.put("tz", e.tz);
        bean.put("sl", e.sl);
        bean.put("dj", e.dj);
        bean.put("bz", e.bz);
        List<Object> list = new ArrayList<>();
        list.add(bean);
        return Reply.legacy(1, "", list);
    }

    private static Reply update(Request request, Store store) {
        Entry e = entry(request, store);
        if (e == null) {
            return Reply.legacy(0, "记录不存在", null);
        }
        JsonObject biz = request.bizContent();
        // BookkeepingEditActivity sends no date unless one was picked: the entry keeps its own
        if (string(biz, "Jzsj") == null) {
            biz.addProperty("Jzsj", e.jzsj);
        }
        boolean cow = e.cataType.contains("NZ");
        String count = string(biz, cow ? "Ts" : "Sl");
        String third = string(biz, cow ? "Tz" : "Dj");
        String error = check(cow, count, string(biz, "Je"), third, string(biz, "Bz"), string(biz, "Jzsj"));
        if (error != null) {
            return Reply.legacy(0, error, null);
        }
        synchronized (data(store)) {
            fill(e, biz, cow, count, third);
        }
        return Reply.legacy(1, "修改成功", null);
    }

    private static Reply delete(Request request, Store store) {
        Entry e = entry(request, store);
        if (e == null) {
            return Reply.legacy(0, "记录不存在", null);
        }
        LedgerData data = data(store);
        synchronized (data) {
            data.entries.remove(e);
        }
        return Reply.legacy(1, "删除成功", null);
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
