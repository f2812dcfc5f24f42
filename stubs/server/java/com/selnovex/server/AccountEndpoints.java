// Stands in for the Selnovex backend's account API: SMS code, register, password login, SMS login, token refresh,
// password reset, nickname, and the app's newest version with its download.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.parseInt;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService, and as posted by mine.info (NetUtil). */
public final class AccountEndpoints {
    static final int CODE_LOGIN = 1;
    static final int CODE_REGISTER = 2;
    /** mine.info.ModifyPwdOneActivity (忘记密码 / 修改密码) */
    public static final int CODE_RESET = 3;

    /** the newest release of the app (seed-app.json): what /api/app/version names and /api/app/download serves */
    public static class AppData {
        public int versionCode;
        public String versionName;
        /** the package's content */
        public String apk;
    }

    private AccountEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/user/authCode", Auth.OPEN, AccountEndpoints::authCode);
        server.route("/api/user/register", Auth.OPEN, AccountEndpoints::register);
        server.route("/api/user/login", Auth.OPEN, AccountEndpoints::login);
        server.route("/api/user/codeLogin", Auth.OPEN, AccountEndpoints::codeLogin);
        // the token may be expired: that is what refreshing is for
        server.route("/api/user/token", Auth.OPEN, AccountEndpoints::refreshToken);
        server.route("/api/user/resetPwd", Auth.OPEN, AccountEndpoints::resetPassword);
        server.route("/api/user/updateNick", Auth.FORM, AccountEndpoints::updateNick);
        server.route("/api/app/version", Auth.OPEN, AccountEndpoints::version);
        server.route("/api/app/download", Auth.OPEN, AccountEndpoints::download);
    }

    public static AppData app(Store store) {
        return store.area(AppData.class, () -> Store.seed("seed-app.json", AppData.class));
    }

    /** getAuthCode(phone, type): type 1 for login and 3 for a password reset (registered phones), 2 for register (new phones) */
    private static Reply authCode(Request request, Store store) {
        String phone = request.query.get("phone");
        int type = parseInt(request.query.get("type"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(200, "请输入正确的手机号");
        }
        boolean registered = store.user(phone) != null;
        if ((type == CODE_LOGIN || type == CODE_RESET) && !registered) {
            return Reply.fail(200, "该手机号未注册");
        }
        if (type == CODE_REGISTER && registered) {
            return Reply.fail(200, "该手机号已注册");
        }
        if (type != CODE_LOGIN && type != CODE_REGISTER && type != CODE_RESET) {
            return Reply.fail(200, "验证码类型错误");
        }
        store.sendCode(phone, type);
        return Reply.ok("验证码已发送", null);
    }

    /** getRegisterInfo({phone, passWord, code}) -> RegisterData {token}, with the user as a login answers it */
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
        Store.User user = store.addUser(phone, password, "用户" + phone.substring(phone.length() - 4));
        return Reply.ok("注册成功", loginData(store, user, store.login(phone)));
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
        return Reply.ok("登录成功", loginData(store, user, store.login(user.phone)));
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
        return Reply.ok("登录成功", loginData(store, user, store.login(user.phone)));
    }

    /** getTokenInfo(), Authorization: the old token -> RegisterData {token} */
    private static Reply refreshToken(Request request, Store store) {
        String token = store.refresh(request.header("Authorization"));
        if (token == null) {
            return Reply.fail(401, "授权未通过");
        }
        return Reply.ok("获取成功", token(token));
    }

    /** NetUtil {PhoneNo, Code, PassWord}: the code sent for type 3 sets a new password */
    private static Reply resetPassword(Request request, Store store) {
        JsonObject biz = request.bizContent();
        Store.User user = store.user(string(biz, "PhoneNo"));
        String password = string(biz, "PassWord");
        if (user == null) {
            return Reply.legacy(0, "该手机号未注册", null);
        }
        if (password == null || password.isEmpty()) {
            return Reply.legacy(0, "请输入新密码", null);
        }
        if (!store.useCode(user.phone, CODE_RESET, string(biz, "Code"))) {
            return Reply.legacy(0, "验证码错误", null);
        }
        synchronized (store) {
            user.password = password;
        }
        return Reply.legacy(1, "密码修改成功", null);
    }

    /** NetUtil {NickName}, Token: the caller's new nickname */
    private static Reply updateNick(Request request, Store store) {
        Store.User user = store.user(request.phone);
        if (user == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        String nick = string(request.bizContent(), "NickName");
        if (nick == null || nick.trim().isEmpty()) {
            return Reply.legacy(0, "昵称不能为空", null);
        }
        synchronized (store) {
            user.userName = nick.trim();
        }
        return Reply.legacy(1, "修改成功", null);
    }

    /** getInterfaceVersion() -> AppInfoData {version, versionCode, downloadUrl} of the newest release */
    private static Reply version(Request request, Store store) {
        AppData app = app(store);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (app) {
            data.put("version", String.valueOf(app.versionCode));
            data.put("versionCode", String.valueOf(app.versionCode));
            data.put("downloadUrl", "http://" + request.header("Host") + "/api/app/download?version=" + app.versionCode);
        }
        return Reply.ok("获取成功", data);
    }

    /** the package of the newest release; an older version is no longer served */
    private static Reply download(Request request, Store store) {
        AppData app = app(store);
        synchronized (app) {
            if (parseInt(request.query.get("version")) != app.versionCode) {
                return Reply.fail(404, "版本不存在");
            }
            return Reply.bytes(app.apk.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> token(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private static Map<String, Object> loginData(Store store, Store.User user, String token) {
        Map<String, Object> data = token(token);
        data.put("userName", user.userName);
        data.put("header", user.header);
        data.put("userInfo", StartEndpoints.userInfo(store, user.phone));
        return data;
    }
}
