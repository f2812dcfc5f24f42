// Stands in for the Selnovex backend's account API: SMS code, register, password login, SMS login, token refresh.
package com.selnovex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService. */
final class AccountEndpoints {
    static final int CODE_LOGIN = 1;
    static final int CODE_REGISTER = 2;

    private AccountEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/user/authCode", Auth.OPEN, AccountEndpoints::authCode);
        server.route("/api/user/register", Auth.OPEN, AccountEndpoints::register);
        server.route("/api/user/login", Auth.OPEN, AccountEndpoints::login);
        server.route("/api/user/codeLogin", Auth.OPEN, AccountEndpoints::codeLogin);
        // the token may be expired: that is what refreshing is for
        server.route("/api/user/token", Auth.OPEN, AccountEndpoints::refreshToken);
    }

    /** getAuthCode(phone, type): type 1 for login (registered phones), 2 for register (new phones) */
    private static Reply authCode(Request request, Store store) {
        String phone = request.query.get("phone");
        int type = parseInt(request.query.get("type"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(200, "请输入正确的手机号");
        }
        boolean registered = store.user(phone) != null;
        if (type == CODE_LOGIN && !registered) {
            return Reply.fail(200, "该手机号未注册");
        }
        if (type == CODE_REGISTER && registered) {
            return Reply.fail(200, "该手机号已注册");
        }
        if (type != CODE_LOGIN && type != CODE_REGISTER) {
            return Reply.fail(200, "验证码类型错误");
        }
        store.sendCode(phone, type);
        return Reply.ok("验证码已发送", null);
    }

    /** getRegisterInfo({phone, passWord, code}) -> RegisterData {token} */
    private static Reply register(Request request, Store store) {
        JsonObject body = request.json();
        String phone = string(body, "phone");
        String password = string(body, "passWord");
        if (phone == null || password == null || password.isEmpty()) {
            return Reply.fail(200, "请输入手机号和密码");
        }
        if (store.user(phone) != null) {
            return Reply.fail(200, "该手机号已注册");
        }
        if (!store.useCode(phone, CODE_REGISTER, string(body, "code"))) {
            return Reply.fail(200, "验证码错误");
        }
        store.addUser(phone, password, "用户" + phone.substring(phone.length() - 4));
        return Reply.ok("注册成功", token(store.login(phone)));
    }

    /** getSelnoVexLoginInfo({phoneNo, passWord[, switch_account]}) -> SelnoVexLoginData */
    private static Reply login(Request request, Store store) {
        JsonObject body = request.json();
        Store.User user = store.user(string(body, "phoneNo"));
        if (user == null) {
            return Reply.fail(200, "该手机号未注册");
        }
        if (!user.password.equals(string(body, "passWord"))) {
            return Reply.fail(200, "密码错误");
        }
        return Reply.ok("登录成功", loginData(user, store.login(user.phone)));
    }

    /** getMessageLoginInfo({phoneNo, Code}) -> SelnoVexLoginData */
    private static Reply codeLogin(Request request, Store store) {
        JsonObject body = request.json();
        Store.User user = store.user(string(body, "phoneNo"));
        if (user == null) {
            return Reply.fail(200, "该手机号未注册");
        }
        if (!store.useCode(user.phone, CODE_LOGIN, string(body, "Code"))) {
            return Reply.fail(200, "验证码错误");
        }
        return Reply.ok("登录成功", loginData(user, store.login(user.phone)));
    }

    /** getTokenInfo(), Authorization: the old token -> RegisterData {token} */
    private static Reply refreshToken(Request request, Store store) {
        String token = store.refresh(request.header("Authorization"));
        if (token == null) {
            return Reply.fail(401, "授权未通过");
        }
        return Reply.ok("获取成功", token(token));
    }

    private static Map<String, Object> token(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private static Map<String, Object> loginData(Store.User user, String token) {
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("userName", user.userName);
        userInfo.put("header", user.header);
        Map<String, Object> data = token(token);
        data.put("userName", user.userName);
        data.put("header", user.header);
        data.put("userInfo", userInfo);
        return data;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
