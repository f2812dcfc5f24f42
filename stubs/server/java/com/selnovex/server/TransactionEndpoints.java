// Stands in for the Selnovex backend's live-cattle trading API (NetUtil posts): contact the administrator.
package com.selnovex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paths as posted by home.Uinew.huoniujiaoyi.CallManageViewModel. */
final class TransactionEndpoints {

    private TransactionEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/transaction/contact", Auth.FORM, TransactionEndpoints::contact);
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

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
