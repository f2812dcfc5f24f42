// Stands in for the Selnovex backend (the Retrofit host appapi.shop-api.example and the NetUtil api hosts): a JDK HttpServer on 127.0.0.1.
package com.selnovex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Retrofit calls (api.APIService) carry the login token in the Authorization header and
 * get {status, code, message, data}; NetUtil posts are forms signed by utils.ParamsUtil (Token, TimeStamp, V,
 * Biz_Content) and get {status: 1|0, message, data}. Every answer is computed from the request and the {@link Store}.
 */
public class SelnovexServer {

    /** How an endpoint checks who is calling. */
    public enum Auth { OPEN, HEADER, FORM }

    public interface Endpoint {
        Reply handle(Request request, Store store);
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Auth> auths = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** path prefixes answered outside the JSON envelope (e.g. Baidu BOS objects) */
    private final Map<String, HttpHandler> contexts = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    public SelnovexServer() {
        this.store = Store.seeded();
        AccountEndpoints.register(this);
        TransactionEndpoints.register(this);
        CartEndpoints.register(this);
        MarketEndpoints.register(this);
        OrderEndpoints.register(this);
        LedgerEndpoints.register(this);
        QuestionEndpoints.register(this);
        AddressEndpoints.register(this);
        InvoiceEndpoints.register(this);
        WalletEndpoints.register(this);
        SellerEndpoints.register(this);
        BosEndpoints.register(this);
        HomeEndpoints.register(this);
        ContentEndpoints.register(this);
        StartEndpoints.register(this);
    }

    public void route(String path, Auth auth, Endpoint endpoint) {
        auths.put(path, auth);
        endpoints.put(path, endpoint);
    }

    public void context(String prefix, HttpHandler handler) {
        contexts.put(prefix, handler);
    }

    /** Starts on a free port of 127.0.0.1. */
    public SelnovexServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        contexts.forEach(http::createContext);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** e.g. http://127.0.0.1:PORT, the value for the selnovex.server setting */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Request(exchange));
        } catch (RuntimeException e) {
            reply = Reply.fail(500, "服务器错误: " + e.getMessage());
        }
        byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(Request request) {
        Auth auth = auths.getOrDefault(request.path, Auth.HEADER);
        if (auth == Auth.HEADER) {
            Store.Session session = store.session(request.header("Authorization"));
            if (session == null) {
                return Reply.fail(401, "授权未通过");
            }
            if (session.expired) {
                return Reply.fail(202, "登录已过期");
            }
            request.phone = session.phone;
        } else if (auth == Auth.FORM) {
            Store.Session session = store.session(request.form().get("Token"));
            request.phone = session == null || session.expired ? null : session.phone;
        }
        Endpoint endpoint = endpoints.get(request.path);
        if (endpoint == null) {
            return auth == Auth.FORM ? Reply.legacy(0, "接口不存在", null) : Reply.fail(404, "接口不存在");
        }
        return endpoint.handle(request, store);
    }

    /** a JSON body's text field, null when absent or null */
    static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** a JSON body's number field (text or number), otherwise when absent or not a number */
    static int integer(JsonObject body, String key, int otherwise) {
        String value = string(body, key);
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** a query or form number, 0 when absent or not a number */
    static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** page page (from 1; below 1 reads as 1) of size items, a copy */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** the server's clock, as the backend writes dates */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One HTTP request: path, query, headers and body (JSON for Retrofit, a form for NetUtil). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** the caller's phone when the token was valid */
        public String phone;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = decode(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            this.body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public Map<String, String> form() {
            return decode(body);
        }

        /** the Biz_Content JSON of a NetUtil post */
        public JsonObject bizContent() {
            String biz = form().get("Biz_Content");
            return biz == null || biz.isEmpty() ? new JsonObject() : JsonParser.parseString(biz).getAsJsonObject();
        }

        private static Map<String, String> decode(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return map;
        }
    }

    /** An HTTP status and the envelope to send as JSON. */
    public static class Reply {
        final int code;
        final Map<String, Object> body = new LinkedHashMap<>();
        /** a file's bytes, sent as they are instead of the envelope */
        byte[] raw;

        private Reply(int code) {
            this.code = code;
        }

        /** api.model.BaseResponse: status true */
        public static Reply ok(String message, Object data) {
            Reply reply = new Reply(200);
            reply.body.put("status", true);
            reply.body.put("code", "200");
            reply.body.put("message", message);
            reply.body.put("data", data);
            return reply;
        }

        /** api.model.BaseResponse: status false */
        public static Reply fail(int httpCode, String message) {
            Reply reply = new Reply(httpCode);
            reply.body.put("status", false);
            reply.body.put("code", String.valueOf(httpCode));
            reply.body.put("message", message);
            return reply;
        }

        /** a download: the bytes as they are */
        public static Reply bytes(byte[] content) {
            Reply reply = new Reply(200);
            reply.raw = content;
            return reply;
        }

        /** base.BaseDataEntity: status 1 is success */
        public static Reply legacy(int status, String message, Object data) {
            Reply reply = new Reply(200);
            reply.body.put("status", status);
            reply.body.put("message", message);
            reply.body.put("data", data);
            return reply;
        }
    }
}
