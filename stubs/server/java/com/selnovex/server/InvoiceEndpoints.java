// Stands in for the Selnovex backend's invoice-title API: list, add, detail, update, delete the caller's titles.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService (getInvoiceList, getNewBill, getEditBill, getUpdateBill, getDelBill). */
public final class InvoiceEndpoints {

    /** one invoice title, in the fields of api.model.NewBillData (titleType "1" personal, "2" company) */
    public static class Invoice {
        public String invoiceId;
        public String titleType;
        public String invoiceTitle;
        public String taxNumber;
        public String bank;
        public String bankAccount;
        public String phoneNo;
        public String email;
        public String reamark;
    }

    /** the invoice titles of each phone (seed-invoice.json) */
    static class InvoiceData {
        int nextId = 1;
        Map<String, List<Invoice>> invoices = new LinkedHashMap<>();
    }

    private InvoiceEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/invoice/list", Auth.HEADER, InvoiceEndpoints::list);
        server.route("/api/invoice/add", Auth.HEADER, InvoiceEndpoints::add);
        server.route("/api/invoice/detail", Auth.HEADER, InvoiceEndpoints::detail);
        server.route("/api/invoice/update", Auth.HEADER, InvoiceEndpoints::update);
        server.route("/api/invoice/delete", Auth.HEADER, InvoiceEndpoints::delete);
    }

    private static InvoiceData data(Store store) {
        return store.area(InvoiceData.class, () -> Store.seed("seed-invoice.json", InvoiceData.class));
    }

    /** a copy of the titles the phone holds now */
    public static List<Invoice> invoices(Store store, String phone) {
        InvoiceData data = data(store);
        synchronized (data) {
            return new ArrayList<>(data.invoices.getOrDefault(phone, new ArrayList<>()));
        }
    }

    /** api.model.InvoiceList rows */
    private static Reply list(Request request, Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Invoice invoice : invoices(store, request.phone)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("invoiceId", invoice.invoiceId);
            row.put("invoiceTitle", invoice.invoiceTitle);
            row.put("phoneNo", invoice.phoneNo);
            row.put("titleType", invoice.titleType);
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    private static Reply add(Request request, Store store) {
        JsonObject body = request.json();
        String error = check(body);
        if (error != null) {
            return Reply.fail(200, error);
        }
        Invoice invoice = new Invoice();
        fill(invoice, body);
        return Reply.ok("添加成功", add(store, request.phone, invoice));
    }

    /** stores a new title of the phone under a new id */
    public static Invoice add(Store store, String phone, Invoice invoice) {
        InvoiceData data = data(store);
        synchronized (data) {
            invoice.invoiceId = String.valueOf(data.nextId++);
            data.invoices.computeIfAbsent(phone, k -> new ArrayList<>()).add(invoice);
            return invoice;
        }
    }

    private static Reply detail(Request request, Store store) {
        Invoice invoice = find(invoices(store, request.phone), request.query.get("invoiceId"));
        return invoice == null ? Reply.fail(200, "发票信息不存在") : Reply.ok("获取成功", invoice);
    }

    private static Reply update(Request request, Store store) {
        JsonObject body = request.json();
        String error = check(body);
        if (error != null) {
            return Reply.fail(200, error);
        }
        InvoiceData data = data(store);
        synchronized (data) {
            Invoice invoice = find(data.invoices.getOrDefault(request.phone, new ArrayList<>()), string(body, "invoiceId"));
            if (invoice == null) {
                return Reply.fail(200, "发票信息不存在");
            }
            fill(invoice, body);
            return Reply.ok("修改成功", invoice);
        }
    }

    private static Reply delete(Request request, Store store) {
        InvoiceData data = data(store);
        synchronized (data) {
            List<Invoice> mine = data.invoices.getOrDefault(request.phone, new ArrayList<>());
            Invoice invoice = find(mine, request.query.get("invoiceId"));
            if (invoice == null) {
                return Reply.fail(200, "发票信息不存在");
            }
            mine.remove(invoice);
            return Reply.ok("删除成功", null);
        }
    }

    private static String check(JsonObject body) {
        String type = string(body, "titleType");
        if (!"1".equals(type) && !"2".equals(type)) {
            return "请选择抬头类型";
        }
        if (isEmpty(string(body, "invoiceTitle"))) {
            return "请填写发票抬头";
        }
        if ("2".equals(type) && isEmpty(string(body, "taxNumber"))) {
            return "请填写纳税人识别号";
        }
        return null;
    }

    private static void fill(Invoice invoice, JsonObject body) {
        invoice.titleType = string(body, "titleType");
        invoice.invoiceTitle = string(body, "invoiceTitle");
        boolean company = "2".equals(invoice.titleType);
        invoice.taxNumber = company ? string(body, "taxNumber") : null;
        invoice.bank = company ? string(body, "bank") : null;
        invoice.bankAccount = company ? string(body, "bankAccount") : null;
        invoice.phoneNo = string(body, "phoneNo");
        invoice.email = string(body, "email");
        invoice.reamark = string(body, "reamark");
    }

    private static Invoice find(List<Invoice> list, String id) {
        for (Invoice invoice : list) {
            if (invoice.invoiceId.equals(id)) {
                return invoice;
            }
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
